/*
 * Binds each PlanBean to one row of a monthly plan list. The title comes from the month and the
 * planned figures are shown as given. Finished figures fall back to "0.0" or "0" when empty, and a
 * status block is driven by the approval status. The base adapter calls convert for each bound row
 * with that row's bean. Clicks on the detail area and on the summary button both reach the
 * constructor's OptListener with the same bean, so the view argument is the only thing that tells
 * the two apart.
 */
package com.veltevik.ui.home.plan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.plan.model.PlanBean;

import java.util.List;

/**
 * 我的计划、工作总结列表适配器
 */

public class PlanAdapter extends RecyclerviewBasicAdapter<PlanBean> {
    /**
     * Receives every click from every row; the constructor is its only setter.
     */
    private OptListener optListener;

    public PlanAdapter(Context context, List datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final PlanBean planBean, int position) {
        LinearLayout ll_lay = holder.getView(R.id.ll_plan_details);
        TextView tv_plan_title = holder.getView(R.id.tv_plan_title);
        ImageView iv_finish_state = holder.getView(R.id.iv_finish_state);
        TextView tv_finish_state = holder.getView(R.id.tv_finish_state);
        Button btn_summary = holder.getView(R.id.btn_summary);
        LinearLayout ll_state = holder.getView(R.id.ll_state);
        TextView tv_plan_target = holder.getView(R.id.tv_plan_target);
        TextView tv_plan_referral_people = holder.getView(R.id.tv_plan_referral_people);
        TextView tv_plan_finish_money = holder.getView(R.id.tv_plan_finish_money);
        TextView tv_plan_finish_customer = holder.getView(R.id.tv_plan_finish_customer);

        // The title appends " 月度计划" (monthly plan) to the raw month value, so month 7 gives "7
        // 月度计划".
        tv_plan_title.setText(planBean.getMonth() + " 月度计划");
        tv_plan_target.setText(planBean.getPlanTotalPerformance());
        tv_plan_referral_people.setText(planBean.getPlanTotalIntroduce());

        // TextUtils.isEmpty is true for both null and "", so a missing finished performance shows
        // "0.0" rather than a blank.
        if (TextUtils.isEmpty(planBean.getFinishTotalPerformance())) {
            tv_plan_finish_money.setText("0.0");
        } else {
            tv_plan_finish_money.setText(planBean.getFinishTotalPerformance());
        }

        if (TextUtils.isEmpty(planBean.getFinishTotalIntroduce())) {
            tv_plan_finish_customer.setText("0");
        } else {
            tv_plan_finish_customer.setText(planBean.getFinishTotalIntroduce());
        }


        //  1——待提交，2——已完成，3——未完成
        if (!TextUtils.isEmpty(planBean.getApproveStatus())) {
            // Whenever a status is present, the button and the status block both start hidden, so
            // each branch below only reveals what it needs. Statuses 0 and 4, and any value not
            // listed, end with both hidden.
            btn_summary.setVisibility(View.GONE);
            ll_state.setVisibility(View.GONE);

            // The status must be a numeric string for Integer.valueOf, e.g. "2" selects the
            // completed branch.
            int state = Integer.valueOf(planBean.getApproveStatus());
            if (state == 0) {
                btn_summary.setVisibility(View.GONE);

            } else if (state == 1) {
                // Pending submission: only the summary button is shown.
                btn_summary.setVisibility(View.VISIBLE);
                ll_state.setVisibility(View.GONE);

            } else if (state == 2) {
                btn_summary.setVisibility(View.GONE);
                // Completed and not completed both show the status block and differ only in text,
                // icon and colour: amber for completed, dark grey for not completed.
                ll_state.setVisibility(View.VISIBLE);
                tv_finish_state.setText("已完成");
                iv_finish_state.setBackgroundResource(R.drawable.paln_finish);
                tv_finish_state.setTextColor(Color.rgb(255, 177, 0));

            } else if (state == 3) {
                btn_summary.setVisibility(View.GONE);
                ll_state.setVisibility(View.VISIBLE);
                tv_finish_state.setText("未完成");
                iv_finish_state.setBackgroundResource(R.drawable.paln_finish_no);
                tv_finish_state.setTextColor(Color.rgb(51, 51, 51));

            } else if (state == 4) {
                btn_summary.setVisibility(View.GONE);

            }
        }


        ll_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view, planBean);
            }
        });

        btn_summary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view, planBean);
            }
        });

    }


}
