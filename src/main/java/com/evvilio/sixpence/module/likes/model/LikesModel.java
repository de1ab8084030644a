/*
 * Runs favorite queries on the RxJava io scheduler and delivers their results on the Android main
 * thread through RoomCallBack, so callbacks may touch views directly. list subscribes to the DAO's
 * findList source, and unlike wraps deleteById in a Single. Both report any failure as
 * onFailure("error"), so the caller never sees the exception itself.
 */
package com.evvilio.sixpence.module.likes.model;

import android.content.Context;

import com.evvilio.sixpence.base.RoomCallBack;
import com.evvilio.sixpence.dao.BaseDatabase;
import com.evvilio.sixpence.dao.Favorite;
import com.evvilio.sixpence.module.likes.contract.LikesContract;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

public class LikesModel implements LikesContract.Model {
    @Override
    public void list(final Context context, final RoomCallBack<List<Favorite>> callBack) {
        // Each call starts its own subscription with subscribeOn(io) and observeOn(main), and the
        // Disposable it returns is not kept.
        BaseDatabase.getInstance(context).getFavoriteDao().findList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Favorite>>() {
                    @Override
                    public void accept(List<Favorite> favorites) throws Exception {
                        callBack.onResponse(favorites);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The callback gets only the fixed message, and the stack trace goes to
                        // standard error.
                        callBack.onFailure("error");
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void unlike(final Context context, final Integer id, final Integer type, final RoomCallBack<Integer> callBack) {
        // fromCallable defers the delete until subscription, so together with subscribeOn(io) the
        // database work runs off the main thread.
        Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // The Integer from deleteById is passed to onResponse. A null return would make
                // the Single fail and go to onError instead.
                return BaseDatabase.getInstance(context).getFavoriteDao().deleteById(id, type);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<Integer>() {
                    @Override
                    public void onSuccess(Integer integer) {
                        callBack.onResponse(integer);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onFailure("error");
                    }
                });
    }
}
