/*
 * Runs the artist key search from ArtistsDao on an IO thread and hands the resulting list to the
 * callback on the main thread, so the callback may touch views.
 */
package com.evvilio.sixpence.module.artist.model;

import android.content.Context;

import com.evvilio.sixpence.base.RoomCallBack;
import com.evvilio.sixpence.dao.ArtistsDao;
import com.evvilio.sixpence.dao.ArtistsJoinPics;
import com.evvilio.sixpence.module.artist.contract.ArtistContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ArtistModel implements ArtistContract.Model {
    @Override
    public void findByKey(Context context, String key, final RoomCallBack<List<ArtistsJoinPics>> callBack) {
        // A fresh ArtistsDao is built from the given context on each search, so nothing is kept
        // between calls.
        final ArtistsDao dao = new ArtistsDao(context);
        dao.findByKey(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ArtistsJoinPics>>() {
                    @Override
                    public void accept(List<ArtistsJoinPics> list) throws Exception {
                        callBack.onResponse(list);
                    }
                }, new Consumer<Throwable>() {
                    // Errors are only printed here: neither onResponse nor onFailure is called, so
                    // the caller gets no signal when the search fails.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }
}
