/*
 * Checks subscription status for a user and shared id, lists subscription history, and cancels a
 * subscription by id, all by GET with the API key header.
 */
package app.network.api;

import com.es.trailersvcine.network.model.ActiveStatus;
import com.es.trailersvcine.network.model.SubscriptionHistory;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface SubscriptionApi {
    @GET("check_user_subscription_status")
    Call<ActiveStatus> getSubscriptionStatus(
            @Header("API-KEY") String apiKey,
            @Query("user_id") String userId,
            @Query("shared_id") String sharedId
    );

    @GET("subscription_history")
    Call<SubscriptionHistory> getSubscriptionHistory(
            @Header("API-KEY") String apiKey,
            @Query("user_id") String userId
    );

    /**
     * Returns a raw OkHttp ResponseBody, which the caller must read or close to release the
     * connection.
     */
    @GET("cancel_subscription")
    Call<ResponseBody> cancelSubscription(
            @Header("API-KEY") String apiKey,
            @Query("user_id") String userId,
            @Query("subscription_id") String subscriptionId
    );
}
