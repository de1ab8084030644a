/*
 * Database access for the picture detail screen. Each method runs its FavoriteDao or PicsDao work
 * on an IO thread and delivers the result to a RoomCallBack on the main thread. Any error reaches
 * the callback as onFailure("error"), and the original exception is dropped. Favorite reads and
 * deletes are addressed by an id plus the TYPE value 2.
 */
package com.evvilio.sixpence.module.artist.model;

import android.content.Context;

import com.evvilio.sixpence.base.RoomCallBack;
import com.evvilio.sixpence.dao.BaseDatabase;
import com.evvilio.sixpence.dao.Favorite;
import com.evvilio.sixpence.dao.Pics;
import com.evvilio.sixpence.dao.PicsDao;
import com.evvilio.sixpence.module.artist.contract.PicDetailContract;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

public class PicDetailModel implements PicDetailContract.Model {

    /**
     * The type passed with the id to FavoriteDao findById and deleteById; PicListModel passes 1 to
     * the same calls, so both screens use that one DAO with a different type.
     */
    final int TYPE = 2;

    @Override
    public void like(final Context mContext, final Favorite favorite, final RoomCallBack<Long> callBack) {
        // The insert is wrapped in Single.fromCallable so the blocking database write runs when
        // subscribed, on the IO scheduler rather than the caller's thread.
        Single.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                BaseDatabase db = BaseDatabase.getInstance(mContext);
                // TYPE is not applied on insert, so the Favorite must already carry whatever type
                // the later findById and deleteById calls filter on. The returned Long is passed
                // through unchanged.
                return db.getFavoriteDao().insert(favorite);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<Long>() {
                    @Override
                    public void onSuccess(Long aLong) {
                        callBack.onResponse(aLong);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception is discarded; callers see only the fixed message "error".
                        callBack.onFailure("error");
                    }
                });
    }

    @Override
    public void unlike(final Context mContext, final Integer id, final RoomCallBack<Integer> callBack) {
        Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                BaseDatabase baseDatabase = BaseDatabase.getInstance(mContext);
                // Returns the number of rows the DAO deleted. A value of 0 still arrives through
                // onResponse, not onFailure.
                return baseDatabase.getFavoriteDao().deleteById(id, TYPE);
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

    @Override
    public void findLikeById(Context context, Integer id, final RoomCallBack<Favorite> callBack) {
        BaseDatabase baseDatabase = BaseDatabase.getInstance(context);
        // The DAO already returns a reactive type, so no fromCallable wrapper is needed. The query
        // runs on IO and the result is observed on the main thread.
        baseDatabase.getFavoriteDao().findById(id, TYPE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Favorite>() {
                    @Override
                    public void accept(Favorite favorite) throws Exception {
                        callBack.onResponse(favorite);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // PicDetailPresenter turns this failure into view.findLikeById(null), so a
                        // lookup error looks the same as not liked.
                        callBack.onFailure("error");
                    }
                });
    }

    @Override
    public void findById(Context context, Integer id, final RoomCallBack<Pics> callBack) {
        // A new PicsDao is built from the context on each call.
        final PicsDao dao = new PicsDao(context);
        dao.findById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Pics>() {
                    @Override
                    public void accept(Pics pic) throws Exception {
                        callBack.onResponse(pic);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The picture lookup error is discarded; PicDetailPresenter ignores this
                        // failure, so the view is not told.
                        callBack.onFailure("error");
                    }
                });
    }
}
