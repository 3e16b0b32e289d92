/*
 * Renders the lower performance list. Each order row shows the customer name and, when the order
 * has commodities, a nested vertical list of them. Each bind builds a new
 * ZhiBiaoYeJiDetailsAdapterButtomLeaf with the item_zhibiao_yeji_two_leeaf layout and a new
 * LinearLayoutManager, so the inner list always matches the current bean.
 */
package com.veltevik.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevik.R;
import com.veltevik.bean.home.CommodityListPerformanceOrderListBean;
import com.veltevik.bean.home.PerformanceOrderListBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class ZhiBiaoYeJiDetailsAdapterButtom extends RecyclerviewBasicAdapter<PerformanceOrderListBean> {
    private OptListener optListener;
    /**
     * This context is kept because the nested leaf adapter and its layout manager are created
     * inside convert and need it.
     */
    private Context context;

    public ZhiBiaoYeJiDetailsAdapterButtom(Context context, List<PerformanceOrderListBean> data, int layoutId, OptListener optListener) {
        super(context, data, layoutId);
        this.optListener = optListener;
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, final PerformanceOrderListBean bean, final int position) {
        //客户名称
        TextView tv1 = (TextView) holder.getView(R.id.tv2_name);
        RecyclerView recycler2 = (RecyclerView) holder.getView(R.id.recycler2);
        tv1.setText(bean.getCustomerName());
        //服务类型数据
        List<CommodityListPerformanceOrderListBean> list = bean.getCommodityList();
        // A null or empty commodity list hides recycler2, so a reused holder does not show the
        // previous order's items. One commodity or more makes it visible, with one leaf row per
        // commodity.
        if (list != null && list.size() > 0) {
            recycler2.setVisibility(View.VISIBLE);
            ZhiBiaoYeJiDetailsAdapterButtomLeaf zhiBiaoYeJiDetailsAdapterButtomLeaf = new ZhiBiaoYeJiDetailsAdapterButtomLeaf(context, list, R.layout.item_zhibiao_yeji_two_leeaf);
            recycler2.setLayoutManager(new LinearLayoutManager(context));
            recycler2.setAdapter(zhiBiaoYeJiDetailsAdapterButtomLeaf);

        } else {
            recycler2.setVisibility(View.GONE);
        }
    }
}
