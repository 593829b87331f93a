/*
 * Holds one live channel's id and name. Because it is Serializable, it can travel through Java
 * serialization as well as Gson.
 */
package com.es.trailersvcine.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the JVM derives one from the class shape. Adding or changing
 * fields therefore breaks reading instances serialized before the change.
 */
public class Channel implements Serializable {
    @Expose
    @SerializedName("live_tv_id")
    private String liveTvId;
    @Expose
    @SerializedName("tv_name")
    private String tvName;

    public String getLiveTvId() {
        return liveTvId;
    }

    public String getTvName() {
        return tvName;
    }
}
