/*
 * Paged GET of movies filtered by id and type for a profile, returning a JSON array of Video. Page
 * and order are primitives, so both always appear in the query string.
 */
package app.network.api;

import com.es.trailersvcine.models.home_content.Video;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface MovieApi {
    @GET("movies")
    Call<List<Video>> getMovies(
            @Header("API-KEY") String apiKey,
            @Query("id") String id,
            @Query("type") String type,
            @Query("page") int page,
            @Query("profile_id") String profileId,
            @Query("profile_type") String profileType,
            @Query("order") int order
    );
}
