/*
 * Describes one payment option as read from JSON: slug, name, URL, a CPF request flag, background
 * image and color, title color and an open type. Each string field stays null when its key is
 * missing, and the getters and setters only store and return values.
 */
package com.es.trailersvcine.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentSettingsModel {

    @Expose
    @SerializedName("slug")
    private String slug;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("url")
    private String url;

    /**
     * This is a boxed Boolean, so it is null when request_cpf is absent. Unboxing getRequestCpf()
     * into a boolean without a null check throws NullPointerException.
     */
    @Expose
    @SerializedName("request_cpf")
    private Boolean requestCpf;

    @Expose
    @SerializedName("background_image")
    private String backgroundImage;

    @Expose
    @SerializedName("background_color")
    private String backgroundColor;

    @Expose
    @SerializedName("title_color")
    private String titleColor;

    /**
     * Unlike the snake_case keys above, this key is the camelCase openType, and it must match the
     * JSON key exactly.
     */
    @Expose
    @SerializedName("openType")
    private String openType;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public String getName() {
        return name;
    }

    public String getOpenType() {
        return openType;
    }

    public Boolean getRequestCpf() {
        return requestCpf;
    }

    public String getSlug() {
        return slug;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getUrl() {
        return url;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public void setRequestCpf(Boolean requestCpf) {
        this.requestCpf = requestCpf;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
