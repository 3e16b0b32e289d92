/*
 * Binds one customer row: avatar, name and two nested, non-scrolling lists. The first nested list
 * shows the customer's tail records through TodayGenJinAdapter. The second shows the customer's
 * orders through DingDanGenJinAdapter. TodayGenJinAdapter reports clicks back to this adapter,
 * which forwards only R.id.iv clicks and their String data to the listener given at construction.
 */
package com.veltevik.ui.today.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veltevik.R;
import com.veltevik.bean.CustomerDtosBean;
import com.veltevik.bean.CustomerTailRecordDtosBean;
import com.veltevik.bean.customer.OrderDtosBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.utils.Constants;

import java.util.List;

public class CustomerGenJinAdapter extends RecyclerviewBasicAdapter<CustomerDtosBean> implements OptListener {
    /**
     * Receives image clicks forwarded from the nested tail-record lists; may be null, in which
     * case they are dropped.
     */
    private OptListener optListener;
    private Context context;
    public CustomerGenJinAdapter(Context context, List<CustomerDtosBean> listData, int layoutId, OptListener optListener) {
        super(context, listData, layoutId);
        this.optListener = optListener;
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, CustomerDtosBean entity, int position) {
        RoundedImageView roundedImageView = (RoundedImageView) holder.getView(R.id.roundedImageView);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        RecyclerView recyclerView2 = (RecyclerView) holder.getView(R.id.recyclerview2);
        RecyclerView recyclerView1 = (RecyclerView) holder.getView(R.id.recyclerview1);
        String personnelHeader = entity.getPersonnelHeader();
        // The header counts as missing when it is null, the text "null", empty or a single space.
        // For example, " " shows head_default, while "a.png" loads
        // Constants.IP_PORT_DEFAULT_PICTURE followed by "a.png".
        if (personnelHeader != null && !personnelHeader.equals("null") && !personnelHeader.equals("") && !personnelHeader.equals(" ")){
            // If the remote image fails to load, the error drawable puts the default avatar in its
            // place.
            Glide.with(context).load(Constants.IP_PORT_DEFAULT_PICTURE + personnelHeader).fitCenter()
                    .error(R.drawable.head_default)
                    .skipMemoryCache(false)
                    .into(roundedImageView);
        } else {
            Glide.with(context).load(R.drawable.head_default).fitCenter()
                    .error(R.drawable.head_default)
                    .skipMemoryCache(false)
                    .into(roundedImageView);
        }
        tvName.setText(entity.getCustomerName());
        List<CustomerTailRecordDtosBean> customerTailRecordDtos = entity.getCustomerTailRecordDtos();
        // Hiding the list when there are no records stops a recycled row from showing the previous
        // customer's adapter.
        if (customerTailRecordDtos != null && customerTailRecordDtos.size() > 0){
            recyclerView1.setVisibility(View.VISIBLE);
            // A new adapter is made on every bind; this adapter is passed as its listener so
            // clicks pass through onOptClick below.
            TodayGenJinAdapter todayGenJinAdapter = new TodayGenJinAdapter(context,customerTailRecordDtos,R.layout.item_today_genjin1,this);
            recyclerView1.setAdapter(todayGenJinAdapter);
            // Turning off vertical scrolling leaves scroll gestures to the outer list.
            recyclerView1.setLayoutManager(new LinearLayoutManager(context){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
        }else {
            recyclerView1.setVisibility(View.GONE);
        }

        List<OrderDtosBean> orderDtos = entity.getOrderDtos();
        if (orderDtos != null && orderDtos.size() > 0){
            recyclerView2.setVisibility(View.VISIBLE);
            // No listener is given here, so order rows send no clicks upward.
            DingDanGenJinAdapter dingDanGenJinAdapter = new DingDanGenJinAdapter(context,orderDtos,R.layout.item_today_genjin_dingdan);
            recyclerView2.setLayoutManager(new LinearLayoutManager(context){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            recyclerView2.setAdapter(dingDanGenJinAdapter);
        }else {
            // Hidden for the same reason as the first list: the holder may still carry another
            // customer's orders.
            recyclerView2.setVisibility(View.GONE);
        }
    }

    @Override
    public void onOptClick(View view, Object data) {
        // Only R.id.iv clicks are forwarded, and their data is cast to String, so the nested
        // adapter must send a String for that view; other ids are ignored.
        switch (view.getId()){
            case R.id.iv:
                String url = (String) data;
                if (optListener != null){
                    optListener.onOptClick(view, url);
                }
                break;
        }
    }
}
