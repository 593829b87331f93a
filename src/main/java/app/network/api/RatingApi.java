/*
 * Posts a rating with a comment for a video and profile, and reports a rating by id for a user via
 * GET. Both parse into ResponseBodyDefault.
 */
package app.network.api;

import com.es.trailersvcine.network.model.ResponseBodyDefault;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RatingApi {
    /**
     * The float rating is always sent via String.valueOf, so 4.5f becomes 4.5; a null comment
     * drops that field.
     */
    @FormUrlEncoded
    @POST("rating")
    Call<ResponseBodyDefault> postRating(
            @Header("API-KEY") String apiKey,
            @Field("video_id") String videoId,
            @Field("profile_id") String profileId,
            @Field("rating") float rating,
            @Field("comment") String comment
    );

    @GET("report_rating")
    Call<ResponseBodyDefault> reportRating(
            @Header("API-KEY") String apiKey,
            @Query("rating_id") String ratingId,
            @Query("user_id") String userId
    );
}
