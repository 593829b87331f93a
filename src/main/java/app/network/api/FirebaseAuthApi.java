/*
 * Three form-encoded POSTs hit the same firebase_auth path with different field sets: one with
 * name, email and image, one that adds phone to those, and one with phone only. All carry the API
 * key header, a uid and the token_firebase field, and all parse into UserModel.
 */
package app.network.api;

import android.net.Uri;

import com.es.trailersvcine.network.model.UserModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface FirebaseAuthApi {
    /**
     * Field order here differs from authWithEmail, and a null name, email or image value is left
     * out of the form body.
     */
    @FormUrlEncoded
    @POST("firebase_auth")
    Call<UserModel> authWithSocial(
            @Header("API-KEY") String apiKey,
            @Field("uid") String uid,
            @Field("name") String name,
            @Field("email") String email,
            @Field("image_url") Uri imageUrl,
            @Field("token_firebase") String tokenFirebase
    );

    @FormUrlEncoded
    @POST("firebase_auth")
    Call<UserModel> authWithEmail(
            @Header("API-KEY") String apiKey,
            @Field("uid") String uid,
            @Field("email") String email,
            @Field("name") String name,
            @Field("image_url") Uri imageUrl,
            @Field("phone") String phone,
            @Field("token_firebase") String tokenFirebase
    );

    /**
     * Sends only uid, phone and token_firebase, so no name, email or image fields reach the server
     * on this call.
     */
    @FormUrlEncoded
    @POST("firebase_auth")
    Call<UserModel> authWithPhone(
            @Header("API-KEY") String apiKey,
            @Field("uid") String uid,
            @Field("phone") String phone,
            @Field("token_firebase") String tokenFirebase
    );
}
