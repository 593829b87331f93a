// Stand-in for the ironSource SDK, which cannot be had here: initialisation calls its listener
// back, and every banner load answers "no fill" through the banner's listener, on the main thread
// as the SDK does; nothing is ever shown.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InitializationListener;

public class IronSource {

    // ironSource's code for a banner load that found no ad.
    private static final int BANNER_NO_FILL = 606;

    /**
     * Ignores the app key and always reports completion.
     */
    public static void init(Activity activity, String appKey, InitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onInitializationComplete);
    }

    /**
     * Empty here, as is onResume; the SDK tracks the activity's state with them.
     */
    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (banner.listener != null) {
                banner.listener.onBannerAdLoadFailed(new IronSourceError(BANNER_NO_FILL, "No fill"));
            }
        });
    }

    // A destroyed banner leaves its container and hears nothing more.
    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.listener = null;
        if (banner.getParent() != null) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
    }
}
