package com.evvilio.sixpence.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

import io.reactivex.Single;

import java.util.List;

/**
 * Reads the catalog tables. Reached through ArtistsDao and PicsDao.
 */
@Dao
public interface CatalogDao {

    /**
     * Artists whose name begins with key ("" gives all), by name, each with its first picture as
     * cover.
     */
    @Query("SELECT a.id AS id, a.name AS name, a.cnName AS cnName, a.info AS info,"
            + " p.url AS coverUrl, p.scale AS scale"
            + " FROM artists AS a LEFT JOIN pics AS p"
            + " ON p.id = (SELECT MIN(f.id) FROM pics AS f WHERE f.artistId = a.id)"
            + " WHERE a.name LIKE :key || '%'"
            + " ORDER BY a.name")
    Single<List<ArtistsJoinPics>> findArtistsByKey(String key);

    /**
     * Artists whose name or Chinese name contains text, by name, each with its first picture as
     * cover.
     */
    @Query("SELECT a.id AS id, a.name AS name, a.cnName AS cnName, a.info AS info,"
            + " p.url AS coverUrl, p.scale AS scale"
            + " FROM artists AS a LEFT JOIN pics AS p"
            + " ON p.id = (SELECT MIN(f.id) FROM pics AS f WHERE f.artistId = a.id)"
            + " WHERE a.name LIKE '%' || :text || '%' OR a.cnName LIKE '%' || :text || '%'"
            + " ORDER BY a.name")
    Single<List<ArtistsJoinPics>> findArtistsByKeyword(String text);

    @Query("SELECT * FROM artists WHERE id = :id")
    Single<Artists> findArtistById(Integer id);

    @Query("SELECT * FROM pics WHERE id = :id")
    Single<Pics> findPicById(Integer id);

    @Query("SELECT * FROM pics WHERE artistId = :artistId ORDER BY id")
    Single<List<Pics>> findPicsByArtistId(Integer artistId);
}
