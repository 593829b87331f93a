/*
 * Holds one entry of a device list as Gson parses it: id, name, IP, dates and status, each kept as
 * the text the server sent.
 */
package com.es.trailersvcine.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceListModel {
    @Expose
    @SerializedName("device_id")
    private String deviceId;
    @Expose
    @SerializedName("device_name")
    private String deviceName;
    @Expose
    @SerializedName("ip")
    private String ip;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("last_update")
    private String lastUpdate;
    /**
     * This is the only field with a setter, so a parsed entry's status can be changed in place.
     */
    @Expose
    @SerializedName("device_status")
    private String deviceStatus;

    public String getDate() {
        return date;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public String getIp() {
        return ip;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }
}
