/*
 * Plain mutable holder for a content id, video format, license, language and quality, built
 * through the empty constructor and filled by setters. Unlike the other models in this package it
 * carries no Gson annotations, and no method validates its values.
 */
package com.es.trailersvcine.models.single_details;

public class VideoMidia {

    private String contentId;
    private String FormatVideo;
    private String license;

    private String Lang;

    private String quality;


    public VideoMidia() {
    }

    public String getContentId() {
        return contentId;
    }

    public String getFormatVideo() {
        return FormatVideo;
    }

    public String getLang() {
        return Lang;
    }

    public String getLicense() {
        return license;
    }

    public String getQuality() {
        return quality;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setFormatVideo(String formatVideo) {
        FormatVideo = formatVideo;
    }

    public void setLang(String lang) {
        Lang = lang;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }
}
