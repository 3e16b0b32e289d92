/*
 * Binds the sub-entries of a category, as CategoryBean.ListEntity, to rows that show each entry
 * name in tv_right_name. The row at index gets the highlight colour and the others get black. A
 * click passes the position to the OptListener and then stores it as index, and the colour changes
 * on the next bind.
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

public class CaregoryRightAdapter extends RecyclerviewBasicAdapter<CategoryBean.ListEntity> {
    /**
     * Starts at -1, which matches no position, so no entry is highlighted until a click or
     * setIndex picks one.
     */
    private int index = -1;
    private OptListener optListener;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public CaregoryRightAdapter(Context context, List datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final CategoryBean.ListEntity listEntity, final int position) {
        TextView textView = (TextView) holder.getView(R.id.tv_right_name);
        if (index == position) {
            textView.setTextColor(Color.argb(0xff, 0xe9, 0x1e, 0x63));
        } else {
            textView.setTextColor(Color.argb(0xff, 0x00, 0x00, 0x00));
        }
        textView.setText(listEntity.getName());

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reported before index is updated, so getIndex in the callback still returns the
                // old value.
                optListener.onOptClick(v, position);
                index = position;
            }
        });
    }
}
