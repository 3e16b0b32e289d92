/*
 * Lists rank names as text rows and colors one of them red, chosen by the index field. A tap
 * reports the row position to the listener, and the caller marks a row by calling setIndex.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.customer.model.RankBean;

import java.util.List;

public class MoveListAdapter extends RecyclerviewBasicAdapter<RankBean> {
    /**
     * Position of the highlighted row; -1 matches no position, so no row is highlighted at first.
     */
    private int index=-1;
    private OptListener optListener;

    public MoveListAdapter(Context context, List<RankBean> datas, int layoutID, OptListener optListener) {
        super(context, datas, layoutID);
        this.optListener=optListener;
    }
    @Override
    public void convert(ViewHolder holder, RankBean  rankBean, final int position) {
        TextView textView=holder.getView(R.id.tv_content_move);
        textView.setText(rankBean.getRank());
        if (index==position){
            textView.setTextColor(Color.rgb(237, 20, 91));
        }else {
            textView.setTextColor(Color.rgb(0, 0, 0));
        }

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the row position captured when the row was bound, not the bean.
                optListener.onOptClick(view,position);
            }
        });
    }

    public int getIndex() {
        return index;
    }

    /**
     * Only stores the value; rows change color when they are next bound, so the list must be
     * refreshed afterwards.
     */
    public void setIndex(int index) {
        this.index = index;
    }
}
