/*
 * Connects the likes screen to LikesModel: one constructor wires a View for list(), the other
 * wires an Adapter for unlike(), and each call passes the Model's result on. Failures are dropped,
 * so the UI changes only on success.
 */
package com.evvilio.sixpence.module.likes.presenter;

import android.content.Context;

import com.evvilio.sixpence.base.RoomCallBack;
import com.evvilio.sixpence.dao.Favorite;
import com.evvilio.sixpence.module.likes.contract.LikesContract;
import com.evvilio.sixpence.module.likes.model.LikesModel;

import java.util.List;

public class LikesPresenter implements LikesContract.Presenter {

    LikesContract.View view;
    LikesContract.Adapter adapter;
    LikesContract.Model model;
    Context context;

    /**
     * This constructor leaves adapter null, so only list() may be called on a presenter built this
     * way.
     */
    public LikesPresenter(Context c, LikesContract.View view) {
        this.view = view;
        this.model = new LikesModel();
        this.context = c;
    }

    /**
     * This constructor leaves view null, so only unlike() may be called on a presenter built this
     * way.
     */
    public LikesPresenter(Context c, LikesContract.Adapter adapter) {
        this.adapter = adapter;
        this.model = new LikesModel();
        this.context = c;
    }

    @Override
    public void list() {
        model.list(context, new RoomCallBack<List<Favorite>>() {
            @Override
            public void onResponse(List<Favorite> list) {
                view.list(list);
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    @Override
    public void unlike(Integer id, Integer type) {
        model.unlike(context, id, type, new RoomCallBack<Integer>() {
            @Override
            public void onResponse(Integer integer) {
                // The adapter is told only after the delete succeeds, with the same id and type,
                // whatever count the model returned.
                adapter.unlike(id, type);
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }
}
