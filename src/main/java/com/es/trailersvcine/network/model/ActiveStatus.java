/*
 * Describes the plan currently active for the account. All its fields are text except the numeric
 * plan id and expire time. The field initialisers run because Gson builds this class through its
 * no-argument constructor, and a key missing from the JSON then keeps its default. A key sent as
 * explicit null still replaces a text default with null. Every field has a setter, so code can
 * assemble or adjust a status without a response.
 */
package com.es.trailersvcine.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * With no plan stored the texts read empty and displays reads "1", so callers can compare
 * and parse them without a null check.
 */
public class ActiveStatus {
    @Expose
    @SerializedName("status")
    private String status = "";
    /**
     * A primitive int, so an absent plan_id reads as 0.
     */
    @Expose
    @SerializedName("plan_id")
    private int planId;
    @Expose
    @SerializedName("package_title")
    private String packageTitle = "";
    @Expose
    @SerializedName("expire_date")
    private String expireDate = "";
    /**
     * Text, so readers parse it before any numeric use; the default covers a missing key but not a
     * value that is not a number.
     */
    @Expose
    @SerializedName("displays")
    private String displays = "1";
    @Expose
    @SerializedName("package_type")
    private String packageType = "";
    /**
     * A long, so values beyond int range such as 3000000000 still fit; an absent key reads as 0.
     */
    @Expose
    @SerializedName("expire_time")
    private long expireTime;

    public String getDisplays() {
        return displays;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getPackageTitle() {
        return packageTitle;
    }

    public String getPackageType() {
        return packageType;
    }

    public int getPlanId() {
        return planId;
    }

    public String getStatus() {
        return status;
    }

    public void setDisplays(String displays) {
        this.displays = displays;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setPackageTitle(String packageTitle) {
        this.packageTitle = packageTitle;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
