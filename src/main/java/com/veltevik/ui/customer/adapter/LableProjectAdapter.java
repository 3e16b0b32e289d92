/*
 * Shows selectable labels from DataDictionaryBean items. On each bind the item's select flag picks
 * the text colour and background shape, and a tap on the row container is passed to the
 * OptListener with the position. The adapter only reads isSelect, so for a row's look to change
 * the flag has to be updated elsewhere and the item bound again.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.DataDictionaryBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

import java.util.List;

//可选中的标签列表
public class LableProjectAdapter extends RecyclerviewBasicAdapter<DataDictionaryBean> {
    private OptListener optListener;

    public LableProjectAdapter(Context context, List<DataDictionaryBean> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, DataDictionaryBean listBean, final int position) {
        TextView textView = holder.getView(R.id.tv_lable);
        LinearLayout linearLayout = holder.getView(R.id.linear_lable);
        textView.setText(listBean.getLabel());
        // Both branches set colour and background, so a recycled view never keeps the style of the
        // row it showed before.
        if (listBean.isSelect()) {//选中
            textView.setTextColor(Color.parseColor("#C2242B"));
            textView.setBackgroundResource(R.drawable.shape27);
        } else {//未选
            textView.setTextColor(Color.parseColor("#212121"));
            textView.setBackgroundResource(R.drawable.shape26);
        }
        // The listener sits on the LinearLayout rather than on the text, so the whole row area is
        // the touch target.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,position);
            }
        });
    }
}
