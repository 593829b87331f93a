/*
 * Holds the update offer Gson reads from the server's "apk_version_info" object: the new version's
 * code and name, its notes, the download address and whether it may be skipped. There are only
 * getters, so only deserialisation fills it.
 */
package com.es.trailersvcine.network.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApkUpdateInfo {
    @Expose
    @SerializedName("version_code")
    private String versionCode;
    @Expose
    @SerializedName("version_name")
    private String versionName;
    @Expose
    @SerializedName("whats_new")
    private String whatsNew;
    @Expose
    @SerializedName("apk_url")
    private String apkUrl;
    /**
     * When the JSON has no "is_skipable" key, this keeps the primitive default false.
     */
    @Expose
    @SerializedName("is_skipable")
    private boolean skipable;

    public String getApkUrl() {
        return apkUrl;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getWhatsNew() {
        return whatsNew;
    }

    public boolean isSkipable() {
        return skipable;
    }
}
