/*
 * Reads payment settings for a plan and user, lists all packages for a user, and posts a plan,
 * duration and display count to check a payment value. Both package calls parse into AllPackage.
 */
package app.network.api;

import com.es.trailersvcine.network.model.AllPackage;
import com.es.trailersvcine.network.model.AllPayments;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PackageApi {
    @GET("payment_settings")
    Call<AllPayments> getPaymentSettings(
            @Header("API-KEY") String apiKey,
            @Query("plan_id") String planId,
            @Query("user_id") String userId
    );

    @GET("all_package")
    Call<AllPackage> getAllPackages(
            @Header("API-KEY") String apiKey,
            @Query("user_id") String userId
    );

    /**
     * The three int fields are sent as decimal strings and can never be omitted.
     */
    @FormUrlEncoded
    @POST("check_value_payment")
    Call<AllPackage> checkPaymentValue(
            @Header("API-KEY") String apiKey,
            @Field("plan_id") int planId,
            @Field("duration") int duration,
            @Field("displays") int displays
    );
}
