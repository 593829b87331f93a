// Stand-in for the AppLovin MAX SDK, which cannot be had here: an interstitial that never loads;
// every load answers "no fill" through the listener, on the main thread as the SDK does.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {

    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoadFailed(adUnitId, new MaxError() { }));
    }

    public boolean isReady() {
        return false;
    }

    // Nothing is ever shown.
    public void showAd() {
    }

    /**
     * Does nothing here, where the SDK's destroy releases the ad.
     */
    public void destroy() {
    }
}
