/*
 * Two GETs: channels grouped by category, returned as a JSON array of LiveTvCategory, and a paged
 * featured channel list. Both send profile id, profile type and token as query parameters.
 */
package app.network.api;

import com.es.trailersvcine.network.model.Channel;
import com.es.trailersvcine.network.model.LiveTvCategory;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface LiveTvApi {
    @GET("all_tv_channel_by_category")
    Call<List<LiveTvCategory>> getTvCategories(
            @Header("API-KEY") String apiKey,
            @Query("profile_id") String profileId,
            @Query("profile_type") String profileType,
            @Query("token") String token
    );

    /**
     * Page is a primitive and is always sent; a null id is dropped from the query string.
     */
    @GET("featured_tv_channel")
    Call<List<Channel>> getFeaturedChannels(
            @Header("API-KEY") String apiKey,
            @Query("page") int page,
            @Query("id") String id,
            @Query("profile_id") String profileId,
            @Query("profile_type") String profileType,
            @Query("token") String token
    );
}
