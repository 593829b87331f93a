package com.es.trailersvcine.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson target for the IPTV access reply: status and message, plus dns, username, password, list
 * type and web player, all as read-only text.
 */
public class IPTVModel {
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * dns is stored exactly as sent; nothing here checks or normalises its form.
     */
    @Expose
    @SerializedName("dns")
    private String dns;
    @Expose
    @SerializedName("username")
    private String username;
    @Expose
    @SerializedName("password")
    private String password;
    /**
     * list_type and web_player are plain strings; readers compare their text and must allow for
     * null.
     */
    @Expose
    @SerializedName("list_type")
    private String listType;
    @Expose
    @SerializedName("web_player")
    private String webPlayer;

    public String getDns() {
        return dns;
    }

    public String getListType() {
        return listType;
    }

    public String getMessage() {
        return message;
    }

    public String getPassword() {
        return password;
    }

    public String getStatus() {
        return status;
    }

    public String getUsername() {
        return username;
    }

    public String getWebPlayer() {
        return webPlayer;
    }
}
