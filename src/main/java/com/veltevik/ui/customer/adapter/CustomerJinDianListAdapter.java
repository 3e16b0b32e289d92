/*
 * Pages through monthly visit counts, one CustomerExpenseNumListBean per row, showing the month in
 * tv1 and that month's count in tv2. The rows are display only: the stored OptListener is not read
 * in convert, and no click handlers are set.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.CustomerExpenseNumListBean;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

/**
 * @description :每月进店次数
 */

public class CustomerJinDianListAdapter extends RecyclerviewBasicPageAdapterTwo<CustomerExpenseNumListBean> {
    /**
     * Assigned only by the five-argument constructor.
     */
    private OptListener optListener;

    public CustomerJinDianListAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public CustomerJinDianListAdapter(Context context, int layoutId, PullLoadMoreRecyclerView pMRecyclerView, DataStateListener dataStateListener ,OptListener optListener) {
        super(context, layoutId, pMRecyclerView, dataStateListener);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, CustomerExpenseNumListBean bean, int position) {
        TextView mTv1 = holder.getView(R.id.tv1);
        TextView mTv2 = holder.getView(R.id.tv2);

        mTv1.setText(bean.getMonthTime());
        // Appending an empty string turns the count into text for setText, so 4 becomes "4".
        mTv2.setText(bean.getUseNum() + "");

    }
}
