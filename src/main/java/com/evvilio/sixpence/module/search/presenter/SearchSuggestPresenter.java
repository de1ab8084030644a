/*
 * Connects the history-aware view to a SearchSuggestModel it builds itself: list forwards the
 * stored history to the view, and save records a query without waiting for an answer.
 */
package com.evvilio.sixpence.module.search.presenter;

import android.content.Context;

import com.evvilio.sixpence.base.RoomCallBack;
import com.evvilio.sixpence.dao.SearchHistory;
import com.evvilio.sixpence.module.search.contract.SearchSuggestContract;
import com.evvilio.sixpence.module.search.model.SearchSuggestModel;

import java.util.List;

public class SearchSuggestPresenter implements SearchSuggestContract.Presenter {

    SearchSuggestContract.Model model;
    SearchSuggestContract.View view;
    Context context;

    public SearchSuggestPresenter(Context mContext, SearchSuggestContract.View view) {
        this.view = view;
        this.model = new SearchSuggestModel();
        this.context = mContext;
    }

    @Override
    public void list() {
        model.list(context, new RoomCallBack<List<SearchHistory>>() {
            @Override
            public void onResponse(List<SearchHistory> list) {
                view.list(list);
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }


    @Override
    public void save(String content) {

        // Passes no callback, so the saved id is dropped; the model's null check is what makes
        // this allowed.
        model.save(context, content, null);
    }
}
