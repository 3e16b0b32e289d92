/*
 * Shows area names as a single-choice list: the chosen row is drawn in red_word and every other
 * row in graw_word_map. The selection lives in two fields: index holds the chosen position and
 * oldSelectTv holds the view currently showing it. convert and the click handler keep these two
 * fields in step as views are recycled.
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

public class MapLeftListAdapter extends RecyclerviewBasicAdapter<AreaBean> {

    /**
     * -1 means nothing is chosen; any other value is an adapter position.
     */
    private int index = -1;

    //列表项点击监听
    private OptListener optListener;
    /**
     * Lets a new click grey the previous choice without rebinding. It is null when nothing is
     * chosen or when the chosen row's view has been reused for another row.
     */
    private TextView oldSelectTv;

    public MapLeftListAdapter(Context context, List<AreaBean> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(final ViewHolder holder, final AreaBean areaBean, final int position) {
        TextView textView = holder.getView(R.id.tv_location_left);
        textView.setText(areaBean.getName());

        // The colour is reapplied on every bind because a recycled view keeps its last colour.
        if ( index == position){
            textView.setTextColor( ContextCompat.getColor(context, R.color.red_word));
            oldSelectTv = textView;
        }else{
            textView.setTextColor( ContextCompat.getColor(context, R.color.graw_word_map));
            // This view showed the chosen row before being reused for another one. Dropping the
            // reference stops a later click from greying a row that is not chosen.
            if (oldSelectTv == textView) {
                oldSelectTv = null;
            }
        }

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView textView = (TextView) v;


                // Clicking the selected row clears the selection. Clicking another row turns it
                // red and greys the view showing the previously selected row. The listener fires in
                // both cases, so check getIndex() to tell select from deselect.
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
                        // Example: with row 2 chosen and on screen, tapping row 5 greys row 2's
                        // view, reddens row 5 and sets index to 5. Tapping row 5 again greys it
                        // and resets index to -1.
                        oldSelectTv.setTextColor(ContextCompat.getColor(context, R.color.graw_word_map));
                    }
                    // 记录下标
                    index = position;
                    oldSelectTv = textView;
                }

                // Runs after index and oldSelectTv are updated, so getIndex() inside the listener
                // already reflects this click.
                optListener.onOptClick(v, areaBean);
            }
        });

    }

    public int getIndex() {
        return index;
    }

    /**
     * Only stores the value. Colours change when rows are next bound through convert, and
     * oldSelectTv is left as it was.
     */
    public void setIndex(int index) {
        this.index = index;

    }
}
