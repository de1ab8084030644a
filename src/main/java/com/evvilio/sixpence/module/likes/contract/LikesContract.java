/*
 * Defines the roles of the likes screen: the Presenter asks the Model to list or delete favorites,
 * the Model answers through RoomCallBack, and the Presenter then passes the list to the View or
 * reports the removal to the Adapter.
 */
package com.evvilio.sixpence.module.likes.contract;

import android.content.Context;

import com.evvilio.sixpence.base.RoomCallBack;
import com.evvilio.sixpence.dao.Favorite;

import java.util.List;

public interface LikesContract {
    interface View {
        void list(List<Favorite> list);
    }

    interface Adapter {
        void unlike(Integer id, Integer type);
    }

    interface Presenter {
        void list();

        void unlike(Integer id, Integer type);
    }

    interface Model {
        void list(Context context, RoomCallBack<List<Favorite>> callBack);

        void unlike(Context context, Integer id, Integer type, RoomCallBack<Integer> callBack);
    }
}
