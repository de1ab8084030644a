/*
 * Connects the artist search view to ArtistModel. findListByKey forwards the key and the stored
 * context to the model and passes the list to the view's findByKey. The model is created inside
 * the constructor, so it cannot be swapped from outside.
 */
package com.evvilio.sixpence.module.artist.presenter;

import android.content.Context;

import com.evvilio.sixpence.base.RoomCallBack;
import com.evvilio.sixpence.dao.ArtistsJoinPics;
import com.evvilio.sixpence.module.artist.contract.ArtistContract;
import com.evvilio.sixpence.module.artist.model.ArtistModel;

import java.util.List;

public class ArtistPresenter implements ArtistContract.Presenter {
    ArtistContract.View view;
    ArtistContract.Model model;
    Context context;

    /**
     * The context is kept for the presenter's lifetime and is handed to the model on each search.
     */
    public ArtistPresenter(Context context,ArtistContract.View view) {
        this.view = view;
        this.model = new ArtistModel();
        this.context = context;
    }

    @Override
    public void findListByKey(final String key) {
        model.findByKey(context, key, new RoomCallBack<List<ArtistsJoinPics>>() {
            @Override
            public void onResponse(List<ArtistsJoinPics> response) {
                view.findByKey(response);
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }
}
