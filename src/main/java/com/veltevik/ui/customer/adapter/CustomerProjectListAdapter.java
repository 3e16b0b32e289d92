/*
 * Lists a customer's purchased projects in a paged list, one CustomerProjectList per row. Each row
 * shows the name, purchase date, remaining count and used count. An OptListener is stored, but no
 * click handlers are bound, so the rows are display only.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.customer.CustomerProjectList;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

public class CustomerProjectListAdapter extends RecyclerviewBasicPageAdapterTwo<CustomerProjectList> {
    /**
     * Assigned only by the five-argument constructor. convert does not read it.
     */
    private OptListener optListener;

    public CustomerProjectListAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public CustomerProjectListAdapter(Context context, int layoutId, PullLoadMoreRecyclerView pMRecyclerView, DataStateListener dataStateListener ,OptListener optListener) {
        super(context, layoutId, pMRecyclerView, dataStateListener);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, CustomerProjectList bean, int position) {
        TextView mTv = holder.getView(R.id.tv);
        TextView mTvOne = holder.getView(R.id.tv_one);
        TextView mTvTwo = holder.getView(R.id.tv_two);
        TextView mTvThree = holder.getView(R.id.tv_three);

        mTv.setText(bean.getName());
        mTvOne.setText(bean.getCreateDate());//购买时间
        // tv_three shows the remaining count, so a useNum of 4 gives 4次.
        mTvThree.setText( bean.getUseNum()+ "次");
        // Used equals total minus remaining, subtracted directly as numbers. For example, a
        // totalNum of 10 and useNum of 4 gives 已消耗: 6次.
        mTvTwo.setText("已消耗: " + (bean.getTotalNum() - bean.getUseNum()) + "次");
    }
}
