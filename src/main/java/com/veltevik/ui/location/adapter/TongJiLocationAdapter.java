/*
 * Binds each month-summary bean into a row layout that has date, time and status views. The status
 * view is hidden, the label goes into the date view and the value into the time view. A tap on the
 * row passes the bean, not its position, to the listener.
 */
package com.veltevik.ui.location.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.SelectAttendanceCollectBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

import java.util.List;

/**
 * One row of the month's attendance summary: the item's label and its value. A row tap reports
 * the row's bean.
 */
public class TongJiLocationAdapter extends RecyclerviewBasicAdapter<SelectAttendanceCollectBean> {

    /**
     * May be null, and then taps are ignored.
     */
    private OptListener optListener;

    public TongJiLocationAdapter(Context context, List<SelectAttendanceCollectBean> list, int layoutId, OptListener optListener) {
        super(context, list, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final SelectAttendanceCollectBean bean, int position) {
        TextView tvDate = holder.getView(R.id.tv_date);
        TextView tvTime = holder.getView(R.id.tv_time);
        // GONE rather than INVISIBLE, so the hidden status view takes no room in the row.
        holder.getView(R.id.tv_status).setVisibility(View.GONE);
        tvDate.setText(bean.getTypeLabel());
        tvTime.setText(bean.getValue());
        holder.getView(R.id.ll_lay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optListener != null) {
                    optListener.onOptClick(v, bean);
                }
            }
        });
    }
}
