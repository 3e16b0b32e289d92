/*
 * Renders each String of the inherited mList as one wheel row, using the select_time_item layout
 * and writing the text into its tv_date TextView.
 */
package com.veltevik.ui.commen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.frame.ui.view.wheelview.adapter.BaseWheelAdapter;

public class SelectWheelAdapter extends BaseWheelAdapter<String> {

    private Context mContext;
    public  SelectWheelAdapter(Context context){
        this.mContext = context;
    }

    @Override
    protected View bindView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.select_time_item,null);
        // The freshly inflated view is used only when no recycled convertView is passed in;
        // otherwise the recycled view is filled.
        if(convertView == null){
            convertView = view;
        }
        TextView tvDate = ((TextView) convertView
                .findViewById(R.id.tv_date));
        tvDate.setText(mList.get(position));
        return  convertView;
    }
}
