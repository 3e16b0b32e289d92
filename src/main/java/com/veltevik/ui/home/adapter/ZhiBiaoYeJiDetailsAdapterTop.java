/*
 * Renders the upper performance list. Each row shows the customer name, a target amount and a
 * finished amount, plus a nested list of the order's commodities. The nested list uses
 * ZhiBiaoYeJiDetailsAdapterTopLeaf with the item_zhibiao_yeji_one_leeaf layout. It differs from
 * the lower list in the two money lines, which fall back to zero when missing. A new child adapter
 * and layout manager are built on every bind.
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

public class ZhiBiaoYeJiDetailsAdapterTop extends RecyclerviewBasicAdapter<PerformanceOrderListBean> {
    private OptListener optListener;
    /**
     * This context is kept so convert can build the nested leaf adapter and its
     * LinearLayoutManager.
     */
    private Context context;

    public ZhiBiaoYeJiDetailsAdapterTop(Context context, List<PerformanceOrderListBean> data, int layoutId, OptListener optListener) {
        super(context, data, layoutId);
        this.optListener = optListener;
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, final PerformanceOrderListBean bean, final int position) {

        //客户名称
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        //目标
        TextView tv1 = (TextView) holder.getView(R.id.tv1);
        //已完成
        TextView tv2 = (TextView) holder.getView(R.id.tv2);

        RecyclerView recycler1 = (RecyclerView) holder.getView(R.id.recycler1);
        tvName.setText(bean.getCustomerName());

        String targetPrice = bean.getTargetPrice();//目标
        String finishPrice = bean.getFinishPrice();//已完成

        // A null target or the text "null" displays "目标:¥ 0", with a space before the zero. A
        // value such as "300" displays "目标:¥300".
        if (targetPrice != null && !targetPrice.equals("null")) {
            tv1.setText("目标:¥" + bean.getTargetPrice());
        } else {
            tv1.setText("目标:¥ 0");
        }

        // The finished amount follows the same rule: a missing value reads "已完成:¥ 0" and "150"
        // reads "已完成:¥150".
        if (finishPrice != null && !finishPrice.equals("null")) {
            tv2.setText("已完成:¥" + bean.getFinishPrice());
        } else {
            tv2.setText("已完成:¥ 0");
        }
        //服务类型数据
        List<CommodityListPerformanceOrderListBean> list = bean.getCommodityList();
        // An empty or null commodity list hides recycler1. Otherwise the list is shown with one
        // leaf row per commodity, built fresh for this bind.
        if (list != null && list.size() > 0) {
            recycler1.setVisibility(View.VISIBLE);
            ZhiBiaoYeJiDetailsAdapterTopLeaf zhiBiaoYeJiDetailsAdapterTopLeaf = new ZhiBiaoYeJiDetailsAdapterTopLeaf(context, list, R.layout.item_zhibiao_yeji_one_leeaf);
            recycler1.setLayoutManager(new LinearLayoutManager(context));
            recycler1.setAdapter(zhiBiaoYeJiDetailsAdapterTopLeaf);

        } else {
            recycler1.setVisibility(View.GONE);
        }
    }
}
