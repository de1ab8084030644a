/*
 * Declares the view, presenter and model roles for the artist search: the presenter passes a key
 * string to the model, whose callback result goes to the view's findByKey.
 */
package com.evvilio.sixpence.module.artist.contract;

import android.content.Context;

import com.evvilio.sixpence.base.RoomCallBack;
import com.evvilio.sixpence.dao.ArtistsJoinPics;

import java.util.List;

public interface ArtistContract {

    interface View {
        void findByKey(List<ArtistsJoinPics> list);
    }

    interface Presenter {
        void findListByKey(String convert);
    }

    interface Model {
        void findByKey(Context context, String convert, RoomCallBack<List<ArtistsJoinPics>> callBack);
    }

}
