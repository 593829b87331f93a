/*
 * Gson target for the home banner settings: a switch, plus the image, title, open type and open
 * location, all read-only.
 */
package com.es.trailersvcine.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BannerModel {
    /**
     * A primitive boolean, so a reply without banner_android_enable reads as false and the banner
     * counts as disabled.
     */
    @Expose
    @SerializedName("banner_android_enable")
    private boolean bannerAndroidEnable;
    @Expose
    @SerializedName("banner_android_image_url")
    private String bannerAndroidImageUrl;
    /**
     * The open type and the open location are stored as two independent strings; nothing here
     * checks that they agree.
     */
    @Expose
    @SerializedName("banner_android_open_type")
    private String bannerAndroidOpenType;
    @Expose
    @SerializedName("banner_android_open_location")
    private String bannerAndroidOpenLocation;
    @Expose
    @SerializedName("banner_android_title")
    private String bannerAndroidTitle;

    /**
     * Named getBannerAndroidEnable rather than isBannerAndroidEnable, even though it returns a
     * primitive boolean.
     */
    public boolean getBannerAndroidEnable() {
        return bannerAndroidEnable;
    }

    public String getBannerAndroidImageUrl() {
        return bannerAndroidImageUrl;
    }

    public String getBannerAndroidOpenLocation() {
        return bannerAndroidOpenLocation;
    }

    public String getBannerAndroidOpenType() {
        return bannerAndroidOpenType;
    }

    public String getBannerAndroidTitle() {
        return bannerAndroidTitle;
    }
}
