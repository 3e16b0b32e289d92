/*
 * Binds each ReserveTimeList row to a time label, a status icon and a status text. A tap on the
 * row is forwarded to optListener with the row's position, and the caller decides what the tap
 * does.
 */
package com.veltevik.ui.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.user.ReserveTimeList;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class ReserveTimeListAdapter extends RecyclerviewBasicAdapter<ReserveTimeList> {

    private Context context;
    private OptListener optListener;

    public ReserveTimeListAdapter(Context context, List<ReserveTimeList> mDatas, int layoutId, OptListener optListener) {
        super(context, mDatas, layoutId);
        this.context = context;
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, ReserveTimeList reserveTimeList, final int position) {
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.linear);
        TextView tv1 = (TextView) holder.getView(R.id.tv1);
        TextView tv2 = (TextView) holder.getView(R.id.tv2);
        ImageView iv = (ImageView) holder.getView(R.id.iv);
        tv1.setText(reserveTimeList.getTime());

        // The checks run in a fixed order. An ended slot shows 已经结束 even if it is also reserved or
        // selected, and a reserved slot outranks a selected one. Only a slot with none of the
        // three flags shows 待选择.
        if (reserveTimeList.isIfEnd()) {
            iv.setBackgroundResource(R.drawable.over);
            tv2.setText("已经结束");
        } else if (reserveTimeList.isIfReserve()) {
            iv.setBackgroundResource(R.drawable.select_fill);
            tv2.setText("已预约");
        } else if (reserveTimeList.isSelect()) {
            iv.setBackgroundResource(R.drawable.select_yes);
            tv2.setText("已选择");
        } else {
            iv.setBackgroundResource(R.drawable.select_no);
            tv2.setText("待选择");
        }

        // A new listener replaces the previous one on every bind, so a recycled row reports the
        // position from its latest bind.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
            }
        });
    }
}
