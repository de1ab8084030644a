package com.evvilio.sixpence.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface FavoriteDao {

    /**
     * Liking the same id and type again replaces the row. Returns the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(Favorite favorite);

    /**
     * Returns the number of rows deleted, 0 when it was not liked.
     */
    @Query("DELETE FROM favorite WHERE id = :id AND type = :type")
    int deleteById(Integer id, Integer type);

    /**
     * Ends in an EmptyResultSetException when there is no such favorite.
     */
    @Query("SELECT * FROM favorite WHERE id = :id AND type = :type")
    Single<Favorite> findById(Integer id, Integer type);

    @Query("SELECT * FROM favorite")
    Single<List<Favorite>> findList();
}
