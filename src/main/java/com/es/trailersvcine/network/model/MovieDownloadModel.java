/*
 * Holds a movie download response with status, message and a list of links. Gson maps each element
 * of the links array to a DownloadModel, and the getters return the stored references as they are.
 */
package com.es.trailersvcine.network.model;

import com.es.trailersvcine.models.DownloadModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MovieDownloadModel {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("list_links")
    private List<DownloadModel> listDownloads;

    public List<DownloadModel> getListDownloads() {
        return listDownloads;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setListDownloads(List<DownloadModel> listDownloads) {
        this.listDownloads = listDownloads;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
