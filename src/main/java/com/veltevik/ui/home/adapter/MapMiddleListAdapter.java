/*
 * Shows area names as a single-choice list with the chosen row in red_word and the rest in
 * graw_word_map. index records the chosen position (-1 for none) and oldSelectTv the view
 * currently showing it. Both fields are updated by convert during binding and by the click
 * handler. setIndex and setOldSelectTv let the caller reset or preset the choice from outside.
 */
package com.veltevik.ui.home.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.customer.model.AreaBean;

import java.util.List;

public class MapMiddleListAdapter extends RecyclerviewBasicAdapter<AreaBean> {

    private int index = -1;

    //列表项点击监听
    private OptListener optListener;
    private TextView oldSelectTv;

    public MapMiddleListAdapter(Context context, List<AreaBean> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(final ViewHolder holder, final AreaBean areaBean, final int position) {
        TextView textView = holder.getView(R.id.tv_location_middle);

        textView.setText(areaBean.getName());

        // Colours are reapplied on every bind because recycled views keep their last colour.
        if (index == position) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.red_word));
            oldSelectTv = textView;
        } else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.graw_word_map));
            // The remembered view now shows a different row, so the reference is dropped and a
            // later click cannot grey that unrelated row.
            if (oldSelectTv == textView) {
                oldSelectTv = null;
            }
        }

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TextView textView = (TextView) v;


                // Tapping the chosen row again clears the choice. Tapping any other row makes it
                // the choice and greys the previous row's view. Example: with index 1, tapping row
                // 3 turns row 1's view grey and row 3 red, and index becomes 3.
                if (index == position) {
                    // 上个选中的变灰色
                    textView.setTextColor(ContextCompat.getColor(context, R.color.graw_word_map));
                    oldSelectTv = null;
                    index = -1;
                } else {
                    // 当前选中的变红色
                    textView.setTextColor(ContextCompat.getColor(context, R.color.red_word));
                    // 上个选中的 变灰色
                    if (oldSelectTv != null) {
                        oldSelectTv.setTextColor(ContextCompat.getColor(context, R.color.graw_word_map));
                    }
                    // 记录下标
                    index = position;
                    oldSelectTv = textView;
                }

                // Fires for both choosing and clearing. After a clear, getIndex() returns -1.
                optListener.onOptClick(v, areaBean);
            }
        });

    }

    public int getIndex() {
        return index;
    }

    /**
     * Stores the position only. The change shows on screen when rows are next bound through
     * convert.
     */
    public void setIndex(int index) {
        this.index = index;

    }


    /**
     * Replaces or clears the remembered view. Pairing null with setIndex(-1) leaves no stale view
     * to be greyed on the next click.
     */
    public void setOldSelectTv(TextView oldSelectTv) {
        this.oldSelectTv = oldSelectTv;
    }


}
