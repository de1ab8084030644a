package com.evvilio.sixpence.dao;

import android.arch.persistence.room.Entity;
import android.support.annotation.NonNull;

/**
 * A liked artist (type 1, id is the artist's id) or picture (type 2, id is the picture's id).
 * Id and type together are the key, so one number can be liked once as each type.
 */
@Entity(tableName = "favorite", primaryKeys = {"id", "type"})
public class Favorite {
    @NonNull
    private Integer id;
    @NonNull
    private Integer type;
    /**
     * Text shown in the likes list.
     */
    private String content;
    /**
     * Image shown in the likes list.
     */
    private String url;

    public Favorite() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
