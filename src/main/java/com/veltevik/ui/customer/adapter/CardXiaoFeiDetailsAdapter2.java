/*
 * Fills read-only consumption rows for count cards, showing the project name with total price, the
 * used count and the remaining count, with no click handling.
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
 * Description : 次卡消费详情适配器
 */
public class CardXiaoFeiDetailsAdapter2 extends RecyclerviewBasicAdapter<CardBean> {
    public CardXiaoFeiDetailsAdapter2(Context context, List<CardBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }
    @Override
    public void convert(ViewHolder holder, CardBean bean, int position) {
        TextView textView1 = holder.getView(R.id.tv1);//项目名，总价
        TextView textView2 = holder.getView(R.id.tv2);//使用次数
        TextView textView3 = holder.getView(R.id.tv3);//剩余次数
        // No separator is added. For example, "A" and 300 give "A300元", and a used count of 3
        // shows "3次".
        textView1.setText(bean.getProjectName()+bean.getTotalPrice()+"元");
        textView2.setText(bean.getUserNum()+"次");
        textView3.setText(bean.getSurplusNum()+"次");
    }
}
