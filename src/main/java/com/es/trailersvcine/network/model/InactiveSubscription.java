/*
 * Describes one subscription record as Gson reads it from JSON, covering plan, user, amounts,
 * dates and payment details along with a status. Every field is a String, including the amounts
 * and dates, so any arithmetic or date comparison needs parsing by the caller. A key absent from
 * the JSON leaves its field null. The accessors do no conversion or validation, and toString joins
 * all twelve fields into one line.
 */
package com.es.trailersvcine.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InactiveSubscription {
    @Expose
    @SerializedName("subscription_id")
    private String subscriptionId;
    @Expose
    @SerializedName("plan_id")
    private String planId;
    @Expose
    @SerializedName("plan_title")
    private String planTitle;
    @Expose
    @SerializedName("user_id")
    private String userId;
    /**
     * This is kept separate from paid_amount. Both are text exactly as sent, so compare them only
     * after parsing.
     */
    @Expose
    @SerializedName("price_amount")
    private String priceAmount;
    @Expose
    @SerializedName("paid_amount")
    private String paidAmount;
    /**
     * The start and expiry dates are raw strings that are never parsed here, so their format is
     * whatever the JSON holds.
     */
    @Expose
    @SerializedName("start_date")
    private String startDate;
    @Expose
    @SerializedName("expire_date")
    private String expireDate;
    @Expose
    @SerializedName("payment_method")
    private String paymentMethod;
    /**
     * payment_info is a single opaque string, and this class does not parse any structure inside
     * it.
     */
    @Expose
    @SerializedName("payment_info")
    private String paymentInfo;
    @Expose
    @SerializedName("payment_timestamp")
    private String paymentTimestamp;
    @Expose
    @SerializedName("status")
    private String status;

    public String getExpireDate() {
        return expireDate;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public String getPaymentInfo() {
        return paymentInfo;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPaymentTimestamp() {
        return paymentTimestamp;
    }

    public String getPlanId() {
        return planId;
    }

    public String getPlanTitle() {
        return planTitle;
    }

    public String getPriceAmount() {
        return priceAmount;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public String getUserId() {
        return userId;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setPaymentInfo(String paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPaymentTimestamp(String paymentTimestamp) {
        this.paymentTimestamp = paymentTimestamp;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPlanTitle(String planTitle) {
        this.planTitle = planTitle;
    }

    public void setPriceAmount(String priceAmount) {
        this.priceAmount = priceAmount;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Each value is wrapped in single quotes, and a null field concatenates as the text null, so a
     * missing plan id prints as planId='null'.
     */
    @Override
    public String toString() {
        return "InactiveSubscription{" +
                "subscriptionId='" + subscriptionId + '\'' +
                ", planId='" + planId + '\'' +
                ", planTitle='" + planTitle + '\'' +
                ", userId='" + userId + '\'' +
                ", priceAmount='" + priceAmount + '\'' +
                ", paidAmount='" + paidAmount + '\'' +
                ", startDate='" + startDate + '\'' +
                ", expireDate='" + expireDate + '\'' +
                ", paymentMethod='" + paymentMethod + '\'' +
                ", paymentInfo='" + paymentInfo + '\'' +
                ", paymentTimestamp='" + paymentTimestamp + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
