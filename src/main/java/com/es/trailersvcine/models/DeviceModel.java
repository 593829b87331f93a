/*
 * Wraps a device-list reply: status and message, a device code and the list of DeviceListModel
 * entries, all filled by Gson and read through getters.
 */
package com.es.trailersvcine.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceModel {
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("device_code")
    private String deviceCode;
    /**
     * This is null, not empty, when the reply has no devices key.
     */
    @Expose
    @SerializedName("devices")
    private List<DeviceListModel> devices;

    public String getDeviceCode() {
        return deviceCode;
    }

    public List<DeviceListModel> getDevices() {
        return devices;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
