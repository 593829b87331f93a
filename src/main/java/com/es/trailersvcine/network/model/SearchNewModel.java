/*
 * Holds a search response as a single CommonModel list under data plus a status string, filled by
 * Gson.
 */
package com.es.trailersvcine.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SearchNewModel implements Serializable {
    /**
     * Stays null when the data key is absent, so check it before iterating.
     */
    @Expose
    @SerializedName("data")
    private List<CommonModel> data = null;
    @Expose
    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    public List<CommonModel> getData() {
        return data;
    }
    public void setData(List<CommonModel> data) {
        this.data = data;
    }

}
