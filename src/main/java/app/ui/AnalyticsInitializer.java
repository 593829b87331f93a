/*
 * Sends one Firebase Analytics select_content event that describes the home fragment. Every call
 * logs another event, so the count of events equals the number of calls.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs the opening of the home screen, as the activities log their own.
 */
public class AnalyticsInitializer {

    public static void init(Context context) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        // The item id is always the literal "id", so events can only be told apart by item name
        // and content type.
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "id");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "home_fragment");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "fragment");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }
}
