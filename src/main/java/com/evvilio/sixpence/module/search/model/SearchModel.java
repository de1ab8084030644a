/*
 * Runs the keyword lookup off the main thread: the ArtistsDao query is subscribed on the io
 * scheduler and its result is delivered to the callback on the main thread, so the callback may
 * update views directly.
 */
package com.evvilio.sixpence.module.search.model;

import android.content.Context;

import com.evvilio.sixpence.base.RoomCallBack;
import com.evvilio.sixpence.dao.ArtistsDao;
import com.evvilio.sixpence.dao.ArtistsJoinPics;
import com.evvilio.sixpence.module.search.contract.SearchContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SearchModel implements SearchContract.Model {

    @Override
    public void search(Context mContext, final String text, final RoomCallBack<List<ArtistsJoinPics>> callback) {
        new ArtistsDao(mContext).findListByKeyword(text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ArtistsJoinPics>>() {
                    @Override
                    public void accept(List<ArtistsJoinPics> list) throws Exception {
                        callback.onResponse(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only printed; the callback gets neither onResponse nor
                        // onFailure, so the screen keeps whatever it showed before.
                        throwable.printStackTrace();
                    }
                });
    }
}
