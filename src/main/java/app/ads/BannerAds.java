/*
 * Puts an AppLovin MAX banner into a caller's container, with one method for the main banner unit
 * and one for the secondary unit, both read from the ads config loaded through DatabaseHelper.
 * Each call first asks AdPolicy whether ads are blocked for the activity. If they are, or if any
 * step throws, the container is hidden with GONE. Otherwise a new MaxAdView is built, sized and
 * added to the container, and then loading starts. The listeners are empty, so load results never
 * change the layout.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.db.DatabaseHelper;
import app.ui.AdPolicy;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.es.trailersvcine.network.model.config.AdsConfig;

public class BannerAds {

    /**
     * The context is cast to Activity for both AdPolicy and MaxAdView, so a non-Activity context
     * throws ClassCastException, which the catch turns into a hidden container. Each call adds one
     * more ad view to the layout and leaves any earlier children in place.
     */
    public static void loadBanner(Context context, ViewGroup layout) {
        try {
            if (!AdPolicy.isBlocked((Activity) context)) {
                DatabaseHelper db = new DatabaseHelper(context);
                // A new DatabaseHelper is created and the config read on every call, so a changed
                // unit id takes effect on the next banner.
                AdsConfig adsConfig = db.getConfiguration().getAdsConfig();
                MaxAdView adView = new MaxAdView(adsConfig.getAppLovinBannerId(), (Activity) context);
                // Every callback is empty, so a failed load leaves the container visible with an
                // empty ad view inside it.
                adView.setListener(new MaxAdViewAdListener() {
                    @Override
                    public void onAdExpanded(MaxAd ad) {

                    }

                    @Override
                    public void onAdCollapsed(MaxAd ad) {

                    }

                    @Override
                    public void onAdLoaded(MaxAd ad) {

                    }

                    @Override
                    public void onAdDisplayed(MaxAd ad) {

                    }

                    @Override
                    public void onAdHidden(MaxAd ad) {

                    }

                    @Override
                    public void onAdClicked(MaxAd ad) {

                    }

                    @Override
                    public void onAdLoadFailed(String adUnitId, MaxError error) {

                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

                    }
                });
                // The view fills the width and is 90 dp tall on tablets and 50 dp otherwise;
                // AppLovinSdkUtils.dpToPx converts that height to pixels for the device.
                adView.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        AppLovinSdkUtils.dpToPx(context, AppLovinSdkUtils.isTablet(context) ? 90 : 50)));
                // The size and the extra parameter are set before the view is attached and loaded,
                // so the first request already carries them.
                adView.setExtraParameter("adaptive_banner", "true");
                // The container is made visible before the view is added, so a container hidden by
                // an earlier blocked or failed call shows again.
                layout.setVisibility(View.VISIBLE);
                layout.addView(adView);
                adView.loadAd();
            } else {
                layout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any exception while building or attaching the view, such as a cast or database
            // failure, hides the container.
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * Follows the same flow as loadBanner but uses the secondary banner unit id. It never sets the
     * container visible itself, so when ads are allowed the container keeps the visibility the
     * layout or an earlier call gave it.
     */
    public static void loadSecondaryBanner(Context context, ViewGroup layout) {
        try {
            if (!AdPolicy.isBlocked((Activity) context)) {
                DatabaseHelper db = new DatabaseHelper(context);
                AdsConfig adsConfig = db.getConfiguration().getAdsConfig();
                MaxAdView adView = new MaxAdView(adsConfig.getAppLovinSecondaryBannerId(), (Activity) context);
                adView.setListener(new MaxAdViewAdListener() {
                    @Override
                    public void onAdExpanded(MaxAd ad) {

                    }

                    @Override
                    public void onAdCollapsed(MaxAd ad) {

                    }

                    @Override
                    public void onAdLoaded(MaxAd ad) {

                    }

                    @Override
                    public void onAdDisplayed(MaxAd ad) {

                    }

                    @Override
                    public void onAdHidden(MaxAd ad) {

                    }

                    @Override
                    public void onAdClicked(MaxAd ad) {

                    }

                    @Override
                    public void onAdLoadFailed(String adUnitId, MaxError error) {

                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

                    }
                });

                adView.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        AppLovinSdkUtils.dpToPx(context, AppLovinSdkUtils.isTablet(context) ? 90 : 50)));
                adView.setExtraParameter("adaptive_banner", "true");
                layout.addView(adView);
                adView.loadAd();
            } else {
                // When ads are blocked, or on any exception below, the container is hidden as in
                // loadBanner.
                layout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            layout.setVisibility(View.GONE);
        }

    }
}
