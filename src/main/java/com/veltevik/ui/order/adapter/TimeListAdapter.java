/*
 * Renders reservation time slots. A slot whose ifReserve is 1 is greyed out and marked not
 * clickable on its bean. Other slots are marked clickable and turn red when their bean reports
 * isSelectNow, or white otherwise. Every slot forwards its position to the OptListener on tap.
 */
package com.veltevik.ui.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.order.model.ReserveTimeBean;

import java.util.List;

public class TimeListAdapter extends RecyclerviewBasicAdapter<ReserveTimeBean> {
    private OptListener optListener;
    private int index=0;
    public TimeListAdapter(Context mContext, List datas, int layoutId, OptListener optListener) {
        super(mContext, datas, layoutId);
        this.optListener=optListener;
    }


    @Override
    public void convert(ViewHolder holder, ReserveTimeBean reserveTimeBean, final int position) {
        RelativeLayout ll_time=(RelativeLayout)holder.getView(R.id.ll_time);
        TextView tv_time=(TextView)holder.getView(R.id.tv_time);
        ImageView iv=(ImageView)holder.getView(R.id.iv);
        tv_time.setText(reserveTimeBean.getTime());
        reserveTimeBean.getIfEnd();
        // Binding writes back to the bean: setClick records whether the slot may be chosen, and
        // this flag is set only here, when the slot is displayed.
        int isReserve = reserveTimeBean.getIfReserve();


        if (isReserve == 1) { //不能选中
            reserveTimeBean.setClick(false);//不能点击
            iv.setVisibility(View.VISIBLE);
            ll_time.setBackgroundColor(Color.rgb(153, 153, 153));
            iv.setVisibility(View.INVISIBLE);
        } else {
            reserveTimeBean.setClick(true);
            iv.setVisibility(View.INVISIBLE);
            //根据当前选中的改变状态

            boolean isSelectNow = reserveTimeBean.isSelectNow();
            // The red highlight depends only on the bean's isSelectNow flag, so changing the
            // selection means updating the beans and rebinding their rows.
            if (isSelectNow) {
                ll_time.setBackgroundColor(Color.rgb(255, 75, 94));
            }else {
                ll_time.setBackgroundColor(Color.rgb(255, 255, 255));
            }
        }
        // The listener is attached to reserved slots too; the receiver gets only the position and
        // can tell them apart by the click flag set above.
        ll_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view,position);

            }
        });
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index){
        this.index=index;
    }

}
