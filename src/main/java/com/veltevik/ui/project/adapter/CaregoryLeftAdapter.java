/*
 * Binds category beans to rows that show each name in a highlight colour or black, depending on
 * whether the position matches index. A click on a name reports its position to the OptListener
 * and then records it as index. The highlight moves only when rows are bound again, because the
 * handler does not refresh the list itself.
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

public class CaregoryLeftAdapter extends RecyclerviewBasicAdapter<CategoryBean>{
    /**
     * Selected position; 0 means the first row is highlighted before any click.
     */
    private int index=0;
    private OptListener optListener;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public CaregoryLeftAdapter(Context context, List datas, int layoutId,OptListener optListener) {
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
                // The callback comes first, so getIndex still gives the previous position inside
                // it.
                optListener.onOptClick(v,position);
                index=position;
            }
        });
    }
}
