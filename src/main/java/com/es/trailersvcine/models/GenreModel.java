/*
 * Groups CommonModels entries under an id, name and type, each set and read through plain
 * accessors.
 */
package com.es.trailersvcine.models;

import java.util.List;

/**
 * Built by the app and never parsed from JSON, so, like LiveTvModel, its fields carry no
 * annotations.
 */
public class GenreModel {
    private String id;
    private String name;
    private String type;
    /**
     * The list is stored and returned as is, without a copy, and is null until setList is called.
     */
    private List<CommonModels> list;

    public String getId() {
        return id;
    }

    public List<CommonModels> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setList(List<CommonModels> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
