package com.veltevik.frame.ui.view.recycleview.manager;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * For a grid inside a scrolling page: the grid takes the height of all its rows and does not
 * scroll by itself.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
