/*
 * Renders one order per row: the consumption date, the customer name, and a nested vertical list
 * of that order's commodities. Each bind builds a fresh ZhongJieTodayAdapterLeaf for the nested
 * list and passes this adapter as its listener, so clicks reported from leaf rows reach onOptClick
 * below. The context and dataStateListener used here are fields inherited from
 * RecyclerviewBasicAdapter.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevik.R;
import com.veltevik.bean.CommodityListModel;
import com.veltevik.bean.SelectCommodityOrderListBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class ZhongJieTodayAdapter extends RecyclerviewBasicAdapter<SelectCommodityOrderListBean> implements OptListener {
    private OptListener optListener;

    public ZhongJieTodayAdapter(Context context, List<SelectCommodityOrderListBean> mDataList, int layoutId, OptListener optListener) {
        super(context, mDataList, layoutId);
        this.optListener = optListener;
    }

    /**
     * Same as the first constructor, but it also fills the inherited dataStateListener field.
     */
    public ZhongJieTodayAdapter(Context context, List<SelectCommodityOrderListBean> mDataList, int layoutId, OptListener optListener, DataStateListener dataStateListener) {
        super(context, mDataList, layoutId);
        this.optListener = optListener;
        this.dataStateListener = dataStateListener;
    }

    @Override
    public void convert(ViewHolder holder, SelectCommodityOrderListBean item, int position) {
        TextView tv_time = holder.getView(R.id.tv_time);  //日期
        TextView tv_people_name = holder.getView(R.id.tv_people_name);  //人名
        RecyclerView recycler_leaf = holder.getView(R.id.recycler_leaf);

        // Null, the literal text "null", "" and a single space all show as empty text. Other
        // whitespace, such as two spaces, is shown as is.
        if (item.getExpenseDate() != null && !item.getExpenseDate().equals("null") && !item.getExpenseDate().equals("") && !item.getExpenseDate().equals(" ")) {
            tv_time.setText(item.getExpenseDate());//消费日期
        } else {
            tv_time.setText("");
        }

        if (item.getCustomerName() != null && !item.getCustomerName().equals("null") && !item.getCustomerName().equals("") && !item.getCustomerName().equals(" ")) {
            tv_people_name.setText(item.getCustomerName());//顾客姓名
        } else {
            tv_people_name.setText("");
        }

        List<CommodityListModel> commodityList = item.getCommodityList();
        // A null or empty list hides the nested RecyclerView with GONE, so the row collapses to
        // date and name only. Otherwise a new layout manager and adapter are built on every bind,
        // replacing whatever a recycled holder showed before.
        if (commodityList != null && commodityList.size() > 0) {
            recycler_leaf.setVisibility(View.VISIBLE);
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            ZhongJieTodayAdapterLeaf billsTodayAdapterLeaf = new ZhongJieTodayAdapterLeaf(context, commodityList, R.layout.activity_today_zhongjie_xiaohao_item_leaf, this);
            recycler_leaf.setLayoutManager(linearLayoutManager);
            recycler_leaf.setAdapter(billsTodayAdapterLeaf);
        } else {
            recycler_leaf.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing, so any click the leaf adapter reports to this adapter stops here.
     */
    @Override
    public void onOptClick(View view, Object object) {
    }
}
