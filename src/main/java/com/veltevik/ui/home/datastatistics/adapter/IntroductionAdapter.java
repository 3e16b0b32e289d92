/*
 * Binds NewCusBean rows for two referral views, chosen by the flag passed at construction. In
 * "introduction" mode each row shows a sentence naming who referred the customer; in
 * "introductionSource" mode it shows the referral-count block instead. Both texts are filled on
 * every bind whatever the mode, and only their visibility differs. Name, rank, remark and an
 * avatar built from the header path complete each row.
 */
package com.veltevik.ui.home.datastatistics.adapter;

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
import com.veltevik.logic.order.model.NewCusBean;
import com.veltevik.util.Constants;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 介绍信息
 */

public class IntroductionAdapter extends RecyclerviewBasicAdapter<NewCusBean> {
    private OptListener optListener;
    /**
     * Fixed for the adapter's life, so every row gets the same visibility choice.
     */
    private String flag;
    public IntroductionAdapter(Context context, List datas, int resId ,OptListener optListener, String flag) {
        super(context, datas, resId);
        this.optListener = optListener;
        this.flag = flag;
    }

    @Override
    public void convert(ViewHolder holder, final NewCusBean consumerBean, int position) {
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.getView(R.id.simpleDraweeView);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        TextView tv_rank = (TextView) holder.getView(R.id.tv_rank);
        TextView tv_remark = (TextView) holder.getView(R.id.tv_remark);

        LinearLayout ll_introduce_source = (LinearLayout) holder.getView(R.id.ll_introduce_source);
        TextView tv_num = (TextView) holder.getView(R.id.tv_num);
        TextView tv_introduction = (TextView) holder.getView(R.id.tv_introduction);

        // Any other flag value, including null, touches neither view, leaving whatever visibility
        // the layout or a recycled holder already had.
        if ("introduction".equals(flag)) {//扫码介绍时
            ll_introduce_source.setVisibility(View.GONE);
            tv_introduction.setVisibility(View.VISIBLE);
        } else if ("introductionSource".equals(flag)) {//被介绍来源
            ll_introduce_source.setVisibility(View.VISIBLE);
            tv_introduction.setVisibility(View.GONE);
        }

        tv_remark.setText(consumerBean.getRemark());
        tv_rank.setText(consumerBean.getRankName());
        tv_name.setText(consumerBean.getCustomerName());

        //介绍来源
        tv_num.setText(consumerBean.getReferrerNum());
        tv_introduction.setText("由"+consumerBean.getReferrerShopCustomerName()+"介绍");

        String path = consumerBean.getCustomerHeader();
        // A null or empty path takes the else branch and sets an empty string in place of a
        // picture address.
        if (!TextUtils.isEmpty(path)) {
            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + path);
            simpleDraweeView.setImageURI(uri);
        } else {
            simpleDraweeView.setImageURI("");
        }


    }
    /**
     * @Description 根据规则转义金额
     * @param price
     */
    private String solvePriceType(double price) {
        // Always gives exactly two decimals without grouping, for example 7 gives "7.00" and 0.125
        // is rounded to two places.
        DecimalFormat df = new DecimalFormat("#.##");
        df.setMinimumFractionDigits(2);                                                                                  //设置小数位数
        df.setMaximumFractionDigits(2);
        return df.format(price);
    }

}
