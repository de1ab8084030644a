/*
 * Adapter for an artist's pictures: replaceAll swaps the whole list and redraws,
 * onCreateViewHolder builds a OneViewHolder whose image is a square one third of the display
 * width, and onBindViewHolder hands each Pics item to that holder. Tapping a thumbnail opens
 * PicDetailActivity with the picture's id.
 */
package com.evvilio.sixpence.module.artist.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evvilio.sixpence.R;
import com.evvilio.sixpence.dao.Pics;
import com.evvilio.sixpence.module.artist.view.activity.PicDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class PicAdapter extends RecyclerView.Adapter<PicAdapter.BaseViewHolder> {

    /**
     * Starts empty and is never reassigned, so it is the only list that getItemCount and
     * onBindViewHolder read.
     */
    private List<Pics> dataList = new ArrayList<>();
    private Context mContext;
    public PicAdapter(Context context){
        this.mContext = context;
    }

    //替换所有数据
    public void replaceAll(List<Pics> list) {
        // Copies into the adapter's own list, so later changes to the caller's list don't show
        // until the next call. A null or empty list simply leaves the adapter empty.
        dataList.clear();
        if(list != null && list.size() > 0){
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public PicAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.one, parent, false);
        return new OneViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PicAdapter.BaseViewHolder holder, int position) {
        holder.setData(dataList.get(position));
    }


    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size(): 0;
    }

    /**
     * The base setData does nothing, which lets onBindViewHolder call setData without knowing the
     * concrete holder type.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View v) {
            super(v);
        }
        void setData(Pics data){}
    }

    private class OneViewHolder extends BaseViewHolder {
        private SimpleDraweeView ivImage;

        public OneViewHolder(View v) {
            super(v);
            ivImage = v.findViewById(R.id.ivImage);
            // Sizing happens once per holder rather than on every bind: on a 1080 px wide display
            // each image becomes 360 by 360 px. The cast needs the parent's context to be an
            // Activity, or construction throws ClassCastException.
            int widthPixels  = ((Activity)ivImage.getContext()).getWindowManager().getDefaultDisplay().getWidth();
            ViewGroup.LayoutParams layoutParam = ivImage.getLayoutParams();
            layoutParam.width  = widthPixels/3 ;
            layoutParam.height  = widthPixels/3 ;
            ivImage.setLayoutParams(layoutParam);
        }

        @Override
        void setData(Pics data) {
            // A null item is skipped, so the cell keeps whatever a recycled holder showed before.
            if (data != null) {
                ivImage.setImageURI(data.getThumbUrl());
                // The listener is replaced on each bind, so a tap always uses the id of the item
                // most recently bound to this cell.
                ivImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PicDetailActivity.show(mContext, data.getId());
                    }
                });
            }
        }
    }
}
