package com.es.trailersvcine.network.model;

import f9.a_2;
import f9.c_2;

/**
 * Both values are plain text and null until set; mangaId is not parsed as a number here.
 */
public class Manga {

    @a_2
    @c_2("manga_id")
    private String mangaId;

    @a_2
    @c_2("manga_url")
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
