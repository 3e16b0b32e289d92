/*
 * Binds one order to a row of the order list: number, status label, project, image, price,
 * customer, time, payment mode and source tag. Before Glide loads the image, the image is resized
 * into a square as tall as the text column. A tap on the row hands the bean to the OptListener
 * supplied by the host.
 */
package com.veltevik.ui.order.adapter;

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
import com.veltevik.logic.order.model.OrderBean;
import com.veltevik.util.Constants;

import java.util.List;

public class OrderListAdapter extends RecyclerviewBasicAdapter<OrderBean> {

    private RequestManager glideRequestManager;
    private OptListener optListener;

    /**
     * The data list goes to the base adapter; glideRequestManager comes from the host, so image
     * loads follow the host's Glide lifecycle.
     */
    public OrderListAdapter(Context mContext, List datas, int layoutId, RequestManager glideRequestManager, OptListener optListener) {
        super(mContext, datas, layoutId);
        this.optListener=optListener;
        this.glideRequestManager = glideRequestManager;
    }

    @Override
    public void convert(ViewHolder holder, final OrderBean orderBean, int position) {
        LinearLayout linear = (LinearLayout) holder.getView(R.id.ll_lay);
        TextView tv_order_number = (TextView) holder.getView(R.id.tv_order_number);
        TextView tv_order_state = (TextView) holder.getView(R.id.tv_order_state);
        TextView tv_pro_name = (TextView) holder.getView(R.id.tv_pro_name);
        final ImageView image = (ImageView) holder.getView(R.id.imageview);
        TextView tv_pro_price = (TextView) holder.getView(R.id.tv_pro_price);
        TextView tv_pro = (TextView) holder.getView(R.id.tv_pro);
        TextView tv_pro_customer = (TextView) holder.getView(R.id.tv_pro_customer);
        TextView tv_pro_time = (TextView) holder.getView(R.id.tv_pro_time);
        TextView tv_pro_pay = (TextView) holder.getView(R.id.tv_pro_pay);
        TextView tv_order_source = (TextView) holder.getView(R.id.tv_order_source);


        LinearLayout ll_one = (LinearLayout) holder.getView(R.id.ll_one);
        // Measuring ll_one with UNSPECIFIED specs gives its natural height without waiting for
        // layout, and the image takes that value for width and height, so a column measuring 240
        // px yields a 240×240 image.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        ll_one.measure(w, h);
        int height = ll_one.getMeasuredHeight();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) image.getLayoutParams();
        lp.height = height;
        lp.width = height;
        image.setLayoutParams(lp);

        tv_order_number.setText(orderBean.getOrderNo());
        int approveStatus = orderBean.getApproveStatus();
        // Codes map 1 to 待操作, 2 to 待评论 and 3 to 已完成; any other code clears the label so a reused
        // row shows no old status.
        if (approveStatus == 1) {
            tv_order_state.setText("待操作");
        } else if (approveStatus == 3) {
            tv_order_state.setText("已完成");
        } else if (approveStatus == 2) {
            tv_order_state.setText("待评论");
        } else {
            tv_order_state.setText("");
        }
        tv_pro_name.setText(orderBean.getProjectName());
        // The URL is the fixed picture prefix plus the order's file path; a half-size thumbnail
        // shows first, and default_pic covers both loading and failure.
        glideRequestManager.load(Constants.IP_PORT_DEFAULT_PICTURE + orderBean.getFilePath())
                .centerCrop()
                .dontAnimate()
                .thumbnail(0.5f)
                .placeholder(R.drawable.default_pic)
                .error(R.drawable.default_pic)
                .into(image);
        //价格类型：0：按时间计价，1：按疗程计价
        int priceType = Integer.valueOf(orderBean.getPriceType());
        // Type 0 shows duration and unit price, so duration 60 and unitPrice 98 give "60分钟/次" and
        // "¥98"; type 1 shows the course remark and course price; other values leave both views
        // untouched.
        if (priceType == 0) {
            tv_pro.setText(orderBean.getDuration() + "分钟/次");
            tv_pro_price.setText("¥" + orderBean.getUnitPrice());
        } else if (priceType == 1) {
            tv_pro.setText(orderBean.getCourseRemark());
            tv_pro_price.setText("¥" + orderBean.getCoursePrice());
        }

        tv_pro_customer.setText(orderBean.getReserveName());
        tv_pro_time.setText(orderBean.getMakeTime());
        tv_pro_pay.setText(orderBean.getModeName());
        //订单类型：manual手动
        if ("manual".equals(orderBean.getOrderType())) {
            tv_order_source.setText("线下订单");
            tv_order_source.setBackgroundResource(R.color.order_source_orange);
        } else if ("online".equals(orderBean.getOrderType())) {
            tv_order_source.setText("平台订单");
            tv_order_source.setBackgroundResource(R.color.order_source_blue);
        }
        // orderBean is captured on each bind, so a click reports the order this row currently
        // shows.
        linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view,orderBean);
            }
        });
    }
}
