/*
 * Gson target for the package list reply: a status and a message, plus the available Package
 * entries in the order the server sends them.
 */
package com.es.trailersvcine.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllPackage {
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Null when the key is absent, so readers test for null before they iterate.
     */
    @Expose
    @SerializedName("packages")
    private List<Package> packages;

    public String getMessage() {
        return message;
    }

    public List<Package> getPackages() {
        return packages;
    }

    public String getStatus() {
        return status;
    }
}
