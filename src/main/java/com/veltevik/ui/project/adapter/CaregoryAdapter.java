/*
 * Binds category beans to rows that show each name and highlight one chosen position. convert
 * gives the row whose position equals index the highlight colour and black to the rest. Its click
 * handler reports the position to the OptListener and then stores it as index, and the new colour
 * appears only when rows are bound again.
 */
package com.veltevik.ui.project.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.project.model.CategoryBean;

import java.util.List;

public class CaregoryAdapter extends RecyclerviewBasicAdapter<CategoryBean>{
    /**
     * Position drawn highlighted; it starts at 0, so the first row begins selected.
     */
    private int index=0;
    private OptListener optListener;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public CaregoryAdapter(Context context, List datas, int layoutId,OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener=optListener;
    }

    @Override
    public void convert(ViewHolder holder, final CategoryBean categoryBean, final int position) {
        TextView textView=(TextView)holder.getView(R.id.tv_name);
        if(index==position){
            textView.setTextColor(Color.argb(0xff,0xe9,0x1e,0x63));
        }else{
            textView.setTextColor(Color.argb(0xff,0x00,0x00,0x00));
        }
        textView.setText(categoryBean.getName());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before index changes, so getIndex still returns the old
                // selection during the callback.
                optListener.onOptClick(v,position);
                index=position;
            }
        });
    }
}
