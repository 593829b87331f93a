/*
 * Holds CDN settings that Gson reads from JSON. Ten String fields are each mapped from a
 * cdn_-prefixed key through @SerializedName and marked @Expose. The class holds no logic, and
 * absent keys leave fields null. Consumers read the values through the getters, and the setters
 * overwrite them without checks.
 */
package com.es.trailersvcine.network.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CdnConfig {
    /**
     * The key "cdn_websocket_server" maps to a field spelled with a capital S. Only the annotation
     * value ties them, so the Java name can change freely.
     */
    @Expose
    @SerializedName("cdn_websocket_server")
    private String cdnWebSocketServer;
    @Expose
    @SerializedName("cdn_user_agent")
    private String cdnUserAgent;
    @Expose
    @SerializedName("cdn_type")
    private String cdnType;
    @Expose
    @SerializedName("cdn_channel_select")
    private String cdnChannelSelect;
    @Expose
    @SerializedName("cdn_app_name")
    private String cdnAppName;
    @Expose
    @SerializedName("cdn_domain_main")
    private String cdnDomainMain;
    /**
     * The main domain and its key are separate fields. Nothing pairs or validates them, so either
     * can be null alone.
     */
    @Expose
    @SerializedName("cdn_domain_main_key")
    private String cdnDomainMainKey;
    /**
     * Primary and secondary domains are kept side by side. Choosing between them, or falling back
     * from one to the other, happens outside this class.
     */
    @Expose
    @SerializedName("cdn_domain_primary")
    private String cdnDomainPrimary;
    @Expose
    @SerializedName("cdn_domain_secondary")
    private String cdnDomainSecondary;
    /**
     * The version is text. A numeric JSON value is stored as its digits.
     */
    @Expose
    @SerializedName("cdn_app_version")
    private String cdnAppVersion;


    /**
     * Each getter returns the stored value as it is, which is null when its key was missing.
     */
    public String getCdnWebSocketServer() {
        return cdnWebSocketServer;
    }

    public String getCdnUserAgent() {
        return cdnUserAgent;
    }

    public String getCdnType() {
        return cdnType;
    }

    public String getCdnChannelSelect() {
        return cdnChannelSelect;
    }

    public String getCdnAppName() {
        return cdnAppName;
    }

    public String getCdnDomainMain() {
        return cdnDomainMain;
    }

    public String getCdnDomainMainKey() {
        return cdnDomainMainKey;
    }

    public String getCdnDomainPrimary() {
        return cdnDomainPrimary;
    }

    public String getCdnDomainSecondary() {
        return cdnDomainSecondary;
    }

    public String getCdnAppVersion() {
        return cdnAppVersion;
    }

    /**
     * The setters assign without validation. Gson fills fields directly and does not use them.
     */
    public void setCdnWebSocketServer(String cdnWebSocketServer) {
        this.cdnWebSocketServer = cdnWebSocketServer;
    }

    public void setCdnUserAgent(String cdnUserAgent) {
        this.cdnUserAgent = cdnUserAgent;
    }

    public void setCdnType(String cdnType) {
        this.cdnType = cdnType;
    }

    public void setCdnChannelSelect(String cdnChannelSelect) {
        this.cdnChannelSelect = cdnChannelSelect;
    }

    public void setCdnAppName(String cdnAppName) {
        this.cdnAppName = cdnAppName;
    }

    public void setCdnDomainMain(String cdnDomainMain) {
        this.cdnDomainMain = cdnDomainMain;
    }

    public void setCdnDomainMainKey(String cdnDomainMainKey) {
        this.cdnDomainMainKey = cdnDomainMainKey;
    }

    public void setCdnDomainPrimary(String cdnDomainPrimary) {
        this.cdnDomainPrimary = cdnDomainPrimary;
    }

    public void setCdnDomainSecondary(String cdnDomainSecondary) {
        this.cdnDomainSecondary = cdnDomainSecondary;
    }

    public void setCdnAppVersion(String cdnAppVersion) {
        this.cdnAppVersion = cdnAppVersion;
    }
}
