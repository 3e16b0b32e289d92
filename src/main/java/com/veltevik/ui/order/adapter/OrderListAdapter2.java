/*
 * Binds one order to a compact row showing customer name, project name, price with its unit, order
 * time and a round image. It forwards row taps, with the order, to the OptListener given by the
 * host.
 */
package com.veltevik.ui.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.order.model.OrderBean;
import com.veltevik.ui.order.view.RoundedCircleImageView;
import com.veltevik.util.Constants;

import java.util.List;

public class OrderListAdapter2 extends RecyclerviewBasicAdapter<OrderBean> {

    private RequestManager glideRequestManager;
    private OptListener optListener;

    /**
     * Same constructor contract as OrderListAdapter: the data list goes to the base adapter, and
     * the Glide manager and click listener are kept for convert.
     */
    public OrderListAdapter2(Context mContext, List datas, int layoutId, RequestManager glideRequestManager, OptListener optListener) {
        super(mContext, datas, layoutId);
        this.optListener=optListener;
        this.glideRequestManager = glideRequestManager;
    }


    @Override
    public void convert(ViewHolder holder, final OrderBean orderBean, int position) {
        LinearLayout ll_lay=(LinearLayout)holder.getView(R.id.ll_lay);
        TextView tv_name=(TextView)holder.getView(R.id.tv_name);
        TextView tv_project_name=(TextView)holder.getView(R.id.tv_project_name);
        TextView tv_project_price=(TextView)holder.getView(R.id.tv_project_price);
        TextView tv_time=(TextView)holder.getView(R.id.tv_time);
        RoundedCircleImageView roundcircleimageview=(RoundedCircleImageView) holder.getView(R.id.roundcircleimageview);


        tv_name.setText(orderBean.getReserveName());
        tv_project_name.setText(orderBean.getProjectName());
        //1：按疗程计价，其他按次计价
        String priceType = orderBean.getPriceType();
        // A null or empty priceType shows no price. "1" gives the per-course form, and any other
        // value gives the per-visit form. For example, an orderPrice of 200 with "1" shows
        // "¥200元/疗程".
        if (!TextUtils.isEmpty(priceType)) {
            if(priceType.equals("1")){
                tv_project_price.setText("¥" + orderBean.getOrderPrice()+"元/疗程");
            }
            else {
                tv_project_price.setText("¥" + orderBean.getOrderPrice()+"元/次");
            }

        } else {
            // Clearing the text matters because RecyclerView reuses holders; without it a row
            // could keep an earlier order's price.
            tv_project_price.setText("");
        }
        tv_time.setText(orderBean.getOrderTime());

        // Same image request as the full order list, drawn into the round image view; default_pic
        // shows while loading and on failure.
        glideRequestManager.load(Constants.IP_PORT_DEFAULT_PICTURE + orderBean.getFilePath())
                .centerCrop()
                .dontAnimate()
                .thumbnail(0.5f)
                .placeholder(R.drawable.default_pic)
                .error(R.drawable.default_pic)
                .into(roundcircleimageview);
        // The listener is replaced on every bind, so a recycled row reports the order it shows
        // now.
        ll_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view,orderBean);
            }
        });
    }
}
