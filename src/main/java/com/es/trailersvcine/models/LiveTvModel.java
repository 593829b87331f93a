/*
 * Plain holder for a poster URL and a name, filled only through its setters, since no JSON
 * annotations bind its package-private fields.
 */
package com.es.trailersvcine.models;

public class LiveTvModel
{
    String posterUrl;
    String tvName;

    public String getPosterUrl() {
        return posterUrl;
    }

    public String getTvName() {
        return tvName;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public void setTvName(String tvName) {
        this.tvName = tvName;
    }
}
