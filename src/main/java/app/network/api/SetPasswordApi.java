/*
 * Form-encoded POST that sets a password for a user id, also sends a firebase_auth_uid field, and
 * parses a ResponseStatus.
 */
package app.network.api;

import com.es.trailersvcine.network.model.ResponseStatus;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface SetPasswordApi {
    @FormUrlEncoded
    @POST("set_password")
    Call<ResponseStatus> setPassword(
            @Header("API-KEY") String apiKey,
            @Field("user_id") String userId,
            @Field("password") String password,
            @Field("firebase_auth_uid") String firebaseAuthUid
    );
}
