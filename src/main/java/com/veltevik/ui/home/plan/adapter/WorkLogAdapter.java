/*
 * Binds TodaySummeryBean rows for a work log with a month header. The header shows on the first
 * row and wherever a row's month differs from the row before it, so entries must arrive grouped by
 * month to get one header per month. Each row shows the day, the day performance and the
 * new-experience value, with "0" for empty figures. The "look" button hands the bean to the
 * OptListener.
 */
package com.veltevik.ui.home.plan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
public class WorkLogAdapter extends RecyclerviewBasicAdapter<TodaySummeryBean> {
    private OptListener optListener;
    /**
     * Keeps the constructor's list so convert can read the previous entry; it must be the list
     * rows are bound from, in the same order.
     */
    private List<TodaySummeryBean> datas;

    public WorkLogAdapter(Context context, List datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.datas = datas;
    }

    @Override
    public void convert(ViewHolder holder, final TodaySummeryBean todaySummeryBean, int position) {
        LinearLayout ll_month = holder.getView(R.id.ll_month);
        TextView tv_month = holder.getView(R.id.tv_month);
        TextView tv_date = holder.getView(R.id.tv_date);
        tv_date.setText(todaySummeryBean.getDay());

        TextView tv_plan_one = holder.getView(R.id.tv_plan_one);
        TextView tv_plan_two = holder.getView(R.id.tv_plan_two);

        String transaction = todaySummeryBean.getNewExperience();
        String dayPerformance = todaySummeryBean.getDayPerformance();

        // 与上一条同月时隐藏月份栏
        if (position > 0) {
            // The day is split on "-" and element 1 is compared, so for a year-month-day string
            // the month part decides. A day with no "-" throws ArrayIndexOutOfBoundsException.
            String month = todaySummeryBean.getDay().split("-")[1];
            String previousMonth = datas.get(position - 1).getDay().split("-")[1];
            if (month.equals(previousMonth)) {
                ll_month.setVisibility(View.GONE);
            } else {
                ll_month.setVisibility(View.VISIBLE);
            }
        } else {
            // The first row has no predecessor, so it always shows the header.
            ll_month.setVisibility(View.VISIBLE);
        }
        // The header text is the full day string, not just the month.
        tv_month.setText(todaySummeryBean.getDay());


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

        Button btn_look = holder.getView(R.id.btn_look);
        btn_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view, todaySummeryBean);
            }
        });
    }
}
