// A small replacement for AndroidSwipeLayout's RecyclerSwipeAdapter, written for this project
// because the library is not served. Only what the project uses is here.
package com.daimajia.swipe.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;

import java.util.List;

/**
 * RecyclerView adapter for rows that are SwipeLayouts. A row starts closed each time it is bound,
 * so a reused row does not keep another item's open state.
 */
public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract int getSwipeLayoutResourceId(int position);

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        if (holder.itemView instanceof SwipeLayout) {
            ((SwipeLayout) holder.itemView).close();
        }
        super.onBindViewHolder(holder, position, payloads);
    }
}
