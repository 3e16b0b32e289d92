/*
 * Binds each diagnosis feedback entry of a paged list as a creation date and an underlined
 * questionnaire name. Tapping the name sends the view and the row position to the OptListener.
 * That listener is set only by the five-argument constructor; the two-argument constructor leaves
 * it unset.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.customer.ZhenDuanFanKui;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

public class CustomerZhenDuanFanKuiAdapter extends RecyclerviewBasicPageAdapterTwo<ZhenDuanFanKui> {

    /**
     * Receives name taps; set only by the five-argument constructor.
     */
    private OptListener optListener;

    public CustomerZhenDuanFanKuiAdapter(Context context, int layoutId) {
        super(context, layoutId);

    }

    /**
     * The pull-to-load view and data-state listener are handed to the paged base adapter.
     */
    public CustomerZhenDuanFanKuiAdapter(Context context, int layoutId, PullLoadMoreRecyclerView pullLoadMoreRecyclerView, DataStateListener dataStateListener, OptListener optListener) {
        super(context, layoutId, pullLoadMoreRecyclerView, dataStateListener);
        this.optListener = optListener;

    }

    @Override
    public void convert(ViewHolder holder, ZhenDuanFanKui zhenDuanFanKui, final int position) {
        TextView tv1 = holder.getView(R.id.tv1);
        TextView tv2 = holder.getView(R.id.tv2);
        // The underline flag is added to the paint's existing flags.
        tv2.getPaint().setFlags(tv2.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv1.setText(zhenDuanFanKui.getCreateDate());
        tv2.setText(zhenDuanFanKui.getQuestionnaireName());


        // The tag is the position captured when this row was bound.
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
            }
        });
    }
}
