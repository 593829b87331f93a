package com.es.trailersvcine.network.model;

import f9.a_2;
import f9.c_2;

import java.io.Serializable;
import java.util.List;

public class SearchNewModel implements Serializable {
    /**
     * Starts as null rather than empty, so callers must check for null before iterating.
     */
    @a_2
    @c_2("data")
    private List<CommonModel> data = null;
    @a_2
    @c_2("status")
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
