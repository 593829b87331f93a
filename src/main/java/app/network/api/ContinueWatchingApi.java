/*
 * Describes three form-encoded POST calls that save, remove and clear watch progress for a
 * profile. Each sends the API key as a header plus user token and profile id fields, and each
 * returns an unexecuted Retrofit Call parsed into ContinueWatchingModel, which the caller must
 * execute or enqueue.
 */
package app.network.api;

import com.es.trailersvcine.network.model.ContinueWatchingModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ContinueWatchingApi {
    /**
     * Progress and position are primitives, so they are always sent, converted with
     * String.valueOf; any string id passed as null is dropped from the form body.
     */
    @FormUrlEncoded
    @POST("save_watching")
    Call<ContinueWatchingModel> saveWatching(
            @Header("API-KEY") String apiKey,
            @Field("user_token") String userToken,
            @Field("profile_id") String profileId,
            @Field("video_id") String videoId,
            @Field("source_id") String sourceId,
            @Field("subtitle_id") String subtitleId,
            @Field("season_id") String seasonId,
            @Field("episode_id") String episodeId,
            @Field("episode_files_id") String episodeFilesId,
            @Field("progress") float progress,
            @Field("position") long position
    );

    @FormUrlEncoded
    @POST("remove_watching")
    Call<ContinueWatchingModel> removeWatching(
            @Header("API-KEY") String apiKey,
            @Field("user_token") String userToken,
            @Field("profile_id") String profileId,
            @Field("video_id") String videoId
    );

    /**
     * Clearing needs only the token and profile id, with no video id, unlike removeWatching.
     */
    @FormUrlEncoded
    @POST("clear_watching")
    Call<ContinueWatchingModel> clearWatching(
            @Header("API-KEY") String apiKey,
            @Field("user_token") String userToken,
            @Field("profile_id") String profileId
    );
}
