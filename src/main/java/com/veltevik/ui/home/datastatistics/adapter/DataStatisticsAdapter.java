/*
 * Binds RankBean rows into a list whose first row is a summary and whose later rows are ranks.
 * Position 0 shows its rank and customer count and forwards taps on its container to the listener.
 * Every other position shows its count plus a progress bar scaled against the count taken from
 * position 0. The field totalCus is the only state the rows share, so later rows read whatever the
 * latest bind of position 0 stored.
 */
package com.veltevik.ui.home.datastatistics.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.frame.ui.view.recycleview.adapter.RecyclerviewBasicAdapterNew;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.customer.model.RankBean;

import java.util.List;

/**
 * 顾客
 */
public class DataStatisticsAdapter extends RecyclerviewBasicAdapterNew<RankBean> {
    /**
     * Receives the summary row's taps, with the clicked view and that row's RankBean.
     */
    private OptListener optListener;
    /**
     * Customer count of the row at position 0, kept as text; stays null until that row has been
     * bound.
     */
    private String totalCus;
    public DataStatisticsAdapter(Context context, List<RankBean> datas, int resId, OptListener optListener) {
        super(context, datas, resId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final RankBean rankBean, int position) {

        if (position==0) {
            LinearLayout ll_my_customer = (LinearLayout) holder.getView(R.id.ll_my_customer);
            TextView tv_name = (TextView) holder.getView(R.id.tv_name);
            TextView tv_customer_num = (TextView) holder.getView(R.id.tv_customer_num);

            // Saved so later rows can use this count as the denominator of their progress.
            totalCus = rankBean.getCustomerCount();
            tv_name.setText(rankBean.getRank());
            tv_customer_num.setText(rankBean.getCustomerCount()+"个");
            ll_my_customer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    optListener.onOptClick(view, rankBean);
                }
            });
        } else {
            TextView tv_cus_type = (TextView) holder.getView(R.id.tv_cus_type);
            TextView tv_num = (TextView) holder.getView(R.id.tv_num);
            ProgressBar progress_bar = (ProgressBar) holder.getView(R.id.progress_bar);
            //更新progress

            int progress = calculProgress(totalCus,rankBean.getCustomerCount());
            progress_bar.setProgress(progress);
            tv_cus_type.setText(rankBean.getRank());
            tv_num.setText(rankBean.getCustomerCount()+"个");
        }
    }
    /**
     * @Description 进度计算
     * @param total,used
     */
    private int calculProgress(String total, String used) {
        // Parses both strings and returns used/total times 10000, truncated toward zero: total
        // "200" and used "50" give (50/200)*10000 = 2500. A null or unparseable string throws
        // inside the try and leaves p at 0.
        double t,s;int p = 0;
        try {
            t = Double.parseDouble(total);
            s = Double.parseDouble(used);
            p = (int) ((s / t) * 10000);
        } catch (Exception e) {
            //此处的异常只是针对于计算progress时进行捕获
        }

        return p;
    }
}
