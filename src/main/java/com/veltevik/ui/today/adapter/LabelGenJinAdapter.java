/*
 * Fills one row per TailLabelListBean by writing its label into tv_label of the layout given at
 * construction; it has no click handling.
 */
package com.veltevik.ui.today.adapter;

import android.content.Context;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.customer.TailLabelListBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;

import java.util.List;

/**
 * Shows each tail label's text.
 */
public class LabelGenJinAdapter extends RecyclerviewBasicAdapter<TailLabelListBean> {
    public LabelGenJinAdapter(Context context, List<TailLabelListBean> listData, int layoutId) {
        super(context, listData, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, TailLabelListBean entity, int position) {
        // The layout passed to the constructor must contain tv_label.
        TextView tv_label = (TextView) holder.getView(R.id.tv_label);
        tv_label.setText(entity.getLabel());
    }
}
