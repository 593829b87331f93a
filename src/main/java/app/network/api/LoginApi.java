/*
 * Three form-encoded POSTs: sign in with a stored token, sign in with email and password, or
 * request info by email. Each parses into UserModel, and both sign-in calls also send the
 * token_firebase field.
 */
package app.network.api;

import com.es.trailersvcine.network.model.UserModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface LoginApi {
    @FormUrlEncoded
    @POST("login_token")
    Call<UserModel> loginWithToken(
            @Header("API-KEY") String apiKey,
            @Field("token") String token,
            @Field("token_firebase") String tokenFirebase
    );

    /**
     * The password travels in the form body, not the URL, so it stays out of the query string.
     */
    @FormUrlEncoded
    @POST("login")
    Call<UserModel> login(
            @Header("API-KEY") String apiKey,
            @Field("email") String email,
            @Field("password") String password,
            @Field("token_firebase") String tokenFirebase
    );

    @FormUrlEncoded
    @POST("request_info")
    Call<UserModel> requestInfo(
            @Header("API-KEY") String apiKey,
            @Field("email") String email
    );
}
