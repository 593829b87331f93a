/*
 * Groups the server's configuration sections into one object, which Gson maps from the JSON keys
 * given on each field. Callers read each section through its getter and may swap the stored ones
 * with the setters. The update offer has no setter, so only deserialisation sets it.
 */
package com.es.trailersvcine.network.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The four stored parts start non-null, so a Configuration read from an empty table still
 * answers getAppConfig() and the others. apkUpdateInfo is null unless the server sends it.
 */
public class Configuration {
    /**
     * Stays 0 until set. The tests store the configuration with id 1 and later rewrite the row by
     * that same value.
     */
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("app_config")
    private AppConfig appConfig = new AppConfig();
    @Expose
    @SerializedName("ads_config")
    private AdsConfig adsConfig = new AdsConfig();
    @Expose
    @SerializedName("cdn_config")
    private CdnConfig cdnConfig = new CdnConfig();
    @Expose
    @SerializedName("payment_config")
    private PaymentConfig paymentConfig = new PaymentConfig();
    @Expose
    @SerializedName("apk_version_info")
    private ApkUpdateInfo apkUpdateInfo;

    public AdsConfig getAdsConfig() {
        return adsConfig;
    }

    public ApkUpdateInfo getApkUpdateInfo() {
        return apkUpdateInfo;
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public CdnConfig getCdnConfig() {
        return cdnConfig;
    }

    public int getId() {
        return id;
    }

    public PaymentConfig getPaymentConfig() {
        return paymentConfig;
    }

    /**
     * These setters take any value, null included. Passing null replaces the default instance, and
     * the matching getter then returns null.
     */
    public void setAdsConfig(AdsConfig adsConfig) {
        this.adsConfig = adsConfig;
    }

    public void setAppConfig(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    public void setCdnConfig(CdnConfig cdnConfig) {
        this.cdnConfig = cdnConfig;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPaymentConfig(PaymentConfig paymentConfig) {
        this.paymentConfig = paymentConfig;
    }
}
