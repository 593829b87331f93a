/*
 * Hands out Retrofit clients that parse JSON with Gson. getClient caches one shared client
 * together with the URL it was built for, and replaces it when that URL no longer matches.
 * getClientForUrl builds a new, uncached client on every call, with its own Handler.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;

import com.es.trailersvcine.AppConfig;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one Retrofit client, for AppConfig.API_SERVER_URL. Callbacks run on the main looper,
 * as Retrofit does on a phone.
 */
public class RetrofitClient {

    private static Retrofit retrofit;
    /**
     * The base URL the cached client was built with. getClient compares it on every call.
     */
    private static String retrofitUrl;

    /**
     * Built on first use and rebuilt when AppConfig.API_SERVER_URL has changed since.
     */
    public static synchronized Retrofit getClient() {
        // An assignment to AppConfig.API_SERVER_URL at run time takes effect on the next call. The
        // method is synchronized, so two threads can never both rebuild and then swap clients.
        if (retrofit == null || !AppConfig.API_SERVER_URL.equals(retrofitUrl)) {
            retrofitUrl = AppConfig.API_SERVER_URL;
            retrofit = getClientForUrl(retrofitUrl);
        }
        return retrofit;
    }

    /**
     * A new client for another base URL, which must end with "/".
     */
    public static Retrofit getClientForUrl(String baseUrl) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // The Executor posts each callback Runnable to the main thread's message queue.
        Executor mainExecutor = mainHandler::post;
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainExecutor)
                .build();
    }
}
