/*
 * Fetches download data for one episode by season and episode id via GET, and posts an episode pin
 * update via a form-encoded POST that also carries video and profile ids. Both send the API key
 * header and the user token, and each parses into its own episode model.
 */
package app.network.api;

import com.es.trailersvcine.network.model.EpisodeDownloadModel;
import com.es.trailersvcine.network.model.EpisodePinModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface EpisodeApi {
    @GET("episode_download")
    Call<EpisodeDownloadModel> getEpisodeDownload(
            @Header("API-KEY") String apiKey,
            @Query("season_id") String seasonId,
            @Query("episode_id") String episodeId,
            @Query("user_token") String userToken
    );

    @FormUrlEncoded
    @POST("episode_update_pin")
    Call<EpisodePinModel> updateEpisodePin(
            @Header("API-KEY") String apiKey,
            @Field("video_id") String videoId,
            @Field("season_id") String seasonId,
            @Field("episode_id") String episodeId,
            @Field("user_token") String userToken,
            @Field("profile_id") String profileId
    );
}
