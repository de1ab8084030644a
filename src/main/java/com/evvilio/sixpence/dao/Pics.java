/*
 * Room entity for a row of the catalog's pics table: a picture with its owning artist, display
 * name, full and thumbnail image URIs and aspect ratio, read and written through plain getter and
 * setter pairs.
 */
package com.evvilio.sixpence.dao;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

/**
 * A picture of the catalog. url and thumbUrl are image URIs, e.g. asset:///pics/1.png.
 */
@Entity(tableName = "pics")
public class Pics {
    @PrimaryKey
    @NonNull
    private Integer id;
    /**
     * Id of the owning artist row; an artist's picture list is found by it and ordered by picture
     * id.
     */
    private Integer artistId;
    private String name;
    private String url;
    /**
     * The smaller image URI, which is saved as the favorite's image when a picture is liked.
     */
    private String thumbUrl;
    /**
     * Height divided by width, e.g. 0.75 for a 4:3 landscape picture.
     */
    private Float scale;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getArtistId() {
        return artistId;
    }

    public void setArtistId(Integer artistId) {
        this.artistId = artistId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public Float getScale() {
        return scale;
    }

    public void setScale(Float scale) {
        this.scale = scale;
    }
}
