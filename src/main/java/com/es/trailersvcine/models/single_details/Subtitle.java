package com.es.trailersvcine.models.single_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Subtitle {
    @Expose
    @SerializedName("subtitle_id")
    private String subtitleId;
    @Expose
    @SerializedName("language")
    private String language;
    @Expose
    @SerializedName("url")
    private String url;

    public String getLanguage() {
        return language;
    }

    public String getSubtitleId() {
        return subtitleId;
    }

    public String getUrl() {
        return url;
    }
}
