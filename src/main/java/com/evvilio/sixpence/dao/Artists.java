/*
 * Room entity for a row of the catalog's artists table, with each column mapped to a private field
 * through a getter and setter pair.
 */
package com.evvilio.sixpence.dao;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

/**
 * An artist of the read-only catalog shipped in assets/databases/sixpence.db.
 */
@Entity(tableName = "artists")
public class Artists {
    @PrimaryKey
    @NonNull
    private Integer id;
    /**
     * The artist searches match against this and sort by it.
     */
    private String name;
    /**
     * Chinese name, may be empty.
     */
    private String cnName;
    /**
     * Short introduction, may be empty.
     */
    private String info;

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
}
