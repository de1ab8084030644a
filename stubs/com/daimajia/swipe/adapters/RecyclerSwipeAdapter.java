// A small replacement for AndroidSwipeLayout's RecyclerSwipeAdapter, written for this project
// because the library is not served. Only what the project uses is here.
package com.daimajia.swipe.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.swipe.SwipeLayout;

import java.util.List;

/**
 * RecyclerView adapter for rows holding a SwipeLayout. A row starts closed each time it is bound,
 * so a reused row does not keep another item's open state.
 */
public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract int getSwipeLayoutResourceId(int position);

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        SwipeLayout swipeLayout = findSwipeLayout(holder.itemView);
        if (swipeLayout != null) {
            swipeLayout.close();
        }
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * The view itself when it is a SwipeLayout, else the first one inside it, or null.
     */
    private static SwipeLayout findSwipeLayout(View view) {
        if (view instanceof SwipeLayout) {
            return (SwipeLayout) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SwipeLayout found = findSwipeLayout(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
