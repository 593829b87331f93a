/*
 * Loads home content for a profile by GET, with profile id, profile type and token as query
 * parameters, and posts a movie request with a form-encoded body. The request reply parses into
 * the shared ResponseBodyDefault type.
 */
package app.network.api;

import com.es.trailersvcine.models.home_content.HomeContent;
import com.es.trailersvcine.network.model.ResponseBodyDefault;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HomeContentApi {
    @GET("home_content_for_android")
    Call<HomeContent> getHomeContent(
            @Header("API-KEY") String apiKey,
            @Query("profile_id") String profileId,
            @Query("profile_type") String profileType,
            @Query("token") String token
    );

    /**
     * A null name or description is omitted from the form rather than sent as an empty value.
     */
    @FormUrlEncoded
    @POST("request_movies")
    Call<ResponseBodyDefault> requestMovies(
            @Header("API-KEY") String apiKey,
            @Field("profile_id") String profileId,
            @Field("type") String type,
            @Field("name") String name,
            @Field("description") String description
    );
}
