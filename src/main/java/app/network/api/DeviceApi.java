/*
 * Lists a user's devices with a GET and logs one device out with a form-encoded POST. Both
 * authenticate with the API key header plus user id and token, and both parse into DeviceModel.
 */
package app.network.api;

import com.es.trailersvcine.models.DeviceModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DeviceApi {
    @GET("device_list")
    Call<DeviceModel> getDeviceList(
            @Header("API-KEY") String apiKey,
            @Query("user_id") String userId,
            @Query("user_token") String userToken
    );

    /**
     * Uses the same identity fields as the list query, but sends them in the form body instead of
     * the URL, plus the device id.
     */
    @FormUrlEncoded
    @POST("device_logout")
    Call<DeviceModel> logoutDevice(
            @Header("API-KEY") String apiKey,
            @Field("user_id") String userId,
            @Field("user_token") String userToken,
            @Field("device_id") String deviceId
    );
}
