/*
 * Gives a RecyclerView click and long-click callbacks for its rows. Listeners are put on each
 * child view as it attaches and removed as it detaches. addTo() keeps one instance per
 * RecyclerView in a weak map, so repeated calls share the listeners set on it. The setters return
 * the instance for chaining.
 */
package com.veltevik.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Click and long-click listeners for the rows of a RecyclerView.
 */
public class ItemClickSupport {

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClicked(RecyclerView recyclerView, int position, View v);
    }

    private static final Map<RecyclerView, ItemClickSupport> SUPPORTS = new WeakHashMap<>();
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    private ItemClickSupport(final RecyclerView recyclerView) {
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // The listener field is read at tap time, so a listener set after rows are shown
                // still takes effect. getChildAdapterPosition gives RecyclerView.NO_POSITION (-1)
                // for a row being removed, and that value is passed on unchanged.
                view.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClicked(recyclerView, recyclerView.getChildAdapterPosition(v), v);
                    }
                });
                // With no long-click listener this returns false, so the long press is not
                // consumed.
                view.setOnLongClickListener(v -> onItemLongClickListener != null
                        && onItemLongClickListener.onItemLongClicked(recyclerView, recyclerView.getChildAdapterPosition(v), v));
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // A detached, recycled view carries no listeners until it is attached again.
                view.setOnClickListener(null);
                view.setOnLongClickListener(null);
            }
        });
    }

    public static ItemClickSupport addTo(RecyclerView recyclerView) {
        ItemClickSupport support = SUPPORTS.get(recyclerView);
        // Only the first call for a RecyclerView adds the attach listener, so later calls never
        // add it twice.
        if (support == null) {
            support = new ItemClickSupport(recyclerView);
            SUPPORTS.put(recyclerView, support);
        }
        return support;
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }

    public ItemClickSupport setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
        return this;
    }
}
