/*
 * Tests the ad helpers with ad SDKs that never fill a load. Each test checks what the helpers do
 * around that no-fill: placing views, scheduling retries, releasing the player, honouring the plan
 * and the interstitial delay. storeConfiguration writes one AppLovin configuration as row 1 before
 * every test. Tests that need other values change the shared configuration and update that row.
 * Timing is checked on Robolectric's paused main looper, whose queue and clock the tests move by
 * hand.
 */
package com.es.trailersvcine;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.es.trailersvcine.network.model.ActiveStatus;
import com.es.trailersvcine.network.model.config.AdsConfig;
import com.es.trailersvcine.network.model.config.Configuration;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;

import app.ads.BannerAds;
import app.ads.InterstitialAds;
import app.ads.MrecAds;
import app.ads.PlayerAds;
import app.ads.RewardedAds;
import app.db.DatabaseHelper;
import app.ironsource.IronSourceBannerHelper;
import app.player.AdCallback;

/** The ad helpers on the stand-in networks, which answer every load with no fill. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private Activity activity;
    private DatabaseHelper db;
    private Configuration configuration;

    /** The player's callback, released when the pre-roll ad ends or will not run. */
    static class Player extends AdCallback {
        /**
         * Copies AdCallback's adFinished at the moment onAdFinished runs, so it stays false until
         * the callback arrives.
         */
        boolean playing;

        @Override
        public void onAdFinished() {
            playing = adFinished;
        }
    }

    /** Stores an ads configuration as the splash does, with what each helper reads. */
    @Before
    public void storeConfiguration() {
        // A bare Activity is enough to serve as context for the database and every helper.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        db = new DatabaseHelper(activity);
        configuration = new Configuration();
        configuration.setId(1);
        AdsConfig ads = configuration.getAdsConfig();
        ads.setAdsEnable("1");
        ads.setMobileAdsNetwork("applovin");
        ads.setAppLovinBannerId("banner");
        ads.setAppLovinSecondaryBannerId("banner-2");
        ads.setAppLovinMrecId("mrec");
        ads.setAppLovinInterstitialId("interstitial");
        ads.setAppLovinInterstitialDelay("5");
        ads.setAppLovinOthersPlayerId("others");
        ads.setAppLovinRewardId("reward");
        ads.setAppLovinPlayerId("player");
        ads.setAppLovinPlayerDelay("2");
        ads.setAppLovinRetry("1");
        // The row is inserted with id 1, which updateConfiguration later targets as 1L.
        db.insertConfiguration(configuration);
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void bannersTakeTheirPlaceAndIronSourceStaysHiddenOnNoFill() {
        FrameLayout banner = new FrameLayout(activity);
        FrameLayout secondary = new FrameLayout(activity);
        FrameLayout mrec = new FrameLayout(activity);
        FrameLayout ironSource = new FrameLayout(activity);
        // The banner starts GONE, so VISIBLE later proves the helper showed it. The IronSource
        // container starts GONE and must stay that way after its no-fill.
        banner.setVisibility(View.GONE);
        ironSource.setVisibility(View.GONE);

        BannerAds.loadBanner(activity, banner);
        BannerAds.loadSecondaryBanner(activity, secondary);
        MrecAds.loadMrecBanner(activity, mrec);
        IronSourceBannerLayout ironSourceBanner = IronSourceBannerHelper.loadBanner(activity, ironSource);
        // The views are added and sized on the main looper, so nothing can be checked before this
        // idle.
        shadowOf(getMainLooper()).idle();

        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(150, banner.getChildAt(0).getLayoutParams().height);
        assertTrue(secondary.getChildAt(0) instanceof MaxAdView);
        ViewGroup.LayoutParams mrecSize = mrec.getChildAt(0).getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, mrecSize.width);
        assertEquals(600, mrecSize.height);
        // The IronSource layout is still added to its container; only the container stays hidden.
        assertSame(ironSourceBanner, ironSource.getChildAt(0));
        assertEquals(View.GONE, ironSource.getVisibility());
    }

    @Test
    public void fullScreenAdsRetryAfterNoFillWithGrowingDelays() {
        ShadowLooper looper = shadowOf(getMainLooper());
        InterstitialAds.loadOthersInterstitial(activity);
        RewardedAds.loadRewardedAd(activity);
        looper.idle();
        // After both loads fail, the nearest retry is 2000 ms away. Once that runs, the next one
        // is 4000 ms away, showing the delay growing.
        assertEquals(2000, looper.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis());
        looper.idleFor(Duration.ofSeconds(2));
        assertEquals(4000, looper.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis());
    }

    @Test
    public void thePlayerGoesOnAfterNoFillAndInTheCooldown() {
        // The retry setting becomes "0" and is written back to row 1, because the helpers read it
        // from the database, not from this object.
        configuration.getAdsConfig().setAppLovinRetry("0");
        db.updateConfiguration(configuration, 1L);

        Player first = new Player();
        PlayerAds.loadPlayer(activity, first, "reward");
        // The no-fill answer arrives through the main looper, so the player is not released during
        // the call.
        assertFalse(first.playing);
        shadowOf(getMainLooper()).idle();
        assertTrue(first.playing);

        Player second = new Player();
        // This call falls within the player delay started by the first load, so it releases the
        // player at once, without a looper pass.
        PlayerAds.loadPlayer(activity, second, "interstitial");
        assertTrue(second.playing);
    }

    @Test
    public void closingTheRewardedPlayerAdLetsPlaybackGoOn() throws Exception {
        Player player = new Player();
        PlayerAds.loadPlayer(activity, player, "reward");
        // The stand-in shows no ad, so the close comes straight from the listener it was given.
        Field listener = MaxRewardedAd.class.getDeclaredField("listener");
        listener.setAccessible(true);
        ((MaxRewardedAdListener) listener.get(MaxRewardedAd.getInstance("player", activity))).onAdHidden(null);
        assertTrue(player.playing);
    }

    @Test
    public void interstitialRetriesEndWhenTheScreenCloses() {
        // A separate screen, so destroying it leaves the shared activity untouched.
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        ShadowLooper looper = shadowOf(getMainLooper());
        InterstitialAds.loadOthersInterstitial(screen.get());
        looper.idle();
        screen.destroy();
        looper.idleFor(Duration.ofSeconds(2));
        // getNextScheduledTaskTime gives ZERO when the queue is empty, so no retry outlived the
        // destroyed screen.
        assertEquals(Duration.ZERO, looper.getNextScheduledTaskTime());
    }

    @Test
    public void aUserWhosePlanBlocksAdsGetsNone() {
        // An active premium plan is the case that blocks ads.
        ActiveStatus plan = new ActiveStatus();
        plan.setStatus("active");
        plan.setPackageType("premium");
        db.insertPlan(plan);
        FrameLayout banner = new FrameLayout(activity);
        FrameLayout mrec = new FrameLayout(activity);
        Player player = new Player();

        BannerAds.loadBanner(activity, banner);
        MrecAds.loadMrecBanner(activity, mrec);
        InterstitialAds.showTimedInterstitial(activity);
        PlayerAds.loadPlayer(activity, player, "reward");

        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(0, banner.getChildCount() + mrec.getChildCount());
        assertTrue(player.playing);
        SharedPreferences push = activity.getSharedPreferences("push", Context.MODE_PRIVATE);
        // Neither timestamp is written, showing that the timed interstitial and the player
        // returned before making any request.
        assertFalse(push.contains("last_time_interstitial"));
        assertFalse(push.contains("last_time_player"));
    }

    @Test
    public void theTimedInterstitialWaitsForItsDelay() {
        SharedPreferences push = activity.getSharedPreferences("push", Context.MODE_PRIVATE);
        InterstitialAds.showTimedInterstitial(activity);
        // The first call finds no stored time and records a request at once.
        long requested = push.getLong("last_time_interstitial", 0);
        assertTrue(requested > 0);

        // Four of the five minutes have passed: no request.
        push.edit().putLong("last_time_interstitial", requested - 240).commit();
        InterstitialAds.showTimedInterstitial(activity);
        // The stored value is unchanged, so no request was made.
        assertEquals(requested - 240, push.getLong("last_time_interstitial", 0));

        // Five minutes and a second: a new request.
        push.edit().putLong("last_time_interstitial", requested - 301).commit();
        InterstitialAds.showTimedInterstitial(activity);
        // Uses >= because the new time comes from the clock, which may not have moved since the
        // first request.
        assertTrue(push.getLong("last_time_interstitial", 0) >= requested);
    }

    @Test
    public void theSplashStartsTheStoredAdNetwork() throws Exception {
        // No server answers the splash's own fetch, so its thread never starts.
        AppConfig.API_SERVER_URL = "http://127.0.0.1:1/";
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Waiting for the splash's dialog lets its start-up work settle before initAdsSdk is
        // called directly.
        assertTrue(Harness.idleUntil(() -> ShadowDialog.getLatestDialog() != null));

        ShadowLooper looper = shadowOf(getMainLooper());
        for (String network : new String[] {"applovin", "ironsource", "admob"}) {
            configuration.getAdsConfig().setMobileAdsNetwork(network);
            db.updateConfiguration(configuration, 1L);
            // initAdsSdk reads the network from the stored configuration, so each
            // updateConfiguration takes effect on the next call.
            splash.initAdsSdk();
            // The SDK's initialisation answers on the main thread; another network starts none.
            assertEquals(network, !network.equals("admob"), !looper.isIdle());
            // Draining the queue here lets the next network be judged from an idle looper.
            looper.idle();
        }
    }
}
