/*
 * Keeps the session in step between SharedPreferences and AdPolicy. It clears the profile flag and
 * ad state on sign-out, and it turns away screens opened without a login.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.es.trailersvcine.LoginActivity;

import app.ui.AdPolicy;

/**
 * The signed-in session: the login and profile flags and the plan.
 */
public class SessionManager {

    /**
     * Called on sign-out after the caller has cleared the login flag and the user and profile
     * tables: clears the profile flag and the stored plan.
     */
    public static void clearSession(Context context) {
        // The preferences file and the key are both "profile_status". apply writes to disk later,
        // but it updates the in-memory value at once, so reads that follow see false.
        SharedPreferences.Editor editor = context.getSharedPreferences("profile_status", Context.MODE_PRIVATE).edit();
        editor.putBoolean("profile_status", false);
        editor.apply();
        AdPolicy.resetAdState(context);
    }

    /**
     * Sends a logged-out user to the login screen and closes this one.
     */
    public static void checkSession(Activity activity) {
        // finish runs after startActivity, so this screen leaves the back stack and Back from
        // login does not return to it.
        if (!AdPolicy.isLoggedIn(activity)) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
        }
    }
}
