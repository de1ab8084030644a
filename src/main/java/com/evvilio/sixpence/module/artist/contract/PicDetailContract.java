/*
 * Declares the view, presenter and model roles for one picture's detail screen: loading the
 * picture, checking whether it is a favorite, and adding or removing it. The model adds a Context
 * and a RoomCallBack carrying the database result. The view gets only the outcome, and like and
 * unlike carry no data.
 */
package com.evvilio.sixpence.module.artist.contract;

import android.content.Context;

import com.evvilio.sixpence.base.RoomCallBack;
import com.evvilio.sixpence.dao.Favorite;
import com.evvilio.sixpence.dao.Pics;

public interface PicDetailContract {

    interface View {
        void like();

        void unlike();

        void findLikeById(Favorite favorite);

        void findById(Pics pics);
    }

    interface Presenter {
        void like(Favorite favorite);

        void unlike(Integer id);

        void findLikeById(Integer id);

        void findById(Integer id);
    }

    interface Model {
        void like(Context context, Favorite favorite, RoomCallBack<Long> callBack);

        void unlike(Context context, Integer id, RoomCallBack<Integer> callBack);

        void findLikeById(Context context, Integer id, RoomCallBack<Favorite> callBack);

        void findById(Context context, Integer id, RoomCallBack<Pics> callBack);

    }

}
