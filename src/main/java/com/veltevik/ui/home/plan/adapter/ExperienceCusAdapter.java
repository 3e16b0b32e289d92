/*
 * Binds one trial-customer row with name, rank, remark and avatar. The row body, the call icon and
 * the message icon each forward the same customer bean to the listener. The listener can only tell
 * the three actions apart by the clicked view. Missing rank or remark show a placeholder, and a
 * missing avatar falls back to a bundled default picture.
 */
package com.veltevik.ui.home.plan.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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

public class ExperienceCusAdapter extends RecyclerviewBasicAdapter<NewCusBean> {

    private OptListener optListener;

    public ExperienceCusAdapter(Context context, List datas, int layoutId,OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener= optListener;
    }

    @Override
    public void convert(ViewHolder holder, final NewCusBean consumerBean, int position) {
        ImageView iv_call=(ImageView)holder.getView(R.id.iv_call);
        ImageView iv_message=(ImageView)holder.getView(R.id.iv_message);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        tv_name.setText(consumerBean.getCustomerName());
        LinearLayout ll_buyer=holder.getView(R.id.ll_buyer);
        SimpleDraweeView simpleDraweeView= (SimpleDraweeView) holder.getView(R.id.simpleDraweeView);
        TextView tv_rank=holder.getView(R.id.tv_rank);

        // A null rank or remark shows a placeholder rather than an empty field, and it also
        // overwrites text left from a recycled row.
        if(consumerBean.getRankName()==null){
            tv_rank.setText("无");
        }else {
            tv_rank.setText(consumerBean.getRankName());
        }
        TextView tv_remark=holder.getView(R.id.tv_remark);

        if(consumerBean.getRemark()==null) {
            tv_remark.setText("无");
        }else {
            tv_remark.setText(consumerBean.getRemark());
        }

        String path=consumerBean.getCustomerHeader();
        // Unlike the other row adapters, an empty path loads the local default picture instead of
        // clearing the image.
        if(!TextUtils.isEmpty(path )){
            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE+path);
            simpleDraweeView.setImageURI(uri);
        }else {
            simpleDraweeView.setImageResource(R.drawable.default_pic);
        }
        // All three handlers pass the same bean, so the listener branches on the view to decide
        // between opening details, calling or messaging.
        ll_buyer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view,consumerBean);
            }
        });
        iv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view,consumerBean);
            }
        });
        iv_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view,consumerBean);
            }
        });
    }

    private String solvePriceType(double price) {
        DecimalFormat df = new DecimalFormat("#.##");
        df.setMinimumFractionDigits(2);
        df.setMaximumFractionDigits(2);
        return df.format(price);
    }
}
