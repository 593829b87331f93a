// Stand-in for the AppLovin MAX SDK, which cannot be had here: its screen helpers, computed from
// the context's display metrics and configuration.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdkUtils {

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    // A tablet is a screen whose smallest width is at least 600 dp.
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
