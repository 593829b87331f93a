/*
 * Video calls: a GET to an arbitrary URL, movie details by type and id, a check of six candidate
 * stream URLs, and download data for a video. All calls except fetchUrl send the API key header.
 */
package app.network.api;

import com.es.trailersvcine.models.WixInstance;
import com.es.trailersvcine.models.single_details.SingleDetails;
import com.es.trailersvcine.network.model.MovieDownloadModel;
import com.es.trailersvcine.network.model.QualityModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface VideoApi {
    @GET
    Call<WixInstance> fetchUrl(@Url String url);

    @GET("single_details")
    Call<SingleDetails> getSingleDetails(
            @Header("API-KEY") String apiKey,
            @Query("type") String type,
            @Query("id") String id,
            @Query("token") String token,
            @Query("profile_id") String profileId
    );

    /**
     * Each candidate URL goes as an encoded query value, and a null one is dropped from the query
     * string.
     */
    @GET("check_urls")
    Call<QualityModel> checkUrls(
            @Header("API-KEY") String apiKey,
            @Query("urlstatic") String urlStatic,
            @Query("urlhls") String urlHls,
            @Query("url1080p") String url1080p,
            @Query("url720p") String url720p,
            @Query("url480p") String url480p,
            @Query("url360p") String url360p
    );

    /**
     * Needs the user token along with the video id, like the episode download call.
     */
    @GET("get_download")
    Call<MovieDownloadModel> getDownload(
            @Header("API-KEY") String apiKey,
            @Query("video_id") String videoId,
            @Query("user_token") String userToken
    );
}
