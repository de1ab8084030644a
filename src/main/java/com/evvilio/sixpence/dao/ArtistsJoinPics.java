package com.evvilio.sixpence.dao;

/**
 * Query result, not a table: an artist with its cover, the url and scale of the artist's first
 * picture (lowest pics id). Both are null for an artist without pictures.
 */
public class ArtistsJoinPics extends Artists {
    private String coverUrl;
    private Float scale;

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public Float getScale() {
        return scale;
    }

    public void setScale(Float scale) {
        this.scale = scale;
    }
}
