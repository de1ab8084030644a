package com.evvilio.sixpence.dao;

import android.content.Context;

import io.reactivex.Single;

import java.util.List;

/**
 * Artist reads of the catalog. Subscribe off the main thread: Room refuses queries there.
 */
public class ArtistsDao {

    private final CatalogDao catalogDao;

    public ArtistsDao(Context context) {
        catalogDao = BaseDatabase.getInstance(context).getCatalogDao();
    }

    /**
     * Artists whose name begins with key, case-insensitive for ASCII; "" gives all. Ordered by name.
     */
    public Single<List<ArtistsJoinPics>> findByKey(String key) {
        return catalogDao.findArtistsByKey(key);
    }

    /**
     * Artists whose name or Chinese name contains text. Ordered by name.
     */
    public Single<List<ArtistsJoinPics>> findListByKeyword(String text) {
        return catalogDao.findArtistsByKeyword(text);
    }

    /**
     * Ends in an EmptyResultSetException when there is no such artist.
     */
    public Single<Artists> findById(Integer id) {
        return catalogDao.findArtistById(id);
    }
}
