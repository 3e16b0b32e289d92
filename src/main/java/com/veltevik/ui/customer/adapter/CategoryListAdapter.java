/*
 * Shows customer ranks as tabs labelled with the rank and its customer count. The tab at index is
 * drawn pink and every other tab grey. A tap only reports the position to the listener, so the
 * caller must move the highlight through setIndex and then refresh the list.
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

/**
 *  <html>
 *      <body>
 *          <p> Method List: </p>
 *             -- convert() <br/>
 *             -- set/get() <br/>
 *      </body>
 *  </html>
 */
public class CategoryListAdapter extends RecyclerviewBasicAdapter<RankBean> {
    private OptListener optListener;
    /**
     * Starts at 0, so the first rank is highlighted before any setIndex call.
     */
    private int index=0;
      public CategoryListAdapter(Context context, List<RankBean> datas, int layoutId,
        OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, RankBean rankBean, final int position) {
        TextView tv_catergory_name = holder.getView(R.id.tv_catergory_name);
        String Rank = rankBean.getRank();
        // Label format is the rank followed by the count in parentheses. For example, rank "VIP"
        // with 12 customers shows "VIP(12)".
        tv_catergory_name.setText(Rank+"("+rankBean.getCustomerCount()+")");
        // An index matching no position, such as -1, leaves every tab grey.
        if (index==position){
            tv_catergory_name.setTextColor(Color.rgb(255, 75, 94));
            tv_catergory_name.setBackgroundResource(R.drawable.shape_pink_new);
        }else {
            tv_catergory_name.setTextColor(Color.rgb(198, 198, 198));
            tv_catergory_name.setBackgroundResource(R.drawable.shape_grey_new);
        }
        tv_catergory_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap does not change index. The highlight moves only when the caller sets it.
                optListener.onOptClick(view,position);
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
