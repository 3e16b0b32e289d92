/*
 * Lists NoPayRecordDtosBean entries in a paged list. Each row shows the record's remark and
 * creation time, plus edit and delete icons. Both icons report to the same OptListener with the
 * row position, so the clicked view passed along is the only thing that tells an edit tap from a
 * delete tap.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.customer.NoPayRecordDtosBean;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

/**
 * @description :未成交记录
 */

public class CustomerMeiChengJiaoListAdapter extends RecyclerviewBasicPageAdapterTwo<NoPayRecordDtosBean> {
    private OptListener optListener;

    /**
     * The OptListener parameter comes before DataStateListener here, which is the reverse of the
     * other paged adapters in this package.
     */
    public CustomerMeiChengJiaoListAdapter(Context context, int layoutId, PullLoadMoreRecyclerView pMRecyclerView,  OptListener optListener , DataStateListener dataStateListener ) {
        super(context, layoutId, pMRecyclerView, dataStateListener);
        // These inherited fields are assigned again after the super constructor has already
        // received the same values.
        this.pMRecyclerView = pMRecyclerView;
        this.dataStateListener = dataStateListener;
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final NoPayRecordDtosBean bean, final int position) {
        TextView tvContent = holder.getView(R.id.tv_content);
        TextView tvTime = holder.getView(R.id.tv_time);
        ImageView edit = holder.getView(R.id.iv_edit);
        ImageView delete = holder.getView(R.id.iv_delete);

        tvTime.setText(bean.getCreateDate());
        tvContent.setText(bean.getRemark());

        // The position is captured at bind time. The edit and delete handlers send an identical
        // callback apart from the view.
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view,position);
            }
        });

        // Same callback as the edit icon. The listener must check the view to choose delete.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view,position);
            }
        });
    }
}
