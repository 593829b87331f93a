/*
 * One form-encoded POST that registers an account with name, username, email, phone, datebirth,
 * genre and password, authenticated by the API key header and parsed into UserModel.
 */
package app.network.api;

import com.es.trailersvcine.network.model.UserModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface SignupApi {
    @FormUrlEncoded
    @POST("signup")
    Call<UserModel> signup(
            @Header("API-KEY") String apiKey,
            @Field("name") String name,
            @Field("username") String username,
            @Field("email") String email,
            @Field("phone") String phone,
            @Field("datebirth") String datebirth,
            @Field("genre") String genre,
            @Field("password") String password
    );
}
