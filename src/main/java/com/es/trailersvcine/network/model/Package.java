/*
 * Describes one plan read from JSON: id, name, description, screen counts and screen price, price,
 * status, promotion and type. Every value, including prices and counts, is a String, so callers
 * must parse before doing arithmetic, and missing keys leave fields null. Inside this package the
 * simple name Package resolves to this class rather than java.lang.Package, because a type in the
 * same package shadows the implicit java.lang import.
 */
package com.es.trailersvcine.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Package implements Serializable {
    @Expose
    @SerializedName("plan_id")
    private String planId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("description")
    private String description;
    /**
     * screens, screens_max and screens_price are three separate keys kept as raw text. Nothing
     * here checks that screens stays within screensMax.
     */
    @Expose
    @SerializedName("screens")
    private String screens;
    @Expose
    @SerializedName("screens_max")
    private String screensMax;
    @Expose
    @SerializedName("screens_price")
    private String screensPrice;
    /**
     * price and promotion are independent strings, and no discount is applied or computed from
     * them here.
     */
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("promotion")
    private String promotion;
    @Expose
    @SerializedName("type")
    private String type;

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public String getPlanId() {
        return planId;
    }

    public String getPrice() {
        return price;
    }

    public String getPromotion() {
        return promotion;
    }

    public String getScreens() {
        return screens;
    }

    public String getScreensMax() {
        return screensMax;
    }

    public String getScreensPrice() {
        return screensPrice;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPromotion(String promotion) {
        this.promotion = promotion;
    }

    public void setScreens(String screens) {
        this.screens = screens;
    }

    public void setScreensMax(String screensMax) {
        this.screensMax = screensMax;
    }

    public void setScreensPrice(String screensPrice) {
        this.screensPrice = screensPrice;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Leaves out screensMax and screensPrice, so log lines built from this string do not show
     * them.
     */
    @Override
    public String toString() {
        return "Package{" +
                "planId='" + planId + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", screens='" + screens + '\'' +
                ", price='" + price + '\'' +
                ", status='" + status + '\'' +
                ", promotion='" + promotion + '\'' +
                ", type='" + type + '\'' +
                '}';
    }

}
