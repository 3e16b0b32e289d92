/*
 * Fills the nested commodity rows under the upper performance list with the expense date, name and
 * price. The name and the price are both blanked when null or equal to the text "null", which also
 * clears any stale text in a reused holder.
 */
package com.veltevik.ui.home.adapter;

import android.content.Context;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.home.CommodityListPerformanceOrderListBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class ZhiBiaoYeJiDetailsAdapterTopLeaf extends RecyclerviewBasicAdapter<CommodityListPerformanceOrderListBean> {
    private OptListener optListener;

    public ZhiBiaoYeJiDetailsAdapterTopLeaf(Context context, List<CommodityListPerformanceOrderListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, final CommodityListPerformanceOrderListBean bean, final int position) {

        //日期
        TextView tvDate = (TextView) holder.getView(R.id.tv_date_leaf);
        //名称
        TextView tv1 = (TextView) holder.getView(R.id.tv1_leaf);
        //价格
        TextView tv2 = (TextView) holder.getView(R.id.tv2_leaf);

        // The expense time is set without a check, so null simply leaves the date empty.
        tvDate.setText(bean.getExpenseTime());

        String name = bean.getName();
        // A name of "null" is treated like a real null and shown as an empty field, not as the
        // word itself.
        if (name != null && !name.equals("null")) {
            tv1.setText(name);
        } else {
            tv1.setText("");
        }
        String price = bean.getPrice();
        // For example, a price of "80" shows "¥80", and a missing price shows nothing, not
        // "¥null".
        if (price != null && !price.equals("null")) {
            tv2.setText("¥" + price);
        } else {
            tv2.setText("");
        }

    }
}
