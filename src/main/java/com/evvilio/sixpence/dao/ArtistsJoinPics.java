package com.evvilio.sixpence.dao;

/**
 * Query result, not a table: an artist with its cover, the url and scale of the artist's first
 * picture (lowest pics id). Both are null for an artist without pictures.
 */
public class ArtistsJoinPics {
    private Integer id;
    private String name;
    private String cnName;
    private String info;
    private String coverUrl;
    private Float scale;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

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
