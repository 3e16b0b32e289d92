/*
 * Read-only label list: each TailLabelListBean's label is shown with one fixed text colour and the
 * unselected background shape, and no click handling is attached.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.customer.TailLabelListBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

import java.util.List;

//只读的标签列表
public class LableProjectAdapter2 extends RecyclerviewBasicAdapter<TailLabelListBean> {
    private OptListener optListener;

    public LableProjectAdapter2(Context context, List<TailLabelListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, TailLabelListBean listBean, final int position) {
        TextView textView = holder.getView(R.id.tv_lable);
        String label = listBean.getLabel();
        // Colour and background are set on every bind, even though they never vary, so every row
        // looks like an unselected label whatever view it reuses.
        textView.setTextColor(Color.parseColor("#212121"));
        textView.setBackgroundResource(R.drawable.shape26);
        textView.setText(label);
    }
}
