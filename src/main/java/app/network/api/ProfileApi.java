/*
 * Manages profiles under a user account: listing and reading them, creating, deleting and updating
 * them, posting a share email, listing photo categories, and sending phone and email verification
 * codes. Reads use GET with query parameters, while changes use form-encoded POST. Profile changes
 * send both user id and user token. The verification calls send user id without the token.
 * verifyEmail sends user id and email by GET, and confirmEmail posts those two plus a code.
 */
package app.network.api;

import com.es.trailersvcine.network.model.AllProfiles;
import com.es.trailersvcine.network.model.PhotoCategory;
import com.es.trailersvcine.network.model.ProfileModel;
import com.es.trailersvcine.network.model.ResponseBodyDefault;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ProfileApi {
    @GET("all_profiles")
    Call<AllProfiles> getAllProfiles(
            @Header("API-KEY") String apiKey,
            @Query("user_id") String userId
    );

    @GET("get_profile")
    Call<ProfileModel> getProfile(
            @Header("API-KEY") String apiKey,
            @Query("user_id") String userId,
            @Query("profile_id") String profileId
    );

    /**
     * Unlike the read calls, creating a profile also needs the user token; photo and type go as
     * plain string fields.
     */
    @FormUrlEncoded
    @POST("create_profile")
    Call<ProfileModel> createProfile(
            @Header("API-KEY") String apiKey,
            @Field("user_id") String userId,
            @Field("user_token") String userToken,
            @Field("name") String name,
            @Field("photo") String photo,
            @Field("type") String type
    );

    @FormUrlEncoded
    @POST("delete_profile")
    Call<ProfileModel> deleteProfile(
            @Header("API-KEY") String apiKey,
            @Field("user_id") String userId,
            @Field("user_token") String userToken,
            @Field("profile_id") String profileId
    );

    /**
     * Takes the same name, photo and type fields as createProfile, plus the id of the profile to
     * change.
     */
    @FormUrlEncoded
    @POST("update_profile_settings")
    Call<ProfileModel> updateProfileSettings(
            @Header("API-KEY") String apiKey,
            @Field("user_id") String userId,
            @Field("user_token") String userToken,
            @Field("profile_id") String profileId,
            @Field("name") String name,
            @Field("photo") String photo,
            @Field("type") String type
    );

    /**
     * Posts an email against one profile id under the same user id and token pair.
     */
    @FormUrlEncoded
    @POST("update_share")
    Call<ProfileModel> updateShare(
            @Header("API-KEY") String apiKey,
            @Field("user_id") String userId,
            @Field("user_token") String userToken,
            @Field("profile_id") String profileId,
            @Field("email") String email
    );

    /**
     * Needs only the API key header and parses a JSON array of PhotoCategory.
     */
    @GET("photos")
    Call<List<PhotoCategory>> getPhotos(@Header("API-KEY") String apiKey);

    /**
     * Posts only user id and code, without the user token that profile changes send.
     */
    @FormUrlEncoded
    @POST("update_phone_verify")
    Call<ResponseBodyDefault> updatePhoneVerify(
            @Header("API-KEY") String apiKey,
            @Field("user_id") String userId,
            @Field("code") String code
    );

    @GET("verify_email")
    Call<ResponseBodyDefault> verifyEmail(
            @Header("API-KEY") String apiKey,
            @Query("user_id") String userId,
            @Query("email") String email
    );

    /**
     * Carries the email along with the code, unlike updatePhoneVerify, which posts only the code.
     */
    @FormUrlEncoded
    @POST("confirm_email")
    Call<ResponseBodyDefault> confirmEmail(
            @Header("API-KEY") String apiKey,
            @Field("user_id") String userId,
            @Field("email") String email,
            @Field("code") String code
    );
}
