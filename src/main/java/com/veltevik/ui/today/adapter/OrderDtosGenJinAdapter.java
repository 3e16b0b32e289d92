/*
 * Binds one customer row per list item. The base adapter calls convert for each position, which
 * loads the customer's head picture into the rounded image and sets the customer name. The picture
 * URL is a server prefix constant plus the stored path, and blank values fall back to the default
 * head drawable.
 */
package com.veltevik.ui.today.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veltevik.R;
import com.veltevik.bean.CustomerDtosBean;
import com.veltevik.bean.customer.OrderDtosBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.utils.Constants;

import java.util.List;

/**
 * 跟进客户
 */
public class OrderDtosGenJinAdapter extends RecyclerviewBasicAdapter<CustomerDtosBean> {
    private OptListener optListener;

    public OrderDtosGenJinAdapter(Context context, List<CustomerDtosBean> data, int layoutID, OptListener optListener) {
        super(context, data, layoutID);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, CustomerDtosBean bean, int position) {

        RoundedImageView roundImageView = holder.getView(R.id.roundedImageView);
        TextView tvName = holder.getView(R.id.tv_name);

        String personnelHeader = bean.getPersonnelHeader();
        // Null, the literal text "null", empty and a single space all count as having no picture,
        // so Glide never requests the bare prefix. error() still swaps in the default head if a
        // real path fails to load.
        if (personnelHeader != null && !personnelHeader.equals("null") && !personnelHeader.equals("") && !personnelHeader.equals(" ")) {
            Glide.with(context).load(Constants.IP_PORT_DEFAULT_PICTURE + personnelHeader).fitCenter().error(R.drawable.head_default).skipMemoryCache(false).into(roundImageView);
        } else {
            Glide.with(context).load(R.drawable.head_default).fitCenter().error(R.drawable.head_default).skipMemoryCache(false).into(roundImageView);
        }

        tvName.setText(bean.getCustomerName());

        List<OrderDtosBean> orderDtos = bean.getOrderDtos();
        if (orderDtos!=null){
            orderDtos.size();
        }
    }
}
