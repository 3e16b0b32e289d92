/*
 * Fills read-only consumption rows for stored-value cards, showing the card type name with total
 * price, the amount used and the amount remaining, with no click handling.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.logic.customer.model.CardBean;

import java.util.List;

/**
 * Description : 储值卡消费详情适配器
 */
public class CardXiaoFeiDetailsAdapter3 extends RecyclerviewBasicAdapter<CardBean> {

    public CardXiaoFeiDetailsAdapter3(Context context, List<CardBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, CardBean bean, int position) {
        TextView textView1 = holder.getView(R.id.tv1);//卡类型名，总价
        TextView textView2 = holder.getView(R.id.tv2);//使用金额
        TextView textView3 = holder.getView(R.id.tv3);//剩余金额
        // This adapter uses the card type name, not the project name. For example, "X" with total
        // 500 shows "X500元"; a null part prints "null".
        textView1.setText(bean.getCardTypeName()+bean.getTotalPrice()+"元");
        textView2.setText(bean.getUserPrice()+"元");
        textView3.setText(bean.getSurplusPrice()+"元");
    }
}
