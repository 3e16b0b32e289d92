/*
 * Shows rank names as a single-choice list: the chosen row is red_word and the others
 * graw_word_map. index holds the chosen adapter position, or -1 when none, and oldSelectTv holds
 * the view currently drawing that row. convert keeps both fields consistent as views are recycled,
 * and the click handler updates them before notifying the OptListener with the tapped RankBean.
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
import com.veltevik.logic.customer.model.RankBean;

import java.util.List;

public class MapRankListAdapter extends RecyclerviewBasicAdapter<RankBean> {

    /**
     * -1 means no rank is chosen; otherwise it is the position of the chosen row.
     */
    private int index = -1;

    //列表项点击监听
    private OptListener optListener;
    /**
     * Used only to grey the previous choice on the next click. It is null when that row's view has
     * been reused or nothing is chosen.
     */
    private TextView oldSelectTv;

    public MapRankListAdapter(Context context, List<RankBean> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(final ViewHolder holder, final RankBean rankBean, final int position) {
        TextView textView = holder.getView(R.id.tv_location_rank);

        // getRank supplies the displayed text for each row.
        textView.setText(rankBean.getRank());

        // Colours are set on every bind because a reused view keeps the colour of the row it
        // showed last.
        if (index == position) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.red_word));
            oldSelectTv = textView;
        } else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.graw_word_map));
            // The remembered view now displays another row. Clearing the reference stops the next
            // click from greying a row that is not chosen.
            if (oldSelectTv == textView) {
                oldSelectTv = null;
            }
        }

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TextView textView = (TextView) v;


                // Clicking the chosen row again clears the choice. Clicking a new row makes it red
                // and greys the view showing the row chosen before. The listener is told in both
                // cases, so read getIndex() to know which.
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
                        // Example: rank row 0 is chosen and row 4 is tapped. Row 0's view turns
                        // grey, row 4 turns red, and index becomes 4.
                        oldSelectTv.setTextColor(ContextCompat.getColor(context, R.color.graw_word_map));
                    }
                    // 记录下标
                    index = position;
                    oldSelectTv = textView;
                }

                // The listener runs after index has changed, so getIndex() already reflects this
                // tap.
                optListener.onOptClick(v, rankBean);
            }
        });

    }

    public int getIndex() {
        return index;
    }

    /**
     * Stores the value without repainting. Views pick it up when rows are next bound through
     * convert, and oldSelectTv is not touched.
     */
    public void setIndex(int index) {
        this.index = index;

    }
}
