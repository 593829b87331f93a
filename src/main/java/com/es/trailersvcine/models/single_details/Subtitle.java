package com.es.trailersvcine.models.single_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Subtitle {
    @Expose
    @SerializedName("language")
    private String language;
    @Expose
    @SerializedName("url")
    private String url;

    public String getLanguage() {
        return language;
    }

    public String getUrl() {
        return url;
    }
}
