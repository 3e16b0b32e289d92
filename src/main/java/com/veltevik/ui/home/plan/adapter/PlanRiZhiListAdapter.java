/*
 * Binds each TodaySummeryBean to a daily work-log row. The row shows the day string, with the day
 * performance as the first figure and the new-experience value as the second. Each figure falls
 * back to "0" when null or empty. Only the "look" button is clickable, and it hands the whole bean
 * to the OptListener.
 */
package com.veltevik.ui.home.plan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
public class PlanRiZhiListAdapter extends RecyclerviewBasicAdapter<TodaySummeryBean> {
    private OptListener optListener;

    public PlanRiZhiListAdapter(Context context, List datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final TodaySummeryBean todaySummeryBean, int position) {
        TextView tv_date = holder.getView(R.id.tv_date);
        tv_date.setText(todaySummeryBean.getDay());

        TextView tv_plan_one = holder.getView(R.id.tv_plan_one);
        TextView tv_plan_two = holder.getView(R.id.tv_plan_two);
        // Despite the local name, this holds getNewExperience and feeds tv_plan_two, while the day
        // performance feeds tv_plan_one.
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

        // Passing the bean gives the receiver the day and both figures without another lookup.
        Button btn_look = holder.getView(R.id.btn_look);
        btn_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view, todaySummeryBean);
            }
        });
    }
}
