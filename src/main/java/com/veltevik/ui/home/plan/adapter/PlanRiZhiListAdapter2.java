/*
 * Same binding as PlanRiZhiListAdapter: the day, the day performance in the first figure and the
 * new-experience value in the second, with "0" for empty values. The click target here is the
 * whole row ll_lay rather than a button. The layout passed in therefore needs ll_lay, and btn_look
 * is never looked up.
 */
package com.veltevik.ui.home.plan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.plan.model.TodaySummeryBean;

import java.util.List;

/**
 * 工作日志适配器
 */
public class PlanRiZhiListAdapter2 extends RecyclerviewBasicAdapter<TodaySummeryBean> {
    private OptListener optListener;

    public PlanRiZhiListAdapter2(Context context, List datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final TodaySummeryBean todaySummeryBean, int position) {
        TextView tv_date = holder.getView(R.id.tv_date);
        tv_date.setText(todaySummeryBean.getDay());

        TextView tv_plan_one = holder.getView(R.id.tv_plan_one);
        TextView tv_plan_two = holder.getView(R.id.tv_plan_two);
        LinearLayout ll_lay = holder.getView(R.id.ll_lay);

        // The new-experience value goes to tv_plan_two and the day performance to tv_plan_one, the
        // same as in the button-based adapter.
        String transaction = todaySummeryBean.getNewExperience();
        String dayPerformance = todaySummeryBean.getDayPerformance();

        if (TextUtils.isEmpty(transaction)) {
            tv_plan_two.setText("0");
        } else {
            tv_plan_two.setText(transaction);
        }

        if (TextUtils.isEmpty(dayPerformance)) {
            tv_plan_one.setText("0");
        } else {
            tv_plan_one.setText(dayPerformance);
        }

        // Tapping anywhere on the row passes the bean to the listener.
        ll_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view, todaySummeryBean);
            }
        });
    }
}
