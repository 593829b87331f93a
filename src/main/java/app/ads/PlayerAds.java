/*
 * Runs the ad tied to the player and tells an AdCallback when playback may continue. loadPlayer
 * picks a rewarded ad when type is "reward", in any case, and an interstitial otherwise. Both
 * kinds use the same player unit id, the same delay in minutes and the same last_time_player time
 * in the "push" SharedPreferences, so a request of either kind starts the cooldown for both. The
 * callback is released with setAdFinished(true) followed by onAdFinished() in these cases: ads are
 * blocked, the cooldown has not passed, a load fails with retry off, the ad is closed or rewarded,
 * or an exception is thrown. With retry on, a failed load leaves the callback waiting on later
 * attempts.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.db.DatabaseHelper;
import app.player.AdCallback;
import app.ui.AdPolicy;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.es.trailersvcine.network.model.config.AdsConfig;

import java.util.concurrent.TimeUnit;

public class PlayerAds {

    /**
     * A null type throws on equalsIgnoreCase and lands in the catch, which still releases the
     * callback. A null callback is checked before each release, so it is allowed.
     */
    public static void loadPlayer(Activity activity, AdCallback callback, String type) {
        try {
            if (!AdPolicy.isBlocked(activity)) {
                if (type.equalsIgnoreCase("reward")) {
                    long currentTime = System.currentTimeMillis() / 1000;
                    DatabaseHelper db = new DatabaseHelper(activity);
                    AdsConfig adsConfig = db.getConfiguration().getAdsConfig();

                    // Only show once the configured number of minutes has passed since the last one
                    int delayMinutes = Integer.parseInt(adsConfig.getAppLovinPlayerDelay());
                    // For example, a 2-minute delay is 120 s: with a last time of 5000, now 5100
                    // gives 100, so no ad is shown and the callback is released at once, while now
                    // 5121 requests the ad. A non-numeric delay makes parseInt throw, and the
                    // catch releases the callback.
                    long timerPlayer = activity.getSharedPreferences("push", Context.MODE_PRIVATE).getLong("last_time_player", 0);
                    if (currentTime - timerPlayer > (delayMinutes * 60)) {

                        MaxRewardedAd rewardedAd = MaxRewardedAd.getInstance( adsConfig.getAppLovinPlayerId(), activity );
                        rewardedAd.setListener(new MaxRewardedAdListener() {

                            // retryCount drives the backoff. rewarded records that onUserRewarded
                            // has already released the callback, so a later onAdHidden on this
                            // listener does not release it again.
                            private int retryCount = 0;
                            private boolean rewarded = false;

                            @Override
                            public void onAdLoaded(MaxAd ad) {
                                retryCount = 0;
                                // Showing straight from onAdLoaded means a retry that succeeds
                                // also ends in a display.
                                if ( rewardedAd.isReady() )
                                {
                                    rewardedAd.showAd();
                                }

                            }

                            @Override
                            public void onAdDisplayed(MaxAd ad) {

                            }

                            @Override
                            public void onAdHidden(MaxAd ad) {
                                // Closing the ad before the reward releases the callback too; after
                                // the reward, onUserRewarded has released it already.
                                if (callback != null && !rewarded) {
                                    callback.setAdFinished(true);
                                    callback.onAdFinished();
                                }
                            }

                            @Override
                            public void onAdClicked(MaxAd ad) {

                            }

                            @Override
                            public void onAdLoadFailed(String adUnitId, MaxError error) {
                                // With retry off, a failed load releases the callback at once so
                                // playback is not held up. With retry on, the callback waits until
                                // a retry loads and the ad is closed or rewarded.
                                if (adsConfig.getAppLovinRetry().equalsIgnoreCase("1")) {
                                    // Exponential backoff, capped at 64 seconds
                                    retryCount++;
                                    // The delay follows the same 2, 4, 8, 16, 32 and then 64 s
                                    // schedule; this Runnable reloads without looking at the
                                    // activity's state.
                                    long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));

                                    new android.os.Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            rewardedAd.loadAd();
                                        }
                                    }, delayMillis);
                                } else {
                                    if (callback != null) {
                                        callback.setAdFinished(true);
                                        callback.onAdFinished();
                                    }
                                }
                            }

                            @Override
                            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                                // A failed display reloads at once and leaves the callback alone.
                                // The next successful load shows the ad again, and the callback is
                                // released only when that ad is hidden or rewarded.
                                rewardedAd.loadAd();
                            }

                            @Override
                            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                                // The flag is set before the callback runs, so the onAdHidden
                                // check sees it and skips a second release.
                                rewarded = true;
                                if (callback != null) {
                                    callback.setAdFinished(true);
                                    callback.onAdFinished();
                                }
                            }

                            @Override
                            public void onRewardedVideoStarted(MaxAd ad) {

                            }

                            @Override
                            public void onRewardedVideoCompleted(MaxAd ad) {

                            }
                        });

                        // The time is stored before loading, so the cooldown starts at the request
                        // even if the load fails. Because both branches write last_time_player, a
                        // rewarded request also delays the next interstitial, and the reverse.
                        SharedPreferences.Editor editor = activity.getSharedPreferences("push", Context.MODE_PRIVATE).edit();
                        editor.putLong("last_time_player", currentTime);
                        editor.apply();
                        editor.commit();

                        rewardedAd.loadAd();

                    }  else {
                        // Inside the cooldown no ad is shown, and the player is released straight
                        // away.
                        if (callback != null) {
                            callback.setAdFinished(true);
                            callback.onAdFinished();
                        }
                    }

                } else {
                    // The interstitial branch reads the same config, delay and stored time as the
                    // rewarded branch and creates a new MaxInterstitialAd on each call.
                    long currentTime = System.currentTimeMillis() / 1000;
                    DatabaseHelper db = new DatabaseHelper(activity);
                    AdsConfig adsConfig = db.getConfiguration().getAdsConfig();

                    int delayMinutes = Integer.parseInt(adsConfig.getAppLovinPlayerDelay());
                    long timerPlayer = activity.getSharedPreferences("push", Context.MODE_PRIVATE).getLong("last_time_player", 0);
                    if (currentTime - timerPlayer > (delayMinutes * 60)) {

                        MaxInterstitialAd interstitialAd = new MaxInterstitialAd( adsConfig.getAppLovinPlayerId(), activity );
                        interstitialAd.setListener(new MaxAdListener() {

                            private int retryCount = 0;

                            @Override
                            public void onAdLoaded(MaxAd ad) {
                                retryCount = 0;
                                if ( interstitialAd.isReady() )
                                {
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
                                            // A closed screen ends the retries and releases the ad.
                                            if (activity.isDestroyed()) {
                                                interstitialAd.destroy();
                                                return;
                                            }
                                            // This reload runs only while the activity is alive;
                                            // if it was destroyed, the ad is destroyed instead and
                                            // the callback is never released.
                                            interstitialAd.loadAd();
                                        }
                                    }, delayMillis);
                                } else {
                                    // With retry off, the callback is released right after the
                                    // first failed load.
                                    if (callback != null) {
                                        callback.setAdFinished(true);
                                        callback.onAdFinished();
                                    }
                                }
                            }

                            @Override
                            public void onAdDisplayed(MaxAd ad) {

                            }

                            @Override
                            public void onAdHidden(MaxAd ad) {
                                // Closing the ad is the only way this branch finishes normally, so
                                // each hide releases the callback, with no reward flag to check.
                                if (callback != null) {
                                    callback.setAdFinished(true);
                                    callback.onAdFinished();
                                }
                            }

                            @Override
                            public void onAdClicked(MaxAd ad) {

                            }

                            @Override
                            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                                // A failed display reloads without releasing the callback, as in
                                // the rewarded branch.
                                interstitialAd.loadAd();
                            }


                        });

                        SharedPreferences.Editor editor = activity.getSharedPreferences("push", Context.MODE_PRIVATE).edit();
                        editor.putLong("last_time_player", currentTime);
                        editor.apply();
                        editor.commit();

                        interstitialAd.loadAd();

                    }  else {
                        if (callback != null) {
                            callback.setAdFinished(true);
                            callback.onAdFinished();
                        }
                    }

                }
            } else {
                // Blocked ads release the callback at once, so the player does not wait for an ad
                // that will not come.
                if (callback != null) {
                    callback.setAdFinished(true);
                    callback.onAdFinished();
                }
            }
        } catch (Exception e) {
            Log.e("erro player ads", e.getMessage());
            // Any exception, including parse, cast or database failures, still releases the
            // callback, so a failed setup does not leave the player waiting.
            if (callback != null) {
                callback.setAdFinished(true);
                callback.onAdFinished();
            }
        }

    }
}
