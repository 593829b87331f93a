/*
 * Holds only a status string, for replies whose single meaningful key is status.
 */
package com.es.trailersvcine.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseStatus {
    @Expose
    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
