package com.es.trailersvcine;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.ApiServer;

/** What the tests share: the stand-in server, and waiting for the app's answers. */
final class Harness {

    /**
     * Starts the stand-in server on this data file and points the app at it. Installs the content
     * provider the manifest declares, as the phone does when the app starts (Robolectric does not).
     */
    static ApiServer startServer(String dataFile) throws IOException {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.es.trailersvcine.com.squareup.picasso");
        ApiServer server = new ApiServer(dataFile);
        server.start();
        AppConfig.API_SERVER_URL = server.getBaseUrl();
        return server;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }
}
