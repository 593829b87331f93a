/*
 * Describes one chapter: its id and name plus the list of Manga entries parsed from manga_list.
 * Each nested JSON object becomes a Manga through that class's own key mappings. An absent
 * manga_list leaves the list null rather than empty.
 */
package com.es.trailersvcine.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MangaChap {

    @Expose
    @SerializedName("chap_id")
    private String chapId;

    @Expose
    @SerializedName("chap_name")
    private String chapName;

    @Expose
    @SerializedName("manga_list")
    private List<Manga> mangaList;

    public String getChapId() {
        return chapId;
    }

    public String getChapName() {
        return chapName;
    }

    public List<Manga> getMangaList() {
        return mangaList;
    }

    public void setChapId(String chapId) {
        this.chapId = chapId;
    }

    public void setChapName(String chapName) {
        this.chapName = chapName;
    }

    public void setMangaList(List<Manga> mangaList) {
        this.mangaList = mangaList;
    }
}
