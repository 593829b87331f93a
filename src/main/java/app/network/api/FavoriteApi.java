/*
 * Two GETs for a profile's list: one sends a video id to update the list and parses a
 * FavoriteModel, the other pages through favorites and parses a plain JSON array of Video.
 */
package app.network.api;

import com.es.trailersvcine.models.home_content.Video;
import com.es.trailersvcine.network.model.FavoriteModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface FavoriteApi {
    @GET("update_my_list")
    Call<FavoriteModel> updateMyList(
            @Header("API-KEY") String apiKey,
            @Query("profile_id") String profileId,
            @Query("videos_id") String videosId
    );

    /**
     * The primitive page is always included as a query parameter.
     */
    @GET("favorite")
    Call<List<Video>> getFavorites(
            @Header("API-KEY") String apiKey,
            @Query("profile_id") String profileId,
            @Query("page") int page
    );
}
