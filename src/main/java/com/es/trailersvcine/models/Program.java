/*
 * Holds a title and a time read from JSON, with the time kept as an unparsed string.
 */
package com.es.trailersvcine.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Program {
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("time")
    private String time;

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }
}
