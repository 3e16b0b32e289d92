/*
 * Binds one order row: a label for the order type and a nested, non-scrolling list of its
 * commodities. The commodities are shown by DingDanGenJinAdapter2, which gets the same order type
 * to format each line.
 */
package com.veltevik.ui.today.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevik.R;
import com.veltevik.bean.customer.CommodityListBean;
import com.veltevik.bean.customer.OrderDtosBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class DingDanGenJinAdapter extends RecyclerviewBasicAdapter<OrderDtosBean> {
    private OptListener optListener;

    public DingDanGenJinAdapter(Context context, List<OrderDtosBean> listData, int layoutId) {
        super(context, listData, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, OrderDtosBean entity, int position) {
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerview_dingdan);
        TextView tv_type = (TextView) holder.getView(R.id.tv_type);
        // Type 1 shows "购买:", 3 shows "退款:", and 2 or any other value shows "消耗:"; for example, 0
        // and 5 both give "消耗:".
        int orderType = entity.getOrderType();
        if (orderType == 1){
            tv_type.setText("购买:");
        }else if (orderType == 2){
            tv_type.setText("消耗:");
        }else if (orderType == 3){
            tv_type.setText("退款:");
        }else {
            tv_type.setText("消耗:");
        }
        List<CommodityListBean> commodityList = entity.getCommodityList();
        if (commodityList != null && commodityList.size() > 0){
            // The order type is passed so every commodity line in this order uses the same suffix
            // rule.
            DingDanGenJinAdapter2 dingDanGenJinAdapter2 = new DingDanGenJinAdapter2(context,commodityList,R.layout.item_today_genjin_dingdan2,orderType);
            // Vertical scrolling is off so the outer list handles scrolling.
            recyclerView.setLayoutManager(new LinearLayoutManager(context){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            recyclerView.setAdapter(dingDanGenJinAdapter2);
        }else {
            // Clearing the adapter removes a recycled row's previous commodities when this order
            // has none.
            recyclerView.setAdapter(null);
        }
    }

}
