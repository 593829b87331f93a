/*
 * Single GET, authenticated only by the API key header, that returns all genres as a JSON array of
 * AllGenre.
 */
package app.network.api;

import com.es.trailersvcine.models.home_content.AllGenre;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface GenreApi {
    @GET("all_genre")
    Call<List<AllGenre>> getAllGenres(@Header("API-KEY") String apiKey);
}
