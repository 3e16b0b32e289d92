/*
 * Renders a row of day entries, each with a week label and a date. The entry whose position equals
 * index is drawn in red (255, 75, 94) and all others in black. A tap sends the row's position, not
 * the bean, to the OptListener. getIndex and setIndex expose the highlighted position.
 */
package com.veltevik.ui.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.order.model.PeriodBean;

import java.util.List;

public class PeriodListAdapter extends RecyclerviewBasicAdapter<PeriodBean> {
    private OptListener optListener;
    /**
     * Position of the highlighted entry; 0 highlights the first entry until it is changed.
     */
    private int index = 0;

    public PeriodListAdapter(Context mContext, List datas, int layoutId, OptListener optListener) {
        super(mContext, datas, layoutId);
        this.optListener = optListener;
    }


    @Override
    public void convert(ViewHolder holder, PeriodBean periodBean, final int position) {
        LinearLayout ll_week = (LinearLayout) holder.getView(R.id.ll_week);
        TextView tv_week_one = (TextView) holder.getView(R.id.tv_week_one);
        TextView tv_week_two = (TextView) holder.getView(R.id.tv_week_two);

        tv_week_one.setText(periodBean.getWeek());
        tv_week_two.setText(String.valueOf(periodBean.getDateTime()));

        if (index == position) {
            tv_week_one.setTextColor(Color.rgb(255, 75, 94));
            tv_week_two.setTextColor(Color.rgb(255, 75, 94));
        } else {
            tv_week_one.setTextColor(Color.rgb(0, 0, 0));
            tv_week_two.setTextColor(Color.rgb(0, 0, 0));
        }
        ll_week.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view, position);
            }
        });
    }

    public int getIndex() {
        return index;
    }

    /**
     * Only stores the position; rows change color when they are next bound, for example after the
     * caller notifies the adapter.
     */
    public void setIndex(int index) {
        this.index = index;
    }


}
