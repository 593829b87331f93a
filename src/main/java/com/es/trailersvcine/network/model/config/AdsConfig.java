/*
 * Carries the advertising configuration the server sends, grouped by key prefix into admob, fan,
 * startapp, app_lovin and iron_source settings, plus a global enable value, a network choice and
 * an ad player value. Every value is text, including delays and on or off switches, so a reader
 * must parse or compare it, and any key the server omits stays null. Setters exist for every
 * field, so code can build or override a config after parsing. Each SerializedName string must
 * match the server's key exactly. Renaming a Java field is harmless, but changing a key string
 * stops that value from being read.
 */
package com.es.trailersvcine.network.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdsConfig {
    /**
     * ads_enable is text, not a boolean, so readers compare its string value and must allow for
     * null.
     */
    @Expose
    @SerializedName("ads_enable")
    private String adsEnable;
    /**
     * mobile_ads_network holds one string, so only one network value is kept per config.
     */
    @Expose
    @SerializedName("mobile_ads_network")
    private String mobileAdsNetwork;
    /**
     * The admob group holds the app id and the banner, interstitial and native ad unit ids as
     * separate strings; none are checked for presence together.
     */
    @Expose
    @SerializedName("admob_app_id")
    private String admobAppId;
    @Expose
    @SerializedName("admob_banner_ads_id")
    private String admobBannerAdsId;
    @Expose
    @SerializedName("admob_interstitial_ads_id")
    private String admobInterstitialAdsId;
    @Expose
    @SerializedName("admob_native_ads_id")
    private String admobNativeAdsId;
    /**
     * The fan group holds the native, banner and interstitial placement ids, each an independent
     * string.
     */
    @Expose
    @SerializedName("fan_native_ads_placement_id")
    private String fanNativeAdsPlacementId;
    @Expose
    @SerializedName("fan_banner_ads_placement_id")
    private String fanBannerAdsPlacementId;
    @Expose
    @SerializedName("fan_interstitial_ads_placement_id")
    private String fanInterstitialAdsPlacementId;
    /**
     * The startapp group holds an app id, a developer id and return-ads, automatic-interstitial
     * and time-delay values, all kept as text.
     */
    @Expose
    @SerializedName("startapp_app_id")
    private String startappAppId;
    @Expose
    @SerializedName("startapp_developer_id")
    private String startappDeveloperId;
    @Expose
    @SerializedName("startapp_return_ads")
    private String startappReturnAds;
    /**
     * The key is spelled startapp_automatic_interstial, and the field and its getter and setter
     * use the same spelling; the key string must stay as is to match the server.
     */
    @Expose
    @SerializedName("startapp_automatic_interstial")
    private String startappAutomaticInterstial;
    /**
     * Held as text, so any numeric use needs parsing, which fails on null or on non-digit text.
     */
    @Expose
    @SerializedName("startapp_time_delay")
    private String startappTimeDelay;
    /**
     * The app_lovin group holds ids for banner, secondary banner, mrec, native, player, others
     * player, reward and interstitial placements.
     */
    @Expose
    @SerializedName("app_lovin_banner_id")
    private String appLovinBannerId;
    @Expose
    @SerializedName("app_lovin_secondary_banner_id")
    private String appLovinSecondaryBannerId;
    @Expose
    @SerializedName("app_lovin_mrec_id")
    private String appLovinMrecId;
    @Expose
    @SerializedName("app_lovin_native_id")
    private String appLovinNativeId;
    @Expose
    @SerializedName("app_lovin_player_id")
    private String appLovinPlayerId;
    @Expose
    @SerializedName("app_lovin_others_player_id")
    private String appLovinOthersPlayerId;
    /**
     * The player, reward and interstitial delays are text, each paired by name with its id field,
     * and readers must parse them before any numeric use.
     */
    @Expose
    @SerializedName("app_lovin_player_delay")
    private String appLovinPlayerDelay;
    @Expose
    @SerializedName("app_lovin_reward_id")
    private String appLovinRewardId;
    @Expose
    @SerializedName("app_lovin_reward_delay")
    private String appLovinRewardDelay;
    @Expose
    @SerializedName("app_lovin_interstitial_id")
    private String appLovinInterstitialId;
    @Expose
    @SerializedName("app_lovin_interstitial_delay")
    private String appLovinInterstitialDelay;
    /**
     * app_lovin_muted, app_lovin_retry and app_lovin_switch are stored as strings, not booleans or
     * numbers, so their meaning depends on the text each reader compares against.
     */
    @Expose
    @SerializedName("app_lovin_muted")
    private String appLovinMuted;
    @Expose
    @SerializedName("app_lovin_retry")
    private String appLovinRetry;
    @Expose
    @SerializedName("app_lovin_switch")
    private String appLovinSwitch;
    /**
     * ad_player is one string outside the prefixed groups.
     */
    @Expose
    @SerializedName("ad_player")
    private String adPlayer;
    /**
     * The iron_source group holds a key and interstitial, banner, reward and mrec values, all as
     * text.
     */
    @Expose
    @SerializedName("iron_source_key")
    private String ironSourceKey;
    @Expose
    @SerializedName("iron_source_interstitial")
    private String ironSourceInterstitial;
    @Expose
    @SerializedName("iron_source_banner")
    private String ironSourceBanner;
    @Expose
    @SerializedName("iron_source_reward")
    private String ironSourceReward;
    @Expose
    @SerializedName("iron_source_mrec")
    private String ironSourceMrec;

    /**
     * The getters are listed in alphabetical order, not in field order; each returns the stored
     * string unchanged, null included.
     */
    public String getAdPlayer() {
        return adPlayer;
    }

    public String getAdmobAppId() {
        return admobAppId;
    }

    public String getAdmobBannerAdsId() {
        return admobBannerAdsId;
    }

    public String getAdmobInterstitialAdsId() {
        return admobInterstitialAdsId;
    }

    public String getAdmobNativeAdsId() {
        return admobNativeAdsId;
    }

    public String getAdsEnable() {
        return adsEnable;
    }

    public String getAppLovinBannerId() {
        return appLovinBannerId;
    }

    public String getAppLovinInterstitialDelay() {
        return appLovinInterstitialDelay;
    }

    public String getAppLovinInterstitialId() {
        return appLovinInterstitialId;
    }

    public String getAppLovinMrecId() {
        return appLovinMrecId;
    }

    public String getAppLovinMuted() {
        return appLovinMuted;
    }

    public String getAppLovinNativeId() {
        return appLovinNativeId;
    }

    public String getAppLovinOthersPlayerId() {
        return appLovinOthersPlayerId;
    }

    public String getAppLovinPlayerDelay() {
        return appLovinPlayerDelay;
    }

    public String getAppLovinPlayerId() {
        return appLovinPlayerId;
    }

    public String getAppLovinRetry() {
        return appLovinRetry;
    }

    public String getAppLovinRewardDelay() {
        return appLovinRewardDelay;
    }

    public String getAppLovinRewardId() {
        return appLovinRewardId;
    }

    public String getAppLovinSecondaryBannerId() {
        return appLovinSecondaryBannerId;
    }

    public String getAppLovinSwitch() {
        return appLovinSwitch;
    }

    public String getFanBannerAdsPlacementId() {
        return fanBannerAdsPlacementId;
    }

    public String getFanInterstitialAdsPlacementId() {
        return fanInterstitialAdsPlacementId;
    }

    public String getFanNativeAdsPlacementId() {
        return fanNativeAdsPlacementId;
    }

    public String getIronSourceBanner() {
        return ironSourceBanner;
    }

    public String getIronSourceInterstitial() {
        return ironSourceInterstitial;
    }

    public String getIronSourceKey() {
        return ironSourceKey;
    }

    public String getIronSourceMrec() {
        return ironSourceMrec;
    }

    public String getIronSourceReward() {
        return ironSourceReward;
    }

    public String getMobileAdsNetwork() {
        return mobileAdsNetwork;
    }

    public String getStartappAppId() {
        return startappAppId;
    }

    public String getStartappAutomaticInterstial() {
        return startappAutomaticInterstial;
    }

    public String getStartappDeveloperId() {
        return startappDeveloperId;
    }

    public String getStartappReturnAds() {
        return startappReturnAds;
    }

    public String getStartappTimeDelay() {
        return startappTimeDelay;
    }

    /**
     * Each setter replaces one value with no validation, so a setter can store null, empty or
     * non-numeric text that a later reader will see.
     */
    public void setAdPlayer(String adPlayer) {
        this.adPlayer = adPlayer;
    }

    public void setAdmobAppId(String admobAppId) {
        this.admobAppId = admobAppId;
    }

    public void setAdmobBannerAdsId(String admobBannerAdsId) {
        this.admobBannerAdsId = admobBannerAdsId;
    }

    public void setAdmobInterstitialAdsId(String admobInterstitialAdsId) {
        this.admobInterstitialAdsId = admobInterstitialAdsId;
    }

    public void setAdmobNativeAdsId(String admobNativeAdsId) {
        this.admobNativeAdsId = admobNativeAdsId;
    }

    public void setAdsEnable(String adsEnable) {
        this.adsEnable = adsEnable;
    }

    public void setAppLovinBannerId(String appLovinBannerId) {
        this.appLovinBannerId = appLovinBannerId;
    }

    public void setAppLovinInterstitialDelay(String appLovinInterstitialDelay) {
        this.appLovinInterstitialDelay = appLovinInterstitialDelay;
    }

    public void setAppLovinInterstitialId(String appLovinInterstitialId) {
        this.appLovinInterstitialId = appLovinInterstitialId;
    }

    public void setAppLovinMrecId(String appLovinMrecId) {
        this.appLovinMrecId = appLovinMrecId;
    }

    public void setAppLovinMuted(String appLovinMuted) {
        this.appLovinMuted = appLovinMuted;
    }

    public void setAppLovinNativeId(String appLovinNativeId) {
        this.appLovinNativeId = appLovinNativeId;
    }

    public void setAppLovinOthersPlayerId(String appLovinOthersPlayerId) {
        this.appLovinOthersPlayerId = appLovinOthersPlayerId;
    }

    public void setAppLovinPlayerDelay(String appLovinPlayerDelay) {
        this.appLovinPlayerDelay = appLovinPlayerDelay;
    }

    public void setAppLovinPlayerId(String appLovinPlayerId) {
        this.appLovinPlayerId = appLovinPlayerId;
    }

    public void setAppLovinRetry(String appLovinRetry) {
        this.appLovinRetry = appLovinRetry;
    }

    public void setAppLovinRewardDelay(String appLovinRewardDelay) {
        this.appLovinRewardDelay = appLovinRewardDelay;
    }

    public void setAppLovinRewardId(String appLovinRewardId) {
        this.appLovinRewardId = appLovinRewardId;
    }

    public void setAppLovinSecondaryBannerId(String appLovinSecondaryBannerId) {
        this.appLovinSecondaryBannerId = appLovinSecondaryBannerId;
    }

    public void setAppLovinSwitch(String appLovinSwitch) {
        this.appLovinSwitch = appLovinSwitch;
    }

    public void setFanBannerAdsPlacementId(String fanBannerAdsPlacementId) {
        this.fanBannerAdsPlacementId = fanBannerAdsPlacementId;
    }

    public void setFanInterstitialAdsPlacementId(String fanInterstitialAdsPlacementId) {
        this.fanInterstitialAdsPlacementId = fanInterstitialAdsPlacementId;
    }

    public void setFanNativeAdsPlacementId(String fanNativeAdsPlacementId) {
        this.fanNativeAdsPlacementId = fanNativeAdsPlacementId;
    }

    public void setIronSourceBanner(String ironSourceBanner) {
        this.ironSourceBanner = ironSourceBanner;
    }

    public void setIronSourceInterstitial(String ironSourceInterstitial) {
        this.ironSourceInterstitial = ironSourceInterstitial;
    }

    public void setIronSourceKey(String ironSourceKey) {
        this.ironSourceKey = ironSourceKey;
    }

    public void setIronSourceMrec(String ironSourceMrec) {
        this.ironSourceMrec = ironSourceMrec;
    }

    public void setIronSourceReward(String ironSourceReward) {
        this.ironSourceReward = ironSourceReward;
    }

    public void setMobileAdsNetwork(String mobileAdsNetwork) {
        this.mobileAdsNetwork = mobileAdsNetwork;
    }

    public void setStartappAppId(String startappAppId) {
        this.startappAppId = startappAppId;
    }

    public void setStartappAutomaticInterstial(String startappAutomaticInterstial) {
        this.startappAutomaticInterstial = startappAutomaticInterstial;
    }

    public void setStartappDeveloperId(String startappDeveloperId) {
        this.startappDeveloperId = startappDeveloperId;
    }

    public void setStartappReturnAds(String startappReturnAds) {
        this.startappReturnAds = startappReturnAds;
    }

    public void setStartappTimeDelay(String startappTimeDelay) {
        this.startappTimeDelay = startappTimeDelay;
    }
}
