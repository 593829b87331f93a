/*
 * Gson target for the payment settings reply: a status string and a list of PaymentSettingsModel
 * entries taken from payment_settings_model_list.
 */
package com.es.trailersvcine.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllPayments {
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * Null when the key is absent; otherwise the items keep the array's order.
     */
    @Expose
    @SerializedName("payment_settings_model_list")
    private List<PaymentSettingsModel> paymentSettingsModelList;

    public List<PaymentSettingsModel> getPaymentSettingsModelList() {
        return paymentSettingsModelList;
    }

    public String getStatus() {
        return status;
    }
}
