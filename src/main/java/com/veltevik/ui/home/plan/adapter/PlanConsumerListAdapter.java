/*
 * Binds each ConsumerBean to a customer row showing avatar, rank name, planned performance and
 * planned introductions, each with a fallback when empty. Avatar paths are relative and get the
 * shared picture prefix from Constants. A tap on the row passes only the customer id, not the
 * bean, to the OptListener.
 */
package com.veltevik.ui.home.plan.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.plan.model.ConsumerBean;
import com.veltevik.util.Constants;

import java.util.List;

public class PlanConsumerListAdapter extends RecyclerviewBasicAdapter<ConsumerBean> {
    private OptListener optListener;

    public PlanConsumerListAdapter(Context context, List datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final ConsumerBean consumerBean, int position) {
        LinearLayout ll_lay = holder.getView(R.id.ll_lay);
        TextView et_money = holder.getView(R.id.et_money);
        TextView et_people = holder.getView(R.id.et_people);
        TextView tv_grade = holder.getView(R.id.tv_grade);
        TextView tv_name = holder.getView(R.id.tv_name);
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.simpleDraweeView);

        String path = consumerBean.getCustomerHeader();
        if (!TextUtils.isEmpty(path)) {
            // The stored path is appended directly to Constants.IP_PORT_DEFAULT_PICTURE, so it is
            // expected to carry no host of its own.
            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + path);
            simpleDraweeView.setImageURI(uri);
        } else {
            // Setting an empty URI when there is no path replaces whatever image a recycled row
            // showed before.
            simpleDraweeView.setImageURI("");
        }

        // Customers without a rank show "暂无分类" (no category yet).
        if (TextUtils.isEmpty(consumerBean.getRankName())) {
            tv_grade.setText("暂无分类");
        } else {
            tv_grade.setText(consumerBean.getRankName());
        }

        // An empty planned performance shows "0.0" and empty planned introductions show "0",
        // matching the fallbacks in PlanAdapter.
        if (TextUtils.isEmpty(consumerBean.getPlanPerformance())) {
            et_money.setText("0.0");
        } else {
            et_money.setText(consumerBean.getPlanPerformance());
        }

        if (TextUtils.isEmpty(consumerBean.getPlanIntroduce())) {
            et_people.setText("0");
        } else {
            et_people.setText(consumerBean.getPlanIntroduce());
        }

        tv_name.setText(consumerBean.getCustomerName());

        ll_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the id value itself, so its handler works with customer
                // ids rather than ConsumerBean objects.
                optListener.onOptClick(v, consumerBean.getCustomerId());
            }
        });

    }


}
