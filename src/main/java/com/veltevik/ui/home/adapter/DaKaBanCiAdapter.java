/*
 * Binds a list of shift entries into rows, each showing the entry's name, start time and end time,
 * and styles every row from its selected flag. convert runs for each bound row. It picks the
 * pressed background and highlight text color when the bean is selected, and the normal ones
 * otherwise. It then attaches a click listener that hands the row's view and position to the
 * OptListener given at construction. The selection itself lives in the beans; this adapter only
 * reads it.
 */
package com.veltevik.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.SelectWorkdTimeListBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class DaKaBanCiAdapter extends RecyclerviewBasicAdapter<SelectWorkdTimeListBean> {

    /**
     * Receives row taps; it may be null, in which case taps are ignored.
     */
    private OptListener optListener;

    public DaKaBanCiAdapter(Context context, List<SelectWorkdTimeListBean> dataList, int layoutId, OptListener optListener) {
        super(context, dataList, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, SelectWorkdTimeListBean bean, final int position) {
        TextView tv_ban_start_time = holder.getView(R.id.tv_ban_start_time);
        TextView tv_ban_end_time = holder.getView(R.id.tv_ban_end_time);
        TextView tv_ban = holder.getView(R.id.tv_ban);
        TextView tv = holder.getView(R.id.tv_ban);
        LinearLayout linear_ban_bg = holder.getView(R.id.linear_ban_bg);

        // Both branches set the background and every text color, so a recycled row never keeps the
        // look of the item it showed before.
        if (bean.isSelect()){
            linear_ban_bg.setBackgroundResource(R.drawable.shape_banci_press);
            tv.setTextColor(Color.parseColor("#BC3E3F"));
            tv_ban_start_time.setTextColor(Color.parseColor("#BC3E3F"));
            tv_ban_end_time.setTextColor(Color.parseColor("#BC3E3F"));
            tv_ban.setTextColor(Color.parseColor("#BC3E3F"));
        }else{
            linear_ban_bg.setBackgroundResource(R.drawable.shape_banci_normal);
            tv_ban_start_time.setTextColor(Color.parseColor("#212121"));
            tv_ban_end_time.setTextColor(Color.parseColor("#212121"));
            tv_ban.setTextColor(Color.parseColor("#212121"));
            tv.setTextColor(Color.parseColor("#212121"));
        }
        tv_ban.setText(bean.getName());
        tv_ban_start_time.setText(bean.getStartWorkTime());
        tv_ban_end_time.setText(bean.getEndWorkTime());


        // The position passed on is the one captured when this row was bound.
        linear_ban_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optListener != null) {
                    optListener.onOptClick(v, position);
                }
            }
        });
    }

}
