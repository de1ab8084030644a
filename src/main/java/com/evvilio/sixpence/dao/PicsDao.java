package com.evvilio.sixpence.dao;

import android.content.Context;

import io.reactivex.Single;

import java.util.List;

/**
 * Picture reads of the catalog. Subscribe off the main thread: Room refuses queries there.
 */
public class PicsDao {

    private final CatalogDao catalogDao;

    public PicsDao(Context context) {
        catalogDao = BaseDatabase.getInstance(context).getCatalogDao();
    }

    /**
     * Ends in an EmptyResultSetException when there is no such picture.
     */
    public Single<Pics> findById(Integer id) {
        return catalogDao.findPicById(id);
    }

    /**
     * The artist's pictures, ordered by id.
     */
    public Single<List<Pics>> findByArtistId(Integer artistId) {
        return catalogDao.findPicsByArtistId(artistId);
    }
}
