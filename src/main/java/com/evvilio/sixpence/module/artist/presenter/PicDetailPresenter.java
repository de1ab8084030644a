/*
 * Relays the picture detail view's requests to PicDetailModel and maps the results back to the
 * view. like and unlike ignore the returned row id or count and just notify the view. findLikeById
 * reports a lookup failure as a null favorite, which lets the view treat errors as not liked.
 * Failures of like, unlike and findById are swallowed, leaving the view unchanged. The context
 * given to the constructor is reused for every model call.
 */
package com.evvilio.sixpence.module.artist.presenter;

import android.content.Context;

import com.evvilio.sixpence.base.RoomCallBack;
import com.evvilio.sixpence.dao.Favorite;
import com.evvilio.sixpence.dao.Pics;
import com.evvilio.sixpence.module.artist.contract.PicDetailContract;
import com.evvilio.sixpence.module.artist.model.PicDetailModel;

public class PicDetailPresenter implements PicDetailContract.Presenter {
    PicDetailContract.View view;
    PicDetailContract.Model model;
    Context context;

    /**
     * The model is created here, not injected, and the stored context outlives the calls that use
     * it.
     */
    public PicDetailPresenter(Context context,PicDetailContract.View view) {
        this.view = view;
        this.model = new PicDetailModel();
        this.context = context;
    }

    @Override
    public void like(Favorite favorite) {
        model.like(context, favorite, new RoomCallBack<Long>() {
            @Override
            public void onResponse(Long response) {
                // The new row id in response is ignored; any successful insert triggers
                // view.like().
                view.like();
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    @Override
    public void unlike(Integer id) {
        model.unlike(context, id, new RoomCallBack<Integer>() {
            @Override
            public void onResponse(Integer response) {
                // The deleted count is ignored, so view.unlike() runs even when 0 rows were
                // removed.
                view.unlike();
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    @Override
    public void findLikeById(Integer id) {
        model.findLikeById(context, id, new RoomCallBack<Favorite>() {
            @Override
            public void onResponse(Favorite response) {
                view.findLikeById(response);
            }

            @Override
            public void onFailure(String msg) {
                // A null favorite stands for both an error and the not-liked state, so the view
                // cannot tell them apart.
                view.findLikeById(null);
            }
        });
    }

    @Override
    public void findById(Integer id) {
        model.findById(context, id, new RoomCallBack<Pics>() {
            @Override
            public void onResponse(Pics response) {
                view.findById(response);
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }
}
