/*
 * Shows area names as a single-choice list, drawing the chosen row in red_word and the rest in
 * graw_word_map. The choice is held in index (an adapter position, or -1 for none) and oldSelectTv
 * (the view currently showing that row). convert keeps both fields correct during binding and
 * recycling, and the click handler updates them. setIndex and setOldSelectTv let the caller reset
 * or preset the choice.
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

public class MapRightListAdapter extends RecyclerviewBasicAdapter<AreaBean> {

    /**
     * -1 marks no choice; any other value is a position in the list.
     */
    private int index = -1;

    //列表项点击监听
    private OptListener optListener;
    /**
     * Held so a new click can grey the previous choice directly. It is null when nothing is chosen
     * or the chosen row's view was reused.
     */
    private TextView oldSelectTv;


    public MapRightListAdapter(Context context, List<AreaBean> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(final ViewHolder holder, final AreaBean areaBean, final int position) {
        TextView textView = holder.getView(R.id.tv_location_right);

        textView.setText(areaBean.getName());

        // Colours are reapplied on each bind, since recycled views keep their last colour.
        if (index == position) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.red_word));
            oldSelectTv = textView;
        } else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.graw_word_map));
            // This view used to show the chosen row and now shows another, so the reference is
            // dropped to keep a later click from greying it.
            if (oldSelectTv == textView) {
                oldSelectTv = null;
            }
        }

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TextView textView = (TextView) v;


                // Re-clicking the selected row unselects it. A different row becomes red and the
                // view showing the previously selected row goes grey. The listener runs after either change.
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
                        // Example: index 0 with row 0 on screen, then row 2 is tapped. Row 0's
                        // view goes grey, row 2 red, and index becomes 2.
                        oldSelectTv.setTextColor(ContextCompat.getColor(context, R.color.graw_word_map));
                    }
                    // 记录下标
                    index = position;
                    oldSelectTv = textView;
                }

                // The listener receives the area captured at bind time. After a deselect,
                // getIndex() is -1.
                optListener.onOptClick(v, areaBean);
            }
        });

    }

    public int getIndex() {
        return index;
    }

    /**
     * Only records the position. Colours follow when rows are next bound through convert.
     */
    public void setIndex(int index) {
        this.index = index;

    }
    /**
     * Replaces or clears the remembered view. Setting it to null along with setIndex(-1) leaves no
     * stale view to grey on the next click.
     */
    public void setOldSelectTv(TextView oldSelectTv) {
        this.oldSelectTv = oldSelectTv;
    }
}
