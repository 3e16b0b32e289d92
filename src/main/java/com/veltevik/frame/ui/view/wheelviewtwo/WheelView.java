/*
 * Adds setter names and a list of change listeners to the base picker wheel. Each time the user
 * settles the wheel on a new item, the base class's listener hears of it first. Every added
 * listener follows, in the order it was added.
 */
package com.veltevik.frame.ui.view.wheelviewtwo;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker wheel of frame.widget; its adapters extend WheelView.WheelAdapter.
 */
public class WheelView extends com.veltevik.frame.widget.WheelView {
    /**
     * Listeners cannot be removed, and adding the same one twice makes it run twice.
     */
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewAdapter(WheelAdapter adapter) {
        setAdapter(adapter);
    }

    public void setVisibleItems(int count) {
        setVisibleItemCount(count);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    @Override
    protected void onSelected(int oldIndex, int index) {
        // Calling super keeps the base class's single OnItemSelectedListener working.
        super.onSelected(oldIndex, index);
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, oldIndex, index);
        }
    }
}
