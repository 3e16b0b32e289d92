/*
 * Binds a SelectCustomerBalanceListBean into four text views (commodity name, creation date, total
 * balance and remaining balance). Taps on the row's detail layout are forwarded with the row
 * position to the OptListener.
 */
package com.veltevik.ui.customer.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.SelectCustomerBalanceListBean;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

public class CustomerChuZhiKaListAdapter extends RecyclerviewBasicPageAdapterTwo<SelectCustomerBalanceListBean> {

    /**
     * Only the five-argument constructor sets this, and the click listener in convert calls it
     * without a null check.
     */
    private OptListener optListener;

    public CustomerChuZhiKaListAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public CustomerChuZhiKaListAdapter(Context context, int layoutId, PullLoadMoreRecyclerView rv, DataStateListener dataStateListener, OptListener optListener) {
        super(context, layoutId, rv, dataStateListener);
        this.optListener = optListener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(ViewHolder holder, SelectCustomerBalanceListBean c, final int position) {


        LinearLayout ll = holder.getView(R.id.linear_chuzhika_details);
        TextView tv1 = holder.getView(R.id.tv1);
        TextView tv2 = holder.getView(R.id.tv2);
        TextView tv3 = holder.getView(R.id.tv3);
        TextView tv4 = holder.getView(R.id.tv4);

        // Concatenating with "" turns any value into text, and a null shows as "null". Example:
        // totalBalance 500 and balance 120 show "总额 500元" and "120元".
        tv1.setText(c.getCommodityName()+"");
        tv2.setText(c.getCreateDate()+"");
        tv3.setText("总额 "+c.getTotalBalance()+"元");
        tv4.setText(c.getBalance()+"元");

        // Set again on every bind, so a recycled row reports the position of the item it now
        // shows.
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,position);
            }
        });

    }


}
