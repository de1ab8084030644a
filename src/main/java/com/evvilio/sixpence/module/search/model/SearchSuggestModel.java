/*
 * Reads and writes search history through the SearchHistoryDao of the BaseDatabase instance. list
 * and save both do their database work on the io scheduler and hand their result to the callback
 * on the main thread. save removes rows for the same text before inserting the new one.
 */
package com.evvilio.sixpence.module.search.model;

import android.content.Context;

import com.evvilio.sixpence.base.RoomCallBack;
import com.evvilio.sixpence.dao.BaseDatabase;
import com.evvilio.sixpence.dao.SearchHistory;
import com.evvilio.sixpence.module.search.contract.SearchSuggestContract;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

public class SearchSuggestModel implements SearchSuggestContract.Model {

    @Override
    public void list(Context mContext, final RoomCallBack<List<SearchHistory>> callback) {
        BaseDatabase.getInstance(mContext)
                .getSearchHistoryDao()
                .list()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<SearchHistory>>() {
                    @Override
                    public void accept(List<SearchHistory> list) throws Exception {
                        callback.onResponse(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The message is always the fixed text "error", never the exception's own
                        // message.
                        callback.onFailure("error");
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void save(final Context mContext, final String content, final RoomCallBack<Long> callback) {
        // Both database calls run inside one callable on the io thread, one after the other.
        Single.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                SearchHistory history = new SearchHistory(content);
                // deleteByContent runs before the insert, so the fresh row is never touched by
                // that delete.
                BaseDatabase.getInstance(mContext)
                        .getSearchHistoryDao()
                        .deleteByContent(content);
                // The Long returned by the dao's save is what onSuccess receives as id.
                return BaseDatabase.getInstance(mContext)
                        .getSearchHistoryDao()
                        .save(history);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<Long>() {
                    @Override
                    public void onSuccess(Long id) {
                        // The search-history presenter passes a null callback, and this check
                        // keeps onSuccess from dereferencing it.
                        if (callback != null) {
                            callback.onResponse(id);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void deleteAll(Context mContext, RoomCallBack<Integer> callback) {

    }

    @Override
    public void search(Context mContext, String text, RoomCallBack<List<SearchHistory>> callback) {

    }
}
