package com.es.trailersvcine.network.model;

import com.es.trailersvcine.models.DownloadModel;

import f9.a_2;
import f9.c_2;

import java.util.List;

/**
 * status is text, not a boolean. listDownloads is null until set, and the same list reference is
 * stored and returned, so outside edits show through.
 */
public class MovieDownloadModel {

    @a_2
    @c_2("status")
    private String status;

    @a_2
    @c_2("message")
    private String message;

    @a_2
    @c_2("list_links")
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
