/*
 * Single GET for a user's reward ranking, keyed by user id, with the API key header.
 */
package app.network.api;

import com.es.trailersvcine.network.model.RewardRanking;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface RewardApi {
    @GET("reward_ranking")
    Call<RewardRanking> getRewardRanking(
            @Header("API-KEY") String apiKey,
            @Query("user_id") String userId
    );
}
