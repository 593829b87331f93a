/*
 * Single form-encoded POST sending an email to the password_reset path with the API key header,
 * parsed into PasswordReset.
 */
package app.network.api;

import com.es.trailersvcine.network.model.PasswordReset;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface PasswordResetApi {
    @FormUrlEncoded
    @POST("password_reset")
    Call<PasswordReset> resetPassword(
            @Header("API-KEY") String apiKey,
            @Field("email") String email
    );
}
