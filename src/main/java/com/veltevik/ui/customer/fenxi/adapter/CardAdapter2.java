/*
 * Binds one row per month in a nested list: each row shows the month text and hosts its own
 * RecyclerView, which gets a fresh CardAdapter3 over that month's card entries. The Context is
 * kept only to build that inner adapter and its layout manager during each bind, since convert
 * uses it for nothing else.
 */
package com.veltevik.ui.customer.fenxi.adapter;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.logic.customer.model.CardBean2;
import com.veltevik.logic.customer.model.CardBean3;

import java.util.List;

public class CardAdapter2 extends RecyclerviewBasicAdapter<CardBean2> {
    private Context context;
    public CardAdapter2(Context context, List<CardBean2> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context=context;
    }

    @Override
    public void convert(ViewHolder holder, CardBean2 bean, int position) {
         RecyclerView recyclerView = holder.getView(R.id.recycler);
        TextView tv_date = holder.getView(R.id.tv_date);
        tv_date.setText(bean.getMonthTime());
        List<CardBean3> infos = bean.getShopCustomerCardDtos();
        // When the list is null or empty the row's inner RecyclerView has its adapter cleared,
        // so it does not keep whatever adapter it had before.
        if(infos!=null && infos.size()>0){
            // A new inner adapter and a vertical LinearLayoutManager are made on every bind, so a
            // recycled row never keeps another month's entries or scroll state.
            CardAdapter3 cardAdapter3=new CardAdapter3(context,infos,R.layout.fragment_card_item_item2);
            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(cardAdapter3);
        }else{
            recyclerView.setAdapter(null);
        }
    }
}
