/*
 * Follows the same nested-list pattern as CardAdapter2, but for CardBean22 rows: each row shows
 * its month text and a price with 元 appended, and its inner RecyclerView is bound to a
 * CardAdapter33 over the row's records list.
 */
package com.veltevik.ui.customer.fenxi.adapter;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.logic.customer.model.CardBean22;
import com.veltevik.logic.customer.model.CardBean33;

import java.util.List;

public class CardAdapter22 extends RecyclerviewBasicAdapter<CardBean22> {
    private Context context;

    public CardAdapter22(Context context, List<CardBean22> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context=context;
    }

    @Override
    public void convert(ViewHolder holder, CardBean22 bean, int position) {
          RecyclerView recyclerView = holder.getView(R.id.recycler);
        TextView tv_date = holder.getView(R.id.tv_date);
        TextView tv_price = holder.getView(R.id.tv_price);
        tv_date.setText(bean.getMonthTime());
        // The price becomes text by string concatenation, so a price of 300 shows as 300元.
        tv_price.setText(bean.getPrice()+"元");
        List<CardBean33> infos = bean.getList();
        // With a null or empty list the inner RecyclerView's adapter is cleared.
        if(infos!=null && infos.size()>0){
            // Each bind builds a new inner adapter with the row layout fragment_card_item_item222
            // and a new layout manager, replacing whatever a recycled row held.
            CardAdapter33 cardAdapter33=new CardAdapter33(context,infos,R.layout.fragment_card_item_item222);
            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(cardAdapter33);
        }else{
            recyclerView.setAdapter(null);
        }
    }
}
