/*
 * Gson target for the profile list reply: a status string and the account's ProfileModel entries,
 * kept in response order.
 */
package com.es.trailersvcine.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllProfiles {
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * Readers get the held list instance, so changes they make also show to other readers.
     */
    @Expose
    @SerializedName("profiles")
    private List<ProfileModel> profiles;

    public List<ProfileModel> getProfiles() {
        return profiles;
    }

    public String getStatus() {
        return status;
    }
}
