package com.evvilio.sixpence.dao;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

/**
 * The app's one database, over the file sixpence.db that BaseApplication copies from the assets.
 * The copy holds the catalog tables (artists, pics); Room adds the others on first open.
 */
@Database(entities = {Artists.class, Pics.class, Favorite.class, SearchHistory.class},
        version = 1, exportSchema = false)
public abstract class BaseDatabase extends RoomDatabase {

    private static volatile BaseDatabase instance;

    public static BaseDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (BaseDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            BaseDatabase.class, "sixpence.db").build();
                }
            }
        }
        return instance;
    }

    public abstract CatalogDao getCatalogDao();

    public abstract FavoriteDao getFavoriteDao();

    public abstract SearchHistoryDao getSearchHistoryDao();
}
