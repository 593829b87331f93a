/*
 * Answers login, premium and ad questions synchronously from local state, so every check reflects
 * only what was last stored. fetchActiveStatus is the one network path: it refreshes the plan
 * table asynchronously, so gates read right after initAds still see the previous plan until the
 * answer is stored. Each method opens its own DatabaseHelper instead of sharing one.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.util.Patterns;

import com.es.trailersvcine.AppConfig;
import com.es.trailersvcine.network.model.ActiveStatus;

import app.db.DatabaseHelper;
import app.network.RetrofitClient;
import app.network.api.SubscriptionApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Login, plan and ad gates, read from the app's own stores: the "login_status" and
 * "profile_status" preferences, and DatabaseHelper's user, plan and configuration tables. The plan
 * table holds what the server last answered for the user's subscription status.
 */
public class AdPolicy {

    // Expiry of the subscription status being stored; DatabaseHelper.insertPlan reads it.
    private static long expireTime = 0;

    public static boolean isLoggedIn(Context context) {
        // A key that was never written reads as false, so a fresh install counts as logged out.
        return context.getSharedPreferences("login_status", Context.MODE_PRIVATE).getBoolean("login_status", false);
    }

    public static boolean isProfileSet(Context context) {
        return context.getSharedPreferences("profile_status", Context.MODE_PRIVATE).getBoolean("profile_status", false);
    }

    /**
     * The server's configuration asks for a login before any content opens.
     */
    public static boolean isLoginRequired(Context context) {
        // Boolean.TRUE.equals counts a null flag from the configuration as not required.
        return Boolean.TRUE.equals(new DatabaseHelper(context).getConfiguration().getAppConfig().getMandatoryLogin());
    }

    /**
     * Gives the same answer as isLoginRequired under another name.
     */
    public static boolean isMandatoryLogin(Context context) {
        return isLoginRequired(context);
    }

    /**
     * The signed-in user's id, or null when nobody is logged in.
     */
    public static String getUserId(Context context) {
        // The preference is checked first, so the user table is read only while someone is logged
        // in.
        return isLoggedIn(context) ? new DatabaseHelper(context).getUser().getUserId() : null;
    }

    /**
     * The signed-in user's token, or null when nobody is logged in.
     */
    public static String getAccessToken(Context context) {
        return isLoggedIn(context) ? new DatabaseHelper(context).getUser().getToken() : null;
    }

    /**
     * The type of the stored plan ("premium", ...) while it is active; "" otherwise.
     */
    public static String getPlanType(Context context) {
        ActiveStatus status = new DatabaseHelper(context).getActiveStatus();
        // The status is compared ignoring case, so "Active" counts. A plan that is not active
        // yields "", which fails every type comparison.
        return status.getStatus().equalsIgnoreCase("active") ? status.getPackageType() : "";
    }

    // The premium gate: an active stored plan of type "premium".
    private static boolean isPremium(Context context) {
        // The comparison ignores case, so a "Premium" type also passes.
        return getPlanType(context).equalsIgnoreCase("premium");
    }

    /**
     * hasSubscription, canAccessPremium and shouldShowAds all return this same premium check.
     */
    public static boolean hasSubscription(Activity activity) {
        return isPremium(activity);
    }

    public static boolean canAccessPremium(Activity activity) {
        return isPremium(activity);
    }

    public static boolean shouldShowAds(Activity activity) {
        return isPremium(activity);
    }

    /**
     * true means no ads: the user has an active plan, or the configuration turns ads off.
     */
    public static boolean isBlocked(Activity activity) {
        DatabaseHelper db = new DatabaseHelper(activity);
        // Any active plan blocks ads, not only a premium one. Otherwise ads run only when
        // adsEnable is exactly "1", so a null or "0" value also blocks them. Example: an inactive
        // plan with adsEnable "1" gives false, and ads may show.
        return db.getActiveStatus().getStatus().equalsIgnoreCase("active")
                || !"1".equals(db.getConfiguration().getAdsConfig().getAdsEnable());
    }

    public static boolean shouldHideAds(Activity activity) {
        // Same answer as isBlocked.
        return isBlocked(activity);
    }

    public static long getExpireTime() {
        return expireTime;
    }

    /**
     * Asks the server for the user's subscription status (for a shared profile, with the share id)
     * and, on a 200 answer, replaces the stored plan with it.
     */
    public static void fetchActiveStatus(Activity activity) {
        DatabaseHelper db = new DatabaseHelper(activity);
        SubscriptionApi api = RetrofitClient.getClient().create(SubscriptionApi.class);
        // The user and profile rows are read synchronously before the request is queued. The
        // answer arrives on the main thread through RetrofitClient's executor.
        api.getSubscriptionStatus(AppConfig.API_KEY, db.getUser().getUserId(), db.getProfile().getProfileShareId()).enqueue(new Callback<ActiveStatus>() {
            @Override
            public void onResponse(Call<ActiveStatus> call, Response<ActiveStatus> response) {
                // Only a 200 answer replaces the plan. Any other code, or a network failure,
                // leaves the stored plan and expireTime as they were.
                if (response.code() == 200) {
                    // The expiry is stored before insertPlan runs, because insertPlan reads it
                    // from this field.
                    expireTime = response.body().getExpireTime();
                    // The table is cleared first so that no earlier plan stays beside the new one.
                    db.clearPlanTable();
                    db.insertPlan(response.body());
                }
            }

            @Override
            public void onFailure(Call<ActiveStatus> call, Throwable t) {
                Log.e("AdPolicy", "Subscription status: " + t.getMessage());
            }
        });
    }

    /**
     * Forgets the stored plan, which decides the ads and the premium gate (on logout).
     */
    public static void resetAdState(Context context) {
        // The expiry is zeroed too, so a later insertPlan cannot pick up the old value.
        expireTime = 0;
        new DatabaseHelper(context).clearPlanTable();
    }

    /**
     * Brings the stored plan, and with it the ad and premium gates, up to date for a logged-in user.
     */
    public static void initAds(Activity activity) {
        // Only a logged-in user triggers a fetch. When nobody is logged in, the stored plan stays
        // as it is.
        if (isLoggedIn(activity)) {
            fetchActiveStatus(activity);
        }
    }

    public static boolean isValidEmail(String email) {
        // matches() requires the whole string to fit the platform's email pattern, not just a part
        // of it.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
