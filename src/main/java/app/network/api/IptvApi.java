/*
 * One GET that lists channels for a user id and token, narrowed by a type query parameter, and
 * parses the reply into IPTVModel.
 */
package app.network.api;

import com.es.trailersvcine.network.model.IPTVModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface IptvApi {
    @GET("list_channels")
    Call<IPTVModel> listChannels(
            @Header("API-KEY") String apiKey,
            @Query("user_id") String userId,
            @Query("user_token") String userToken,
            @Query("type") String type
    );
}
