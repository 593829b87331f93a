/*
 * Loads full-screen AppLovin MAX interstitials and shows each one as soon as it loads. One method
 * uses the "others player" unit with no spacing between ads. The other uses the main interstitial
 * unit, limited by a cooldown in minutes that is kept in the "push" SharedPreferences. Both skip
 * when AdPolicy blocks ads for the activity, read the ad config through DatabaseHelper, and log
 * any exception instead of throwing. Each call builds its own MaxInterstitialAd and listener; that
 * listener's counter drives an exponential backoff when the config's retry flag is "1", and a
 * failed display reloads at once.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.db.DatabaseHelper;
import app.ui.AdPolicy;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.es.trailersvcine.network.model.config.AdsConfig;

import java.util.concurrent.TimeUnit;

public class InterstitialAds {
    /**
     * Starts a load immediately, and the listener shows the ad when it loads, so callers need no
     * second step to display it. A blank unit id returns before any ad object is created.
     */
    public static void loadOthersInterstitial(Activity activity) {

        try {
            if (!AdPolicy.isBlocked(activity)) {
                DatabaseHelper db = new DatabaseHelper(activity);
                AdsConfig adsConfig = db.getConfiguration().getAdsConfig();
                if (adsConfig.getAppLovinOthersPlayerId().equalsIgnoreCase("")) {
                    return;
                }
                MaxInterstitialAd interstitialAd = new MaxInterstitialAd(adsConfig.getAppLovinOthersPlayerId(), activity);
                interstitialAd.setListener(new MaxAdListener() {

                    // Counts consecutive load failures for this one ad object. It is reset on each
                    // successful load, so the next failure waits only 2 s again.
                    private int retryCount = 0;

                    @Override
                    public void onAdLoaded(MaxAd ad) {
                        retryCount = 0;
                        // The ad is shown straight from the load callback, so it appears over
                        // whatever screen is current when loading finishes, including after a
                        // retry.
                        if (interstitialAd.isReady()) {
                            interstitialAd.showAd();
                        }
                    }


                    @Override
                    public void onAdLoadFailed(String adUnitId, MaxError error) {
                        // Only the text "1", compared without case, turns retry on; any other
                        // value gives up after the first failure.
                        if (adsConfig.getAppLovinRetry().equalsIgnoreCase("1")) {
                            // Exponential backoff, capped at 64 seconds
                            retryCount++;
                            // The delay is 2^min(6, retryCount) seconds: failures 1, 2 and 3 wait
                            // 2, 4 and 8 s, and failure 6 and every later failure wait 2^6 = 64 s,
                            // so retries continue at that pace while loads keep failing.
                            long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));

                            // The no-argument Handler binds to the looper of the thread delivering
                            // this callback, and the Runnable holds the activity and the ad until
                            // it runs.
                            new android.os.Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // A closed screen ends the retries and releases the ad.
                                    if (activity.isDestroyed()) {
                                        interstitialAd.destroy();
                                        return;
                                    }
                                    interstitialAd.loadAd();
                                }
                            }, delayMillis);
                        }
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
                    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                        // A failed display starts a new load at once, with no backoff; if that
                        // load succeeds, onAdLoaded shows the ad again.
                        interstitialAd.loadAd();
                    }
                });
                interstitialAd.loadAd();
            }
        } catch (Exception e) {
            Log.e("Error interstitial", e.getMessage());
        }

    }

    /**
     * Shows the main interstitial only when the cooldown in minutes has passed since the last
     * request. It records the request time first and then loads the ad; the listener shows the ad
     * on load and retries just as in loadOthersInterstitial.
     */
    public static void showTimedInterstitial(Activity activity) {

        try {

            if (!AdPolicy.isBlocked(activity)) {
                // Time is taken in seconds since the epoch, the same unit stored under
                // last_time_interstitial.
                long currentTime = System.currentTimeMillis() / 1000;
                DatabaseHelper db = new DatabaseHelper(activity);
                AdsConfig adsConfig = db.getConfiguration().getAdsConfig();

                // Only show once the configured number of minutes has passed since the last one
                int delayMinutes = Integer.parseInt(adsConfig.getAppLovinInterstitialDelay());
                long timerInterstitial = activity.getSharedPreferences("push", Context.MODE_PRIVATE).getLong("last_time_interstitial", 0);
                // With no stored time the default 0 makes the difference the whole current time,
                // so the first call passes. For example, a 5-minute delay is 300 s: with a stored
                // 1000, now 1250 gives 250 and is skipped, while now 1301 gives 301 > 300 and is
                // shown. A non-numeric delay makes parseInt throw, and the catch only logs it.
                if (currentTime - timerInterstitial > (delayMinutes * 60)) {

                    MaxInterstitialAd interstitialAd = new MaxInterstitialAd(adsConfig.getAppLovinInterstitialId(), activity);
                    interstitialAd.setListener(new MaxAdListener() {

                        private int retryCount = 0;

                        @Override
                        public void onAdLoaded(MaxAd ad) {
                            retryCount = 0;
                            if (interstitialAd.isReady()) {
                                interstitialAd.showAd();
                            }
                        }

                        @Override
                        public void onAdLoadFailed(String adUnitId, MaxError error) {
                            if (adsConfig.getAppLovinRetry().equalsIgnoreCase("1")) {
                                // Exponential backoff, capped at 64 seconds
                                retryCount++;
                                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));

                                new android.os.Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (activity.isDestroyed()) {
                                            interstitialAd.destroy();
                                            return;
                                        }
                                        interstitialAd.loadAd();
                                    }
                                }, delayMillis);
                            }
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
                        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                            interstitialAd.loadAd();
                        }

                    });

                    // The time is stored before the load starts, so the cooldown counts from the
                    // request, and a load that later fails still uses up the window.
                    SharedPreferences.Editor editor = activity.getSharedPreferences("push", Context.MODE_PRIVATE).edit();
                    editor.putLong("last_time_interstitial", currentTime);
                    editor.apply();
                    editor.commit();

                    interstitialAd.loadAd();
                }
            }

        } catch (Exception e) {
            Log.e("Error interstitial", e.getMessage());
        }

    }
}
