/*
 * Relays the artist picture list view's requests to PicListModel. Results go straight to the
 * matching view method. findLikeById maps a failure to a null favorite. The other failures are
 * swallowed, so the view is simply not updated. like and unlike ignore the row id or deleted count
 * that the model returns. The constructor creates the model and keeps the context for all later
 * calls.
 */
package com.evvilio.sixpence.module.artist.presenter;

import android.content.Context;

import com.evvilio.sixpence.base.RoomCallBack;
import com.evvilio.sixpence.dao.Artists;
import com.evvilio.sixpence.dao.Favorite;
import com.evvilio.sixpence.dao.Pics;
import com.evvilio.sixpence.module.artist.contract.PicListContract;
import com.evvilio.sixpence.module.artist.model.PicListModel;

import java.util.List;

public class PicListPresenter implements PicListContract.Presenter {
    PicListContract.View view;
    PicListContract.Model model;
    Context context;

    /**
     * The model is built here from nothing but PicListModel's no-argument constructor, and the
     * context passed in is reused for every database call.
     */
    public PicListPresenter(Context context, PicListContract.View view) {
        this.view = view;
        this.model = new PicListModel();
        this.context = context;
    }

    @Override
    public void findByArtistId(Integer artistId) {
        model.findByArtistId(context, artistId, new RoomCallBack<List<Pics>>() {
            @Override
            public void onResponse(List<Pics> response) {
                // The list is passed as delivered by PicsDao, with no filtering or null check
                // here.
                view.findByArtistId(response);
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
                // The favorite is looked up with the given id and type 1 in PicListModel.
                view.findLikeById(response);
            }

            @Override
            public void onFailure(String msg) {
                // Errors are reported as a null favorite, the same value the view gets when
                // nothing is liked.
                view.findLikeById(null);
            }
        });
    }

    @Override
    public void like(Favorite favorite) {
        model.like(context, favorite, new RoomCallBack<Long>() {
            @Override
            public void onResponse(Long response) {
                // The inserted row id is ignored; only success versus failure matters here.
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
                // The deleted row count is ignored, so a delete that matched nothing still calls
                // view.unlike().
                view.unlike();
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * The parameter is named id but is used as the artist id for ArtistsDao.findById.
     */
    @Override
    public void findArtistByArtistId(Integer id) {
        model.findArtistByArtistId(context, id, new RoomCallBack<Artists>() {
            @Override
            public void onResponse(Artists response) {
                view.findArtistByArtistId(response);
            }

            // A failed artist lookup leaves the view's artist header unchanged.
            @Override
            public void onFailure(String msg) {

            }
        });
    }
}
