/*
 * Declares the search screen's three roles: the model looks up ArtistsJoinPics records by text and
 * answers through a RoomCallBack, the presenter starts a search from a string, and the view
 * receives the result list.
 */
package com.evvilio.sixpence.module.search.contract;

import android.content.Context;

import com.evvilio.sixpence.base.RoomCallBack;
import com.evvilio.sixpence.dao.ArtistsJoinPics;

import java.util.List;

public interface SearchContract {
    interface Model {
        void search(Context mContext, String text, RoomCallBack<List<ArtistsJoinPics>> callback);
    }

    interface View {
        void searchResult(List<ArtistsJoinPics> list);
    }

    interface Presenter {
        void search(String text);
    }
}
