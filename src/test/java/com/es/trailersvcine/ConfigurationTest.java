/*
 * Checks the configuration request against a local ApiServer loaded from a JSON resource. A fresh
 * server is started before each test and stopped after it. fetch sends the request asynchronously
 * through the app's shared Retrofit client and waits on the main looper, and the tests assert on
 * the response code and body. The successful answer is also written to DatabaseHelper and read
 * back, to check that the stored copy keeps its app and ads settings.
 */
package com.es.trailersvcine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.es.trailersvcine.network.model.config.Configuration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import app.db.DatabaseHelper;
import app.network.RetrofitClient;
import app.network.api.ConfigApi;
import backend.ApiServer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ConfigurationTest {
    /**
     * Recreated for every test by startServer; Harness.startServer also points
     * AppConfig.API_SERVER_URL at it, so every request made during the test reaches this instance.
     */
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = Harness.startServer("src/test/resources/config.json");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Sends ConfigApi.getConfig as the splash does and idles the main looper until the answer. */
    private Response<Configuration> fetch(String apiKey) throws InterruptedException {
        // Retrofit on Android posts its callbacks to the main thread, and that thread only
        // advances when idleUntil idles the looper, so the answer comes back through an
        // AtomicReference instead of a return value.
        AtomicReference<Response<Configuration>> answer = new AtomicReference<>();
        RetrofitClient.getClient().create(ConfigApi.class).getConfig(apiKey, "com.es.trailersvcine", "77")
                .enqueue(new Callback<Configuration>() {
                    @Override
                    public void onResponse(Call<Configuration> call, Response<Configuration> response) {
                        answer.set(response);
                    }

                    @Override
                    public void onFailure(Call<Configuration> call, Throwable t) {
                        // Only a transport failure fails the test here; an HTTP error such as 401
                        // still arrives in onResponse, which aWrongApiKeyGetsNoConfiguration
                        // relies on.
                        throw new AssertionError(t);
                    }
                });
        // idleUntil gives up after about ten seconds; answer is then still null, and the caller's
        // first response.code() throws.
        Harness.idleUntil(() -> answer.get() != null);
        return answer.get();
    }

    @Test
    public void fetchesAndStoresTheConfiguration() throws Exception {
        Response<Configuration> response = fetch(AppConfig.API_KEY);
        assertEquals(200, response.code());
        assertEquals("81", response.body().getApkUpdateInfo().getVersionCode());

        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.insertConfiguration(response.body());
        Configuration stored = db.getConfiguration();
        assertEquals("Bem-vindo ao teste", stored.getAppConfig().getIntroTitleText());
        assertEquals("ironsource", stored.getAdsConfig().getMobileAdsNetwork());
    }

    @Test
    public void aWrongApiKeyGetsNoConfiguration() throws Exception {
        Response<Configuration> response = fetch("wrong-key");
        assertEquals(401, response.code());
        // An error status leaves body() null, so nothing from a refused request could be stored.
        assertNull(response.body());
    }
}
