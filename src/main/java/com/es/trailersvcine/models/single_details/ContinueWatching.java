/*
 * Holds a saved playback point that Gson fills from a JSON object, with each snake_case key mapped
 * to a field through @SerializedName; Episode and Video each carry one under "continue_watching".
 * The getters and setters only read and write the fields and do no checks.
 */
package com.es.trailersvcine.models.single_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContinueWatching {
    @Expose
    @SerializedName("episode_id")
    private String episodeId;
    /**
     * Primitive, so a missing or null "position" key leaves 0 rather than null, and callers can't
     * tell an absent value from a real zero.
     */
    @Expose
    @SerializedName("position")
    private long position;
    /**
     * Also primitive: this defaults to 0.0f when "progress" is missing.
     */
    @Expose
    @SerializedName("progress")
    private float progress;
    @Expose
    @SerializedName("source_id")
    private String sourceId;
    @Expose
    @SerializedName("subtitle_id")
    private String subtitleId;
    @Expose
    @SerializedName("video_id")
    private String videoId;

    public String getEpisodeId() {
        return episodeId;
    }

    public long getPosition() {
        return position;
    }

    public float getProgress() {
        return progress;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSubtitleId() {
        return subtitleId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setEpisodeId(String episodeId) {
        this.episodeId = episodeId;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSubtitleId(String subtitleId) {
        this.subtitleId = subtitleId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
