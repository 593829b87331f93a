package com.es.trailersvcine.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActiveSubscription {
    @Expose
    @SerializedName("subscription_id")
    private String subscriptionId;
    @Expose
    @SerializedName("plan_title")
    private String planTitle;
    @Expose
    @SerializedName("start_date")
    private String startDate;
    @Expose
    @SerializedName("expire_date")
    private String expireDate;
    @Expose
    @SerializedName("payment_timestamp")
    private String paymentTimestamp;
    @Expose
    @SerializedName("status")
    private String status;

    public String getExpireDate() {
        return expireDate;
    }

    public String getPaymentTimestamp() {
        return paymentTimestamp;
    }

    public String getPlanTitle() {
        return planTitle;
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
}
