/*
 * Declares one Retrofit GET to the config path that sends the API key as a header and the package
 * name and version code as query parameters, and parses the reply into Configuration.
 */
package app.network.api;

import com.es.trailersvcine.network.model.config.Configuration;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface ConfigApi {
    @GET("config")
    Call<Configuration> getConfig(
            @Header("API-KEY") String apiKey,
            @Query("package_name") String packageName,
            @Query("version_code") String versionCode
    );
}
