package com.evvilio.sixpence.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface SearchHistoryDao {

    /**
     * Every entry, newest first.
     */
    @Query("SELECT * FROM search_history ORDER BY id DESC")
    Single<List<SearchHistory>> list();

    /**
     * Returns the new row id.
     */
    @Insert
    long save(SearchHistory history);

    /**
     * Returns the number of rows deleted.
     */
    @Query("DELETE FROM search_history WHERE content = :content")
    int deleteByContent(String content);
}
