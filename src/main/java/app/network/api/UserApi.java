/*
 * User account calls: fetch details by id, update one detail, check account information with
 * device model and id, and update a restriction code. Reads use GET query parameters, while
 * updates use form-encoded POST. Only the check and the restriction update send the user token.
 */
package app.network.api;

import com.es.trailersvcine.network.model.ResponseBodyDefault;
import com.es.trailersvcine.network.model.UserModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserApi {
    /**
     * The Java parameter is userId, but it is sent under the query name id.
     */
    @GET("user_details_by_user_id")
    Call<UserModel> getUserById(
            @Header("API-KEY") String apiKey,
            @Query("id") String userId
    );

    /**
     * Sends one type and data pair along with a password field, all in the form body rather than
     * the URL.
     */
    @FormUrlEncoded
    @POST("user_details_update")
    Call<UserModel> updateUserDetails(
            @Header("API-KEY") String apiKey,
            @Field("user_id") String userId,
            @Field("type") String type,
            @Field("data") String data,
            @Field("password") String password
    );

    /**
     * Device model and device id go in the query string next to the user id and token.
     */
    @GET("check_user_information")
    Call<UserModel> checkUserInformation(
            @Header("API-KEY") String apiKey,
            @Query("user_id") String userId,
            @Query("user_token") String userToken,
            @Query("device_model") String deviceModel,
            @Query("device_id") String deviceId
    );

    /**
     * Unlike getUserById, this needs the user token as well as the user id.
     */
    @FormUrlEncoded
    @POST("update_restriction_code")
    Call<ResponseBodyDefault> updateRestrictionCode(
            @Header("API-KEY") String apiKey,
            @Field("user_id") String userId,
            @Field("user_token") String userToken,
            @Field("code") String code
    );
}
