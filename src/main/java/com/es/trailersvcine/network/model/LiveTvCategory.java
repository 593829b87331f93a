/*
 * Groups live TV channels under a category id, title and description, with Gson filling the
 * channels list from the channels key. The explicit null initializer matches the default, so a
 * missing key leaves getChannels returning null. Because the class implements Serializable, Java
 * serialization also writes the channel list, which succeeds only if that list and each Channel in
 * it are serializable.
 */
package com.es.trailersvcine.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LiveTvCategory implements Serializable {

    @Expose
    @SerializedName("live_tv_category_id")
    private String liveTvCategoryId;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("channels")
    private List<Channel> channels = null;

    public List<Channel> getChannels() {
        return channels;
    }

    public String getDescription() {
        return description;
    }

    public String getLiveTvCategoryId() {
        return liveTvCategoryId;
    }

    public String getTitle() {
        return title;
    }

    public void setChannels(List<Channel> channels) {
        this.channels = channels;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLiveTvCategoryId(String liveTvCategoryId) {
        this.liveTvCategoryId = liveTvCategoryId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
