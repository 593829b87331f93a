/*
 * Builds an ironSource banner at the standard banner size, puts it first in a caller's FrameLayout
 * and starts loading it. Only the listener changes the container's visibility, and only after an
 * ad loads, so the slot stays as the caller left it when a load fails. A failure is only logged.
 */
package app.ironsource;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

/**
 * ironSource banner in a container. The caller keeps the returned layout and destroys it with
 * IronSource.destroyBanner.
 */
public class IronSourceBannerHelper {

    /**
     * Creates a banner, adds it to the container, which is shown once an ad has loaded, and starts
     * the load.
     */
    public static IronSourceBannerLayout loadBanner(Activity activity, FrameLayout container) {
        IronSourceBannerLayout banner = IronSource.createBanner(activity, ISBannerSize.BANNER);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Index 0 makes the banner the first child, drawn beneath any other children. It fills the
        // container's width and its height follows the ad.
        container.addView(banner, 0, layoutParams);
        // The listener is attached before loadBanner starts the request, so the load result has a
        // receiver when it arrives.
        banner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError error) {
                Log.e("IronSource banner", error.getErrorCode() + " " + error.getErrorMessage());
            }
        });
        IronSource.loadBanner(banner);
        return banner;
    }
}
