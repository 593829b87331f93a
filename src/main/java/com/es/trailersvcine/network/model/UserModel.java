/*
 * Gson target for the account reply. It holds the reply envelope (status, message and data) beside
 * the user's id, contact details, verify flags, token, dates, gender and reference code. Most
 * values are text. Some fields have setters, so code can update a parsed user. The rest, such as
 * message, data, join date, gender and password availability, change only through parsing.
 */
package com.es.trailersvcine.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserModel {
    @Expose
    @SerializedName("user_id")
    private String userId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("email")
    private String email;
    /**
     * A Boolean wrapper, so an absent email_verify reads as null, which differs from false.
     * Unboxing it into a boolean while it is null throws NullPointerException.
     */
    @Expose
    @SerializedName("email_verify")
    private Boolean emailVerify;
    @Expose
    @SerializedName("phone")
    private String phone;
    /**
     * Same wrapper rule as emailVerify: null means the key was absent.
     */
    @Expose
    @SerializedName("phone_verify")
    private Boolean phoneVerify;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("image_url")
    private String imageUrl;
    /**
     * Stored as plain text, exactly as the reply sends it; setToken replaces it.
     */
    @Expose
    @SerializedName("token")
    private String token;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("reference_code")
    private String referenceCode;
    /**
     * message and data sit beside the user fields, so a failed reply may parse with the user
     * fields left null.
     */
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("data")
    private String data;
    /**
     * join_date and date are two separate text fields; neither is parsed to a date here.
     */
    @Expose
    @SerializedName("join_date")
    private String joinDate;
    @Expose
    @SerializedName("gender")
    private String gender;
    /**
     * A primitive boolean, so an absent password_available reads as false, unlike the Boolean
     * verify flags.
     */
    @Expose
    @SerializedName("password_available")
    private boolean passwordAvailable;

    /**
     * The getters return the stored values unchanged, and the Boolean getters may return null.
     */
    public String getData() {
        return data;
    }

    public String getDate() {
        return date;
    }

    public String getEmail() {
        return email;
    }

    public Boolean getEmailVerify() {
        return emailVerify;
    }

    public String getGender() {
        return gender;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getJoinDate() {
        return joinDate;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public Boolean getPhoneVerify() {
        return phoneVerify;
    }

    public String getReferenceCode() {
        return referenceCode;
    }

    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isPasswordAvailable() {
        return passwordAvailable;
    }

    /**
     * Each setter overwrites one field with no checks, so setting null is allowed.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailVerify(Boolean emailVerify) {
        this.emailVerify = emailVerify;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneVerify(Boolean phoneVerify) {
        this.phoneVerify = phoneVerify;
    }

    public void setReferenceCode(String referenceCode) {
        this.referenceCode = referenceCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
