/*
 * Passes creation, binding, counts and view types straight to the wrapped adapter and adds an
 * entrance animation on bind. lastPosition holds the highest position animated so far, so a row
 * animates only when it is bound beyond any position shown before.
 */
package com.veltevik.frame.ui.recycleview.anim.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps an adapter and slides each row in from the left the first time it is shown.
 */
@SuppressWarnings("unchecked")
public class SlideInLeftAnimationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final RecyclerView.Adapter adapter;
    private int lastPosition = -1;

    public SlideInLeftAnimationAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        adapter.onBindViewHolder(holder, position);
        // Scrolling back binds lower positions, which are not animated again; after rows 0 to 9
        // have appeared, rebinding row 4 skips the slide.
        if (position > lastPosition) {
            View view = holder.itemView;
            // Starts one screen width to the left and slides into place over 300 ms.
            view.setTranslationX(-view.getResources().getDisplayMetrics().widthPixels);
            view.animate().translationX(0).setDuration(300).start();
            lastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        // Observers are registered on the wrapped adapter too, so its own notify calls reach the
        // RecyclerView.
        super.registerAdapterDataObserver(observer);
        adapter.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        adapter.unregisterAdapterDataObserver(observer);
    }
}
