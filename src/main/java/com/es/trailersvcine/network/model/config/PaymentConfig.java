/*
 * Carries the one payment setting the server sends under "payment_config", the text shown for
 * payment. Gson maps it and the app may set it.
 */
package com.es.trailersvcine.network.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentConfig {
    @Expose
    @SerializedName("payment_text_displays")
    private String paymentTextDisplays;

    public String getPaymentTextDisplays() {
        return paymentTextDisplays;
    }

    public void setPaymentTextDisplays(String paymentTextDisplays) {
        this.paymentTextDisplays = paymentTextDisplays;
    }
}
