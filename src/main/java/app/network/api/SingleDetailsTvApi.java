/*
 * GET on single_details that parses into SingleDetailsTV; VideoApi.getSingleDetails uses the same
 * path and parameters but parses into SingleDetails.
 */
package app.network.api;

import com.es.trailersvcine.models.single_details_tv.SingleDetailsTV;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface SingleDetailsTvApi {
    @GET("single_details")
    Call<SingleDetailsTV> getSingleDetailsTv(
            @Header("API-KEY") String apiKey,
            @Query("type") String type,
            @Query("id") String id,
            @Query("token") String token,
            @Query("profile_id") String profileId
    );
}
