/*
 * Shows each card category's name in a row and reports a tap on that name to the listener it was
 * built with, passing the row's position.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.customer.model.CardCategory;

import java.util.List;

/**
 * Description : 添加卡类别
 */
public class AddCardsListAdapter extends RecyclerviewBasicAdapter<CardCategory> {
    /**
     * Receives every name tap. The constructor stores whatever it is given and never checks it.
     */
    private OptListener optListener;

    public AddCardsListAdapter(Context context, List<CardCategory> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, CardCategory cardCategory, final int position) {
        TextView textView = holder.getView(R.id.tv_card_name);
        textView.setText(cardCategory.getCardName());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the bound position rather than the category, so the listener must look the
                // item up in its own list.
                optListener.onOptClick(view,position);
            }
        });
    }


}
