/*
 * Connects the search view to a SearchModel it builds itself: search passes the text and the
 * stored context to the model and forwards the returned list to the view's searchResult.
 */
package com.evvilio.sixpence.module.search.presenter;

import android.content.Context;

import com.evvilio.sixpence.base.RoomCallBack;
import com.evvilio.sixpence.dao.ArtistsJoinPics;
import com.evvilio.sixpence.module.search.contract.SearchContract;
import com.evvilio.sixpence.module.search.model.SearchModel;

import java.util.List;

public class SearchPresenter implements SearchContract.Presenter {

    SearchContract.Model model;
    SearchContract.View view;
    Context context;

    public SearchPresenter(Context mContext, SearchContract.View view) {
        this.view = view;
        this.model = new SearchModel();
        this.context = mContext;
    }

    @Override
    public void search(String text) {
        // The model already delivers on the main thread, so searchResult can update widgets
        // straight away.
        model.search(context, text, new RoomCallBack<List<ArtistsJoinPics>>() {
            @Override
            public void onResponse(List<ArtistsJoinPics> list) {
                view.searchResult(list);
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }
}
