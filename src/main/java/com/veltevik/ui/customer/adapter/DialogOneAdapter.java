/*
 * Lists customer type options as tappable text made of the label followed by the count. A tap
 * sends the view and the row position to the listener given in the constructor.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.customer.CustomerTypeListBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

import java.util.List;

/**
 * 简介: 列表适配器
 */
public class DialogOneAdapter extends RecyclerviewBasicAdapter<CustomerTypeListBean> {


    private OptListener optListener;

    public DialogOneAdapter(Context context, List<CustomerTypeListBean> dataSource, int layoutId,OptListener optListener) {
        super(context, dataSource, layoutId);
        this.optListener = optListener;

    }

    @Override
    public void convert(ViewHolder holder, CustomerTypeListBean employee, final int position) {

        TextView tv_type = holder.getView(R.id.tv_type);


        // Label and count are joined with no separator, so a label "L" and a count of 5 show "L5";
        // a null part shows as "null".
        tv_type.setText(""+employee.getLabel()+employee.getNum());

        tv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when this row was bound.
                optListener.onOptClick(v,position);
            }
        });
    }
}
