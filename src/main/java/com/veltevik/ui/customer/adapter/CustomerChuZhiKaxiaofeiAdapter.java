/*
 * Binds each balance-expense record to a row of a paged list. The row shows the record's creation
 * date and one line joining its order-type label and price, with the icon and colour depending on
 * the label. Tapping the details area sends the view and row position to an OptListener.
 * RecyclerviewBasicPageAdapterTwo handles paging and data-state reporting, using the recycler view
 * and DataStateListener from the five-argument constructor, which is also the only one that stores
 * optListener.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.SelectCustomerBalanceExpenseListBean;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

import me.devilsen.czxing.compat.ContextCompat;

/**
 * @description :充值卡消费
 */

public class CustomerChuZhiKaxiaofeiAdapter extends RecyclerviewBasicPageAdapterTwo<SelectCustomerBalanceExpenseListBean> {
    /**
     * Receives taps on the details area. Only the five-argument constructor assigns it.
     */
    private OptListener optListener;

    public CustomerChuZhiKaxiaofeiAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public CustomerChuZhiKaxiaofeiAdapter(Context context, int layoutId, PullLoadMoreRecyclerView pMRecyclerView, DataStateListener dataStateListener ,OptListener optListener) {
        super(context, layoutId, pMRecyclerView, dataStateListener);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, SelectCustomerBalanceExpenseListBean bean, int position) {
        LinearLayout linearChuzhikaDetails = holder.getView(R.id.linear_chuzhika_details);
        TextView tv1 = holder.getView(R.id.tv1);
        TextView tv2 = holder.getView(R.id.tv2);
        ImageView mIvPricney = holder.getView(R.id.iv);

        // Concatenating with an empty string turns whatever type getCreateDate returns into text
        // for setText.
        tv1.setText(bean.getCreateDate() + "");
        String orderTypeLabel = bean.getOrderTypeLabel();
        if (!TextUtils.isEmpty(orderTypeLabel)) {
            // A label of exactly 退卡 hides the icon with INVISIBLE, which keeps its space so the
            // text stays aligned, and uses the primary colour. Any other label, and an empty or
            // null one, shows the icon with black text. Every branch sets both properties because
            // a recycled view keeps what the previous row set.
            if (orderTypeLabel.equals("退卡")) {
                mIvPricney.setVisibility(View.INVISIBLE);
                tv2.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            } else {
                mIvPricney.setVisibility(View.VISIBLE);
                tv2.setTextColor(ContextCompat.getColor(context, R.color.black));
            }
        } else {
            mIvPricney.setVisibility(View.VISIBLE);
            tv2.setTextColor(ContextCompat.getColor(context, R.color.black));
        }

        // For example, label X with price 100 renders as "X 100元".
        tv2.setText(bean.getOrderTypeLabel() + " " + bean.getPrice() + "元");

        // A new listener is attached on each bind so that the captured position matches the row
        // now shown.
        linearChuzhikaDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view, position);
            }
        });
    }
}
