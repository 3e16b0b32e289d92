/*
 * Binds each OrderBean to an order row. The row shows the order number, a status label, the
 * project name and picture, a price line chosen by price type, and the reservation name, time and
 * payment mode. The picture loads through the Glide RequestManager handed to the constructor, so
 * image requests follow the lifecycle of whatever that manager was created for. Tapping the row
 * passes the OrderBean to the OptListener.
 */
package com.veltevik.ui.home.plan.adapter;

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

public class TodayOrderListAdapter extends RecyclerviewBasicAdapter<OrderBean> {
    private OptListener optListener;
    /**
     * Shared by every row and used on each bind, so it must be set before the first bind.
     */
    private RequestManager glideRequestManager;

    public TodayOrderListAdapter(Context context, List datas, int layoutId, RequestManager glideRequestManager, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.glideRequestManager = glideRequestManager;
    }

    @Override
    public void convert(ViewHolder holder, final OrderBean orderBean, final int position) {
        LinearLayout linear = holder.getView(R.id.ll_lay);
        TextView tv_order_number = holder.getView(R.id.tv_order_number);
        TextView tv_order_state = holder.getView(R.id.tv_order_state);
        TextView tv_pro_name = holder.getView(R.id.tv_pro_name);
        ImageView image = holder.getView(R.id.imageview);
        TextView tv_pro_price = holder.getView(R.id.tv_pro_price);
        TextView tv_pro = holder.getView(R.id.tv_pro);
        TextView tv_pro_customer = holder.getView(R.id.tv_pro_customer);
        TextView tv_pro_time = holder.getView(R.id.tv_pro_time);
        TextView tv_pro_pay = holder.getView(R.id.tv_pro_pay);

        // "订单号 " means order number; the number is appended exactly as returned.
        tv_order_number.setText("订单号 " + orderBean.getOrderNo());

        // Only statuses 1 and 3 set a label. Any other value clears the text view.
        int approveStatus = orderBean.getApproveStatus();//1-待操作，3-已完成
        if (approveStatus == 1) {
            tv_order_state.setText("待操作");
        } else if (approveStatus == 3) {
            tv_order_state.setText("已完成");
        } else {
            tv_order_state.setText("");
        }

        tv_pro_name.setText(orderBean.getProjectName());


        // The URL is the picture prefix plus the file path. centerCrop fills the ImageView, and
        // dontAnimate skips the fade so a recycled row swaps its image at once. thumbnail(0.5f)
        // first shows a half-resolution version, and default_pic appears while loading and if the
        // load fails.
        glideRequestManager.load(Constants.IP_PORT_DEFAULT_PICTURE + orderBean.getFilePath())
                .centerCrop().dontAnimate().thumbnail(0.5f)
                .placeholder(R.drawable.default_pic)
                .error(R.drawable.default_pic)
                .into(image);
        //0次数1疗程
        int priceType = Integer.valueOf(orderBean.getPriceType());
        // Per-session pricing (0) shows duration and unit price, e.g. duration 60 and unit price
        // 98 give "60分钟/次" and "¥98". Course pricing (1) shows the course remark and course price.
        // Any other type sets neither view.
        if (priceType == 0) {
            tv_pro.setText(orderBean.getDuration() + "分钟/次");
            tv_pro_price.setText("¥" + orderBean.getUnitPrice());
        } else if (priceType == 1) {
            tv_pro.setText(orderBean.getCourseRemark());
            tv_pro_price.setText("¥" + orderBean.getCoursePrice());
        }


        tv_pro_customer.setText(orderBean.getReserveName());
        tv_pro_time.setText(orderBean.getMakeTime());

        // The payment line shows the mode name as returned, with no fallback.
        tv_pro_pay.setText(orderBean.getModeName());

        linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view, orderBean);
            }
        });
    }


}
