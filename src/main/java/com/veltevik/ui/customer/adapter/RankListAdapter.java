/*
 * Renders a list of rank labels in which at most one row, the one whose position equals index, is
 * drawn in pink-red and every other row in black. A click on a label is passed, with the row
 * position, to the OptListener given at construction. The adapter never changes index itself, so
 * the caller must call setIndex and refresh the list to move the highlight.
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

public class RankListAdapter extends RecyclerviewBasicAdapter<RankBean>{

    private OptListener optListener;

    /**
     * -1 matches no position, so nothing is highlighted until setIndex is called.
     */
    private int index = -1;



    public RankListAdapter(Context context, List<RankBean> dataSource, int layoutId, OptListener optListener) {
        super(context, dataSource, layoutId);
        this.optListener = optListener;

    }

    @Override
    public void convert(ViewHolder viewHolder, RankBean rankBean, final int position) {

        TextView main = (TextView) viewHolder.getView(R.id.tv_content);
        main.setText(rankBean.getRank());

        if(index == position) {
            main.setTextColor(Color.rgb(237, 20, 91));
        }else{
            main.setTextColor(Color.rgb(0, 0, 0));
        }
        main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured as a final at bind time, so the listener reports the
                // position this row had when convert last ran for it.
                optListener.onOptClick(v,position);
            }
        });

    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

}
