package com.es.trailersvcine.network.model;

import f9.a_2;
import f9.c_2;

/**
 * Every field, including amounts, dates and the timestamp, is a String. This class imposes no
 * format and does no parsing, and each value stays null until set.
 */
public class InactiveSubscription {
    @a_2
    @c_2("subscription_id")
    private String subscriptionId;
    @a_2
    @c_2("plan_id")
    private String planId;
    @a_2
    @c_2("plan_title")
    private String planTitle;
    @a_2
    @c_2("user_id")
    private String userId;
    /**
     * priceAmount and paidAmount are separate text values. Any difference between them must be
     * worked out by callers after parsing, and that parsing has to handle null and non-numeric
     * text.
     */
    @a_2
    @c_2("price_amount")
    private String priceAmount;
    @a_2
    @c_2("paid_amount")
    private String paidAmount;
    /**
     * Ordering by startDate, expireDate or paymentTimestamp needs parsing first; string order
     * matches time order only for fixed-width formats with the largest unit first.
     */
    @a_2
    @c_2("start_date")
    private String startDate;
    @a_2
    @c_2("expire_date")
    private String expireDate;
    @a_2
    @c_2("payment_method")
    private String paymentMethod;
    @a_2
    @c_2("payment_info")
    private String paymentInfo;
    @a_2
    @c_2("payment_timestamp")
    private String paymentTimestamp;
    @a_2
    @c_2("status")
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

    @Override
    public String toString() {
        // Prints all twelve fields, including userId and paymentInfo, each in quotes; a value
        // never set appears as the word null.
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
