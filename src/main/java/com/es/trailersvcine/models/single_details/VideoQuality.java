/*
 * Holds one quality label. Besides the getter it has a setter, so code can also build or relabel a
 * quality without parsing JSON.
 */
package com.es.trailersvcine.models.single_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoQuality {
    @Expose
    @SerializedName("quality_name")
    private String qualityName;

    public String getQualityName() {
        return qualityName;
    }

    public void setQualityName(String qualityName) {
        this.qualityName = qualityName;
    }
}
