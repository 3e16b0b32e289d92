/*
 * Fills a fixed, non-paged list of recent-expense commodity entries, writing each entry's time,
 * use count and name into tv1, tv2 and tv3 of its row.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.customer.CustomerRecentlyExpense;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;

import java.util.List;

public class CustomerRecentlyExpenseAdapter extends RecyclerviewBasicAdapter<CustomerRecentlyExpense.CommodityListBean> {

    public CustomerRecentlyExpenseAdapter(Context context, List<CustomerRecentlyExpense.CommodityListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, CustomerRecentlyExpense.CommodityListBean bean, int position) {

        TextView tv_day = holder.getView(R.id.tv1);
        TextView tv_use = holder.getView(R.id.tv2);
        TextView tv_xiangmu = holder.getView(R.id.tv3);
        tv_day.setText(bean.getTime());
        // Appending "" turns the count into text; passing the int alone to setText would be read
        // as a string resource id.
        tv_use.setText(bean.getUseNum() + "");
        tv_xiangmu.setText(bean.getName());

    }
}
