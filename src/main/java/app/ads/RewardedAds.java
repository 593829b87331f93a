/*
 * Requests a rewarded AppLovin MAX ad for the config's reward unit and shows it as soon as it
 * loads, unless AdPolicy blocks ads for the activity. There is no cooldown, and onUserRewarded is
 * empty, so nothing here acts on a completed reward. Load failures retry with exponential backoff
 * when the config's retry flag is "1", and a failed display reloads at once. Any exception during
 * setup is caught and ignored.
 */
package app.ads;

import android.app.Activity;

import app.db.DatabaseHelper;
import app.ui.AdPolicy;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.es.trailersvcine.network.model.config.AdsConfig;

import java.util.concurrent.TimeUnit;

public class RewardedAds {
    public static void loadRewardedAd(Activity activity) {

        try {
            if (!AdPolicy.isBlocked(activity)) {
                DatabaseHelper db = new DatabaseHelper(activity);
                AdsConfig adsConfig = db.getConfiguration().getAdsConfig();

                // The ad is obtained through MaxRewardedAd.getInstance rather than a constructor,
                // and each call sets a fresh listener on it.
                MaxRewardedAd rewardedAd = MaxRewardedAd.getInstance( adsConfig.getAppLovinRewardId(), activity );
                rewardedAd.setListener(new MaxRewardedAdListener() {

                    // The counter resets on each successful load, so the wait after the next
                    // failure is back to 2 s.
                    private int retryCount = 0;

                    @Override
                    public void onAdLoaded(MaxAd ad) {
                        retryCount = 0;
                        if ( rewardedAd.isReady() )
                        {
                            rewardedAd.showAd();
                        }
                    }


                    @Override
                    public void onAdLoadFailed(String adUnitId, MaxError error) {
                        if (adsConfig.getAppLovinRetry().equalsIgnoreCase("1")) {
                            // Exponential backoff, capped at 64 seconds
                            retryCount++;
                            // The wait is 2^min(6, retryCount) seconds: 2, 4, 8, 16 and 32 s for
                            // the first five failures, then 64 s for the sixth and every later
                            // one.
                            long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));

                            new android.os.Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    // Each retry that succeeds goes through onAdLoaded and is
                                    // shown right away.
                                    rewardedAd.loadAd();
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
                        // A failed display reloads at once, with no delay and no change to
                        // retryCount.
                        rewardedAd.loadAd();
                    }

                    @Override
                    public void onUserRewarded(MaxAd ad, MaxReward reward) {

                    }

                    @Override
                    public void onRewardedVideoStarted(MaxAd ad) {

                    }

                    @Override
                    public void onRewardedVideoCompleted(MaxAd ad) {

                    }
                });
                // This is the first load; later loads come only from the listener's retry and
                // display-failure paths.
                rewardedAd.loadAd();
            }
        } catch (Exception e) {

        }

    }
}
