/*
 * Database access for an artist's picture list. It loads the artist via ArtistsDao, the artist's
 * pictures via PicsDao, and adds, reads or removes a favorite via FavoriteDao. Each method works
 * on an IO thread and delivers its result to a RoomCallBack on the main thread. Failures arrive as
 * onFailure("error"). Favorite reads and deletes use the TYPE value 1, while PicDetailModel uses 2
 * against the same DAO.
 */
package com.evvilio.sixpence.module.artist.model;

import android.content.Context;

import com.evvilio.sixpence.base.RoomCallBack;
import com.evvilio.sixpence.dao.Artists;
import com.evvilio.sixpence.dao.ArtistsDao;
import com.evvilio.sixpence.dao.BaseDatabase;
import com.evvilio.sixpence.dao.Favorite;
import com.evvilio.sixpence.dao.Pics;
import com.evvilio.sixpence.dao.PicsDao;
import com.evvilio.sixpence.module.artist.contract.PicListContract;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

public class PicListModel implements PicListContract.Model {

    /**
     * The type paired with the id in FavoriteDao findById and deleteById. It differs from
     * PicDetailModel's 2, so the same id can mean different favorites on the two screens.
     */
    final int TYPE = 1;

    @Override
    public void like(final Context mContext, final Favorite favorite, final RoomCallBack<Long> callBack) {
        // Single.fromCallable defers the blocking insert until subscription, and subscribeOn moves
        // it onto the IO scheduler.
        Single.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                BaseDatabase db = BaseDatabase.getInstance(mContext);
                // TYPE is not applied here; the caller-built Favorite decides its own type, which
                // must match 1 for this screen's findLikeById and unlike to see it.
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
                        // The exception is dropped, and PicListPresenter leaves onFailure empty,
                        // so a failed insert changes nothing on screen.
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
                // Yields the deleted row count. When no row matches the id and type 1, the count
                // is 0 and still goes to onResponse.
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

    /**
     * Loads the artist header. Lookup errors go to onFailure("error").
     */
    @Override
    public void findArtistByArtistId(Context context, Integer artistId, final RoomCallBack<Artists> callBack) {
        // ArtistsDao is created per call from the supplied context.
        ArtistsDao artistsDao = new ArtistsDao(context);
        artistsDao.findById(artistId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Artists>() {
                    @Override
                    public void accept(Artists artists) throws Exception {
                        callBack.onResponse(artists);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure("error");
                    }
                });
    }

    @Override
    public void findByArtistId(Context context, Integer artistId, RoomCallBack<List<Pics>> callBack) {
        PicsDao picsDao = new PicsDao(context);
        picsDao.findByArtistId(artistId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Pics>>() {
                    @Override
                    public void accept(List<Pics> list) throws Exception {
                        callBack.onResponse(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Unlike the other methods here, this one reports the failure and also
                        // prints the stack trace.
                        callBack.onFailure("error");
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void findLikeById(Context context, Integer artistId, final RoomCallBack<Favorite> callBack) {
        BaseDatabase baseDatabase = BaseDatabase.getInstance(context);
        // The artist id is passed as the favorite id together with type 1.
        baseDatabase.getFavoriteDao().findById(artistId, TYPE)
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
                        callBack.onFailure("error");
                    }
                });
    }
}
