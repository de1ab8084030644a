/*
 * Declares the view, presenter and model roles for an artist's picture list: loading the artist,
 * loading their pictures, and reading, adding or removing a favorite. Presenter calls take ids or
 * a Favorite. Model calls add a Context and a RoomCallBack typed to the database result. The view
 * receives the loaded objects, and like and unlike carry no data.
 */
package com.evvilio.sixpence.module.artist.contract;

import android.content.Context;

import com.evvilio.sixpence.base.RoomCallBack;
import com.evvilio.sixpence.dao.Artists;
import com.evvilio.sixpence.dao.Favorite;
import com.evvilio.sixpence.dao.Pics;

import java.util.List;

public interface PicListContract {

    interface View {
        void like();

        void unlike();

        void findLikeById(Favorite favorite);

        void findByArtistId(List<Pics> list);

        void findArtistByArtistId(Artists artist);
    }

    interface Presenter {
        void like(Favorite favorite);

        void unlike(Integer id);

        void findLikeById(Integer artistId);

        void findByArtistId(Integer artistId);

        void findArtistByArtistId(Integer artistId);
    }

    interface Model {
        void like(Context context, Favorite favorite, RoomCallBack<Long> callBack);

        void unlike(Context context, Integer id, RoomCallBack<Integer> callBack);

        /**
         * The favorite is looked up by the artist id; PicListModel pairs that id with type 1 when
         * querying FavoriteDao.
         */
        void findLikeById(Context context, Integer artistId, RoomCallBack<Favorite> callBack);

        void findByArtistId(Context context, Integer artistId, RoomCallBack<List<Pics>> callBack);

        void findArtistByArtistId(Context context, Integer artistId, RoomCallBack<Artists> callBack);

    }

}
