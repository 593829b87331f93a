/*
 * Pairs a manga id with its URL, read from the manga_id and manga_url JSON keys. Both are plain
 * strings that are null when their key is missing, and the getters and setters only store and
 * return them.
 */
package com.es.trailersvcine.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Manga {

    @Expose
    @SerializedName("manga_id")
    private String mangaId;

    @Expose
    @SerializedName("manga_url")
    private String mangaUrl;

    public String getMangaId() {
        return mangaId;
    }

    public String getMangaUrl() {
        return mangaUrl;
    }

    public void setMangaId(String mangaId) {
        this.mangaId = mangaId;
    }

    public void setMangaUrl(String mangaUrl) {
        this.mangaUrl = mangaUrl;
    }
}
