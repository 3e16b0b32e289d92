/*
 * Binds service project rows: name, unit price per session, duration per session and course price,
 * plus a cover image. The image is loaded through the Glide RequestManager passed in by the
 * caller, from a URL made of the picture server prefix and the project's file path.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.customer.model.CustomerProjectBean;
import com.veltevik.util.Constants;

import java.util.List;

public class CustomerProjectAdapter extends RecyclerviewBasicAdapter<CustomerProjectBean> {
    private OptListener optListener;
    private RequestManager glideRequestManager;
    public CustomerProjectAdapter(Context context, List<CustomerProjectBean> datas, int layoutId, RequestManager glideRequestManager,OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.glideRequestManager = glideRequestManager;
    }

    @Override
    public void convert(ViewHolder holder, CustomerProjectBean customerProjectBean, int position) {
        LinearLayout view = (LinearLayout) holder.getView(R.id.ll_lay);
        ImageView roundcircleimageview = (ImageView) holder.getView(R.id.roundcircleimageview);
        TextView tv_shop_name = (TextView) holder.getView(R.id.tv_shop_name);
        TextView tv_price_one = (TextView) holder.getView(R.id.tv_price_one);
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);
        TextView tv_price_two = (TextView) holder.getView(R.id.tv_price_two);
        tv_shop_name.setText(customerProjectBean.getProjectName());
        // Values are concatenated as returned, e.g. unit price 88 gives ¥88元/次 and duration 60
        // gives 60分钟/次.
        tv_price_one.setText("¥"+customerProjectBean.getUnitPrice()+"元/次");
        tv_time.setText(customerProjectBean.getDuration()+"分钟/次");
        tv_price_two.setText("¥"+customerProjectBean.getCoursePrice()+"元/疗程");
        // Glide crops the image to fill the view and skips the fade. It first shows a thumbnail at
        // half size, and uses default_pic both while loading and when the load fails.
        glideRequestManager.load(Constants.IP_PORT_DEFAULT_PICTURE + customerProjectBean.getFilePath()).centerCrop().dontAnimate().thumbnail(0.5f)
                .placeholder(R.drawable.default_pic).error(R.drawable.default_pic).into(roundcircleimageview);
    }
}
