/*
 * Shows the user's favorites as swipeable rows: each row loads an image from the favorite's url
 * and shows its content text, swiping reveals a delete button, and tapping the row opens a picture
 * list or a picture detail screen depending on the favorite's type. Deleting goes through a
 * LikesPresenter that the adapter creates with itself as the LikesContract.Adapter, which lets
 * that presenter call unlike to drop the row from the list the adapter shows.
 */
package com.evvilio.sixpence.module.likes.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.evvilio.sixpence.R;
import com.evvilio.sixpence.dao.Favorite;
import com.evvilio.sixpence.module.artist.view.activity.PicDetailActivity;
import com.evvilio.sixpence.module.artist.view.activity.PicListActivity;
import com.evvilio.sixpence.module.likes.contract.LikesContract;
import com.evvilio.sixpence.module.likes.presenter.LikesPresenter;

import java.util.List;

public class LikesAdapter extends RecyclerSwipeAdapter<LikesAdapter.MyViewHolder> implements LikesContract.Adapter {

    /**
     * Holds the caller's list by reference, so removals made in unlike shrink the caller's list as
     * well.
     */
    private List<Favorite> list;
    private LikesContract.Presenter presenter;
    public Context mContext;

    public LikesAdapter(Activity mContext, @Nullable List<Favorite> list) {
        this.mContext = mContext;
        presenter = new LikesPresenter(mContext, this);
        this.list = list;
    }

    @Override
    public void unlike(Integer id, Integer type) {
        // Both this and getItemCount dereference list, so a list must be set before the adapter is
        // attached. The row of the deleted favorite goes, whichever delete answers first.
        for (int i = 0; i < list.size(); i++) {
            // Both id and type must match, compared with equals on the Integer values; only the
            // first match is removed, and the break ends the loop before any shifted index is
            // read.
            if (list.get(i).getId().equals(id) && list.get(i).getType().equals(type)) {
                list.remove(i);
                break;
            }
        }
        // Redraws every row, and does so even when no favorite matched.
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_artist_like_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, int position) {
        // The listeners below are set again on every bind and close over this final item, so a
        // recycled holder always acts on the favorite it currently shows.
        final Favorite item = list.get(position);
        viewHolder.ivHeader.setImageURI(item.getUrl());

        //item sub click when swiped
        viewHolder.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        viewHolder.surface.setText(item.getContent());
        viewHolder.bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.unlike(item.getId(), item.getType());
            }
        });
        viewHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getType() is unboxed here: type 1 opens PicListActivity with the id narrowed to
                // int plus the content and url, type 2 opens PicDetailActivity by id, and any
                // other type ignores the tap.
                if (item.getType() == 1) {
                    PicListActivity.show(mContext, item.getId().intValue(), item.getContent(), item.getUrl());
                } else if (item.getType() == 2) {
                    PicDetailActivity.show(mContext, item.getId());
                }

            }
        });

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int i) {
        // Same id as the SwipeLayout the holder looks up, so the swipe library manages that layout
        // in each row.
        return R.id.llItem;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        private SwipeLayout swipeLayout;
        private Button bottom;
        private SimpleDraweeView ivHeader;
        private RelativeLayout content;
        private TextView surface;

        public MyViewHolder(View itemView) {
            super(itemView);
            swipeLayout = itemView.findViewById(R.id.llItem);
            bottom = itemView.findViewById(R.id.btn_delete);
            ivHeader = itemView.findViewById(R.id.ivHeader);
            // The favorite's content goes into the view with id textView, and taps are taken on
            // the main layout rather than on the whole row.
            surface = itemView.findViewById(R.id.textView);
            content = itemView.findViewById(R.id.main);
        }
    }
}
