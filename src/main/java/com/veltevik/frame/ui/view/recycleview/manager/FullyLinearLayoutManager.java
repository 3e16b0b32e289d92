package com.veltevik.frame.ui.view.recycleview.manager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * For a list inside a scrolling page: the list takes the height of all its rows and does not
 * scroll by itself.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
