/*
 * Adapts a typed list to the frame.widget wheel, which asks only for an item count and one string
 * per index. getItem renders an item through the subclass's bindView, keeps that single row view
 * for the next call, and reads its text. setData replaces the list and asks the linked wheel to
 * redraw.
 */
package com.veltevik.frame.ui.view.wheelview.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltevik.frame.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel items from a list: the wheel shows the text of the TextView bindView makes, else the
 * item itself.
 */
public abstract class BaseWheelAdapter<T> extends WheelView.WheelAdapter {
    /**
     * Starts empty, so the count is 0 before setData; setData stores the caller's list itself, not
     * a copy.
     */
    protected List<T> mList = new ArrayList<>();
    /**
     * Zero means unset: WheelView.setWheelAdapter applies the size only when it is positive.
     */
    private int wheelSize;
    private View row;

    protected abstract View bindView(int position, View convertView, ViewGroup parent);

    public void setData(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setWheelSize(int wheelSize) {
        this.wheelSize = wheelSize;
    }

    public int getWheelSize() {
        return wheelSize;
    }

    @Override
    protected int getItemCount() {
        return mList.size();
    }

    @Override
    protected String getItem(int index) {
        // Passing the previous row lets bindView reuse it; parent is null because no ViewGroup
        // exists here.
        row = bindView(index, row, null);
        return row instanceof TextView ? ((TextView) row).getText().toString() : String.valueOf(mList.get(index));
    }
}
