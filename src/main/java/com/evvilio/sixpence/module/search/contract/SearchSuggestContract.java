/*
 * Declares the roles for search history: the model can list, save, clear and search SearchHistory
 * records with RoomCallBack answers, while the presenter offers only listing and saving and the
 * view receives the listed records.
 */
package com.evvilio.sixpence.module.search.contract;

import android.content.Context;

import com.evvilio.sixpence.base.RoomCallBack;
import com.evvilio.sixpence.dao.SearchHistory;

import java.util.List;

public interface SearchSuggestContract {
    interface Model {
        void list(Context mContext, RoomCallBack<List<SearchHistory>> callback);

        void save(Context mContext, String content, RoomCallBack<Long> callback);

        void deleteAll(Context mContext, RoomCallBack<Integer> callback);

        void search(Context mContext, String text, RoomCallBack<List<SearchHistory>> callback);
    }

    interface View {
        void list(List<SearchHistory> list);
    }

    interface Presenter {
        void list();

        void save(String text);
    }
}
