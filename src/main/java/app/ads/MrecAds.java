/*
 * Adds an AppLovin MAX MREC ad view to a container and starts loading it, when AdPolicy allows ads
 * and the config has a non-blank MREC unit id. A blank id or any exception hides the container,
 * while the blocked case leaves its visibility as it was. The listener is empty, so load results
 * do not change the layout.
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
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.es.trailersvcine.network.model.config.AdsConfig;

public class MrecAds {

    public static void loadMrecBanner(Context context, ViewGroup layout) {
        try {
            // The Activity cast is needed only for AdPolicy; a non-Activity context throws here,
            // and the catch hides the container.
            if (!AdPolicy.isBlocked((Activity) context)) {
                DatabaseHelper db = new DatabaseHelper(context);
                AdsConfig adsConfig = db.getConfiguration().getAdsConfig();
                if (adsConfig.getAppLovinMrecId().equalsIgnoreCase("")) {
                    layout.setVisibility(View.GONE);
                    return;
                }
                // This constructor takes the plain Context and names the MREC format explicitly,
                // whereas the banner classes pass an Activity and no format.
                MaxAdView adView = new MaxAdView(adsConfig.getAppLovinMrecId(), MaxAdFormat.MREC, context);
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

                // The view fills the width and is 300 dp tall on tablets and 200 dp otherwise,
                // converted to pixels by AppLovinSdkUtils.
                adView.setLayoutParams(new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        AppLovinSdkUtils.dpToPx(context, AppLovinSdkUtils.isTablet(context) ? 300 : 200)));
                // The container's visibility is not set here, so it stays as the layout or an
                // earlier call left it.
                layout.addView(adView);
                adView.loadAd();
            }
        } catch (Exception e) {
            layout.setVisibility(View.GONE);
        }

    }
}
