/*
 * Sets up state and waits for the Robolectric tests. startServer launches ApiServer and points
 * AppConfig at it. storeConfiguration, signIn, chooseProfile and givePremium write the app's
 * database and shared preferences directly, leaving the state the splash, login, profile and plan
 * flows would leave, so tests can open screens already signed in. idleUntil is the single wait
 * every test uses: it pumps the main looper while OkHttp calls run. The other helpers read toasts,
 * text, started intents and list rows, and trigger a pull-to-refresh.
 */
package com.es.trailersvcine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.es.trailersvcine.network.model.ActiveStatus;
import com.es.trailersvcine.network.model.ProfileModel;
import com.es.trailersvcine.network.model.UserModel;
import com.es.trailersvcine.network.model.config.Configuration;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import app.db.DatabaseHelper;
import app.network.RetrofitClient;
import backend.ApiServer;

/** What the tests share: the stand-in server, and waiting for the app's answers. */
final class Harness {

    /**
     * Starts the stand-in server on this data file and points the app at it. Installs the content
     * provider the manifest declares, as the phone does when the app starts (Robolectric does not).
     */
    static ApiServer startServer(String dataFile) throws IOException {
        // Runs on every start, since Robolectric builds a fresh application for each test.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.es.trailersvcine.com.squareup.picasso");
        ApiServer server = new ApiServer(dataFile);
        server.start();
        // Setting the static URL here also undoes any change a previous test made to it.
        AppConfig.API_SERVER_URL = server.getBaseUrl();
        return server;
    }

    /**
     * Runs the main looper until the condition holds and the app has no request in flight (whose
     * answer could still change the screen), for at most ten seconds.
     */
    static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Takes the OkHttp dispatcher behind the app's shared Retrofit client, whose running-call
        // count shows whether an answer is still on its way.
        Dispatcher requests = ((OkHttpClient) RetrofitClient.getClient().callFactory()).dispatcher();
        // 400 rounds with a 25 ms sleep make the ten-second limit. The loop goes on while any call
        // runs even if the condition already holds, so a late answer cannot change the screen
        // after the test has looked. It stops early only when no call runs and the condition is
        // true, and the sleep gives OkHttp's threads time to finish off the main thread.
        for (int i = 0; i < 400 && (requests.runningCallsCount() > 0 || !condition.getAsBoolean()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // A last idle delivers callbacks posted after the final check. The condition is then
        // evaluated once more and returned, not asserted, so callers wrap it in assertTrue or
        // check the screen afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** Stores the data file's config in the app's database, as the splash does on its start. */
    static void storeConfiguration(String dataFile) throws IOException {
        // Takes the top-level config object of the data file; the path is relative to the
        // directory the tests run in.
        JsonObject config = JsonParser.parseString(Files.readString(Path.of(dataFile))).getAsJsonObject().get("config").getAsJsonObject();
        Configuration configuration = new Gson().fromJson(config, Configuration.class);
        // Row id 1 is the one HomeTest later rewrites through updateConfiguration(config, 1L).
        configuration.setId(1);
        new DatabaseHelper(RuntimeEnvironment.getApplication()).insertConfiguration(configuration);
    }

    /** Signs a server's user into the app (user table and login_status), as a login does. */
    static void signIn(JsonObject user) {
        Context context = RuntimeEnvironment.getApplication();
        // Gson maps the server's JSON user straight onto UserModel, so the JSON names must match
        // the model's field names or serialized names.
        new DatabaseHelper(context).insertUser(new Gson().fromJson(user, UserModel.class));
        // commit() writes synchronously, so the flag is in place before any activity is built.
        context.getSharedPreferences("login_status", Context.MODE_PRIVATE).edit().putBoolean("login_status", true).commit();
    }

    /** Chooses a server's profile in the app (profile table and profile_status), as the profile list does. */
    static void chooseProfile(JsonObject profile) {
        Context context = RuntimeEnvironment.getApplication();
        new DatabaseHelper(context).insertProfile(new Gson().fromJson(profile, ProfileModel.class));
        // Same pattern as signIn, for the profile table and its own flag.
        context.getSharedPreferences("profile_status", Context.MODE_PRIVATE).edit().putBoolean("profile_status", true).commit();
    }

    /** A premium plan as the server's subscription status answers it. */
    static JsonObject premiumPlan() {
        // The same JSON goes to the server and, through Gson, to the local plan table, so the app
        // and the server agree on the plan.
        JsonObject plan = new JsonObject();
        plan.addProperty("status", "active");
        plan.addProperty("plan_id", 3);
        plan.addProperty("package_title", "Plano Premium");
        plan.addProperty("expire_date", "2099-12-31");
        plan.addProperty("displays", "4");
        plan.addProperty("package_type", "premium");
        return plan;
    }

    /** Gives the user a premium plan on the server and stores it as AdPolicy.fetchActiveStatus does. */
    static void givePremium(ApiServer server, JsonObject user) {
        JsonObject plan = premiumPlan();
        server.givePlan(user.get("user_id").getAsString(), plan);
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Clearing first leaves this plan as the only row in the plan table.
        db.clearPlanTable();
        db.insertPlan(new Gson().fromJson(plan, ActiveStatus.class));
    }

    /** The text of the latest toast the app's ToastHelper showed, or null. */
    static String toastText() {
        // Reads the message view inside the toast's own view, so it works only for toasts built on
        // a view that contains R.id.message.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The screen the activity started, which must be of this class. */
    static Intent started(Activity activity, Class<?> screen) {
        // Consumes the next started intent, asserts its target class and hands it back so tests
        // can check its extras.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A pull on the list, as the user's swipe gives it to the refresh listener. */
    static void pull(SwipeRefreshLayout swipe) throws Exception {
        // setRefreshing(true) alone does not call the refresh listener, so the private mListener
        // field is read by reflection and called directly, as a user's swipe would. This depends
        // on the library keeping that field name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** The list's row at this position, laid out on a phone-sized screen. */
    static View item(RecyclerView list, int position) {
        // Measuring at 1080 by 1920 and laying out makes the RecyclerView bind the rows that fit.
        // A position beyond them has no holder, and the itemView read then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
