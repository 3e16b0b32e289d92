/*
 * Fills the nested commodity rows under the lower performance list with the expense date, name and
 * price. Only the price is checked for missing values; the name and date are set as they come.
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

public class ZhiBiaoYeJiDetailsAdapterButtomLeaf extends RecyclerviewBasicAdapter<CommodityListPerformanceOrderListBean> {
    private OptListener optListener;

    public ZhiBiaoYeJiDetailsAdapterButtomLeaf(Context context, List<CommodityListPerformanceOrderListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, final CommodityListPerformanceOrderListBean bean, final int position) {

        //日期
        TextView tvDate = (TextView) holder.getView(R.id.tv2_leaf_date);
        //名称
        TextView tv1 = (TextView) holder.getView(R.id.tv2_leaf_1);
        //价格
        TextView tv2 = (TextView) holder.getView(R.id.tv2_leaf_2);


        tv1.setText(bean.getName());
        String price = bean.getPrice();
        // The price is shown only if it is non-null and not the text "null". For example, "12.5"
        // shows "¥12.5", while "null" clears the field so a reused row shows nothing.
        if (price != null && !price.equals("null")) {
            tv2.setText("¥" + price);
        } else {
            tv2.setText("");
        }
        // The expense time is set directly; a null value leaves the date blank.
        tvDate.setText(bean.getExpenseTime());
    }
}
