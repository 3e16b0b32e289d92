/*
 * Shows each list item on the wheel as the String.valueOf text of a TextView.
 */
package com.veltevik.frame.ui.view.wheelview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ArrayWheelAdapter<T> extends BaseWheelAdapter<T> {
    private final Context context;

    public ArrayWheelAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected View bindView(int position, View convertView, ViewGroup parent) {
        // BaseWheelAdapter.getItem passes back the row made on the previous call, so after the
        // first item the same TextView is reused and no new view is made.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setText(String.valueOf(mList.get(position)));
        return view;
    }
}
