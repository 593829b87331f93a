/*
 * Single GET that sends search text with profile id, profile type and token, and parses the reply
 * into SearchNewModel; Retrofit URL-encodes the query text.
 */
package app.network.api;

import com.es.trailersvcine.network.model.SearchNewModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface SearchApi {
    @GET("search_new")
    Call<SearchNewModel> search(
            @Header("API-KEY") String apiKey,
            @Query("query") String query,
            @Query("profile_id") String profileId,
            @Query("profile_type") String profileType,
            @Query("token") String token
    );
}
