/*
 * Tests the devices screen against a local ApiServer with one signed-in user. Devices are
 * registered first by calling UserApi.checkUserInformation synchronously, each call recording a
 * model and a device id for the user. The activity is then opened, and its device list, account
 * code, copy button and disconnect dialog are exercised. The same check call made afterwards shows
 * whether each device was logged out. A second test points the app at a closed port to check how a
 * failed request is shown.
 */
package com.es.trailersvcine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.es.trailersvcine.network.model.UserModel;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;

import app.network.RetrofitClient;
import app.network.api.UserApi;
import app.ui.AppUtils;
import backend.ApiServer;

/** The devices screen: the devices that signed in to the account, and disconnecting another. */
@RunWith(RobolectricTestRunner.class)
public class DevicesTest {
    private ApiServer server;
    private JsonObject user;

    @Before
    public void signIn() throws Exception {
        server = Harness.startServer("stubs/server/data.json");
        user = server.addUser("Ana", "ana@example.com", "secret1");
        Harness.signIn(user);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The account check a device's app makes at its start (check_user_information), which records it. */
    private UserModel check(String model, String deviceId) throws Exception {
        // Uses execute(), so the device is recorded before the activity is built. The returned
        // body's status later tells whether this device was disconnected (logout) or is still
        // signed in (success).
        return RetrofitClient.getClient().create(UserApi.class).checkUserInformation(AppConfig.API_KEY,
                user.get("user_id").getAsString(), user.get("token").getAsString(), model, deviceId).execute().body();
    }

    /**
     * Differs from Harness.text, which looks a child up by id; this one reads the given view
     * itself.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void listsTheDevicesCopiesTheCodeAndDisconnectsAnotherButNotItself() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Fixing ANDROID_ID lets the first device be registered under the id AppUtils.getAndroidId
        // reads, and that row is the one the test expects to be marked as current.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        check("Pixel 7", AppUtils.getAndroidId(context));
        check("Smart TV", "tv-sala");
        DevicesActivity activity = Robolectric.buildActivity(DevicesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The adapter must already be set when the screen is built, or the lambda throws; two rows
        // mean both registered devices arrived.
        assertTrue(Harness.idleUntil(() -> list.getAdapter().getItemCount() == 2));

        // device_code is the account code the server created with the user.
        String code = user.get("device_code").getAsString();
        assertEquals(code, text(activity.findViewById(R.id.code)));
        activity.findViewById(R.id.copy_code).performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Harness.item measures and lays out the list itself, so the row has a holder even though
        // nothing else has laid the screen out.
        View self = Harness.item(list, 0);
        assertEquals("Pixel 7 (Atual)", text(self.findViewById(R.id.device_name)));
        self.performClick();
        // Tapping the current device only shows a toast and opens no dialog.
        assertEquals("Você não pode desconectar a si mesmo", Harness.toastText());

        Harness.item(list, 1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Deseja desconectar o dispositivo Smart TV?", ((TextView) dialog.findViewById(R.id.device_name)).getText().toString());
        dialog.findViewById(R.id.yes_logout).performClick();
        // The status text of the second row changes only after the server has answered the logout.
        assertTrue(Harness.idleUntil(() -> text(Harness.item(list, 1).findViewById(R.id.status)).equals("Desconectado")));
        // A new check for the disconnected device now returns logout while the current one still
        // gets success, so only the chosen device was signed out.
        assertEquals("logout", check("Smart TV", "tv-sala").getStatus());
        assertEquals("success", check("Pixel 7", AppUtils.getAndroidId(context)).getStatus());
    }

    @Test
    public void aNetworkFailureIsShown() throws Exception {
        // Binding port 0 gets a free port from the system; closing the socket straight away leaves
        // that port with no listener, so the screen's request cannot connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            // AppConfig.API_SERVER_URL is static. This overrides the URL setup set, and the next
            // test's setup sets it again through Harness.startServer.
            AppConfig.API_SERVER_URL = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        DevicesActivity activity = Robolectric.buildActivity(DevicesActivity.class).setup().get();
        assertTrue(Harness.idleUntil(() -> Harness.toastText() != null));
        assertEquals(activity.getString(R.string.failed_to_communicate), Harness.toastText());
        // Even after a failed request the content area stays visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scrollView).getVisibility());
    }
}
