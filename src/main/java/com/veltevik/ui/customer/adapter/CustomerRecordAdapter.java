/*
 * Binds customer order rows: order number and time, project name, a price text chosen by price
 * type, and a details block of make time, staff name and price. Tapping the row container passes
 * the view and the record to the OptListener given at construction.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.customer.model.CustomerRecordBean;

import java.util.List;

public class CustomerRecordAdapter extends RecyclerviewBasicAdapter<CustomerRecordBean> {
    private OptListener optListener;
    private RequestManager glideRequestManager;
    public CustomerRecordAdapter(Context context, List<CustomerRecordBean> datas, int layoutId, RequestManager glideRequestManager,OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }
    @Override
    public void convert(ViewHolder holder, final CustomerRecordBean customerRecordBean, int position) {
        LinearLayout ll_buyer = (LinearLayout) holder.getView(R.id.ll_lay);
        TextView tv_order_num = (TextView) holder.getView(R.id.tv_order_num);
        tv_order_num.setText("订单号："+customerRecordBean.getOrderNo());
        TextView tv_order_time = (TextView) holder.getView(R.id.tv_order_time);
        tv_order_time.setText(customerRecordBean.getOrderTime());
        ImageView view1 = (ImageView) holder.getView(R.id.roundcircleimageview);
        TextView tv_pro_name = (TextView) holder.getView(R.id.tv_pro_name);
        TextView tv_pro_price = (TextView) holder.getView(R.id.tv_pro_price);
        TextView view2 = (TextView) holder.getView(R.id.tv_pro_count);
        tv_pro_name.setText(customerRecordBean.getProjectName());
        TextView tv_pro_info = (TextView) holder.getView(R.id.tv_pro_info);
        // Price type 0 labels the order price per session and 1 per course. Any other value leaves
        // the two price views with whatever an earlier bind put there.
        int type = customerRecordBean.getPriceType();
        if(type==0) {
            tv_pro_info.setText("¥"+customerRecordBean.getOrderPrice()+"元/次");
            tv_pro_price.setText("¥"+customerRecordBean.getOrderPrice());
        } else if(1 == type) {
            tv_pro_info.setText("¥"+customerRecordBean.getOrderPrice()+"元/疗程");
            tv_pro_price.setText("¥"+customerRecordBean.getOrderPrice());
        }
        TextView tv_one = (TextView) holder.getView(R.id.tv_one);
        TextView tv_two = (TextView) holder.getView(R.id.tv_two);
        TextView tv_three = (TextView) holder.getView(R.id.tv_three);
        TextView tv_four = (TextView) holder.getView(R.id.tv_four);
        tv_one.setText(customerRecordBean.getMakeTime());
        tv_two.setText(customerRecordBean.getPersonnelName());
        // The third and fourth detail views both show the order price.
        tv_three.setText("¥"+customerRecordBean.getOrderPrice());
        tv_four.setText("¥"+customerRecordBean.getOrderPrice());
        // The listener is set on every bind so that it captures the record this recycled row
        // currently shows.
        ll_buyer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, customerRecordBean);
            }
        });
    }
}
