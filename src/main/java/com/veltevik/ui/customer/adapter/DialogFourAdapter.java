/*
 * Lists expense record type labels as tappable text. A tap sends the view and the row position to
 * the listener given in the constructor.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.home.ExpenseRecodeypeBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

import java.util.List;

/**
 * 简介: 列表适配器
 */
public class DialogFourAdapter extends RecyclerviewBasicAdapter<ExpenseRecodeypeBean> {


    private OptListener optListener;

    public DialogFourAdapter(Context context, List<ExpenseRecodeypeBean> dataSource, int layoutId, OptListener optListener) {
        super(context, dataSource, layoutId);
        this.optListener = optListener;

    }

    @Override
    public void convert(ViewHolder holder, ExpenseRecodeypeBean employee, final int position) {

        TextView tv_type = holder.getView(R.id.tv_type44);


        // Concatenating with the empty string turns a null label into the text "null" instead of
        // passing null to setText.
        tv_type.setText("" + employee.getLabel());

        tv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when this row was bound.
                optListener.onOptClick(v, position);
            }
        });
    }
}
