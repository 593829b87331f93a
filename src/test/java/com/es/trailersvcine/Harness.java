package com.es.trailersvcine;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.es.trailersvcine.network.model.UserModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import app.db.DatabaseHelper;
import backend.ApiServer;

/** What the tests share: the stand-in server, and waiting for the app's answers. */
final class Harness {

    /** Starts the stand-in server on this data file and points the app at it. */
    static ApiServer startServer(String dataFile) throws IOException {
        ApiServer server = new ApiServer(dataFile);
        server.start();
        AppConfig.API_SERVER_URL = server.getBaseUrl();
        return server;
    }

    /** Opens an account on the server and signs it in on the app as its login stores it. */
    static JsonObject signIn(ApiServer server, String name, String email) {
        JsonObject user = server.addUser(name, email, "secret1");
        Context context = RuntimeEnvironment.getApplication();
        new DatabaseHelper(context).insertUser(new Gson().fromJson(user, UserModel.class));
        context.getSharedPreferences("login_status", Context.MODE_PRIVATE).edit().putBoolean("login_status", true).commit();
        return user;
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
