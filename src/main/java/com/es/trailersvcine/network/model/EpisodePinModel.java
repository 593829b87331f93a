/*
 * Parses a two-field reply made of a status and a message. The message field is spelled with a
 * capital M, so its setter assigns it without this, because the parameter name differs only in
 * case.
 */
package com.es.trailersvcine.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EpisodePinModel {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("message")
    private String Message;

    public String getMessage() {
        return Message;
    }

    public String getStatus() {
        return status;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
