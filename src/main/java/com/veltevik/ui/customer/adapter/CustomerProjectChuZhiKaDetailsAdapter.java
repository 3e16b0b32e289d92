/*
 * Renders a paged history of stored-value card transactions, one
 * SelectCommodityExpenseDetailListBean per row. Each row shows the date and name, then one amount:
 * either a top-up in tv2, or a refund or consumption in tv4. The order type and which price fields
 * are filled decide which amount is shown. The OptListener is stored, but convert sets no click
 * handlers.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.customer.SelectCommodityExpenseDetailListBean;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

public class CustomerProjectChuZhiKaDetailsAdapter extends RecyclerviewBasicPageAdapterTwo<SelectCommodityExpenseDetailListBean> {
    /**
     * Assigned only by the five-argument constructor.
     */
    private OptListener optListener;

    public CustomerProjectChuZhiKaDetailsAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public CustomerProjectChuZhiKaDetailsAdapter(Context context, int layoutId, PullLoadMoreRecyclerView pMRecyclerView, DataStateListener dataStateListener ,OptListener optListener) {
        super(context, layoutId, pMRecyclerView, dataStateListener);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, SelectCommodityExpenseDetailListBean bean, int position) {
        TextView mTv1 = holder.getView(R.id.tv1);//时间
        TextView mTv2 = holder.getView(R.id.tv2);//充值
        TextView mTv3 = holder.getView(R.id.tv3);//名称
        TextView mTv4 = holder.getView(R.id.tv4);//消耗（退款）



        // The empty-string concatenation turns the values into text whatever their type.
        mTv1.setText(bean.getCreateDate() + "");
        mTv3.setText(bean.getName() + "");

      //订单类型 1: 充值
        if (bean.getOrderType() == 1){
            // The original price goes into the top-up column, and tv4 is cleared so a recycled row
            // shows only one amount.
            mTv2.setText("充值: " + bean.getOriginalPrice() + "元");
            mTv4.setText("");

        } else {
            // Any other order type leaves the top-up column blank and puts the amount in tv4.
            mTv2.setText("");

            String refundPrice = bean.getRefundPrice();
            // A non-empty refund price takes priority and the original price is ignored. For
            // example, a refund of 50 shows 退款: 50元.
            if (!TextUtils.isEmpty(refundPrice)){
                mTv4.setText("退款: " + refundPrice + "元");

            } else {
                // Without a refund price, the original price is shown as consumption. With neither
                // price, tv4 is blanked.
                String originalPrice = bean.getOriginalPrice();
                if (!TextUtils.isEmpty(originalPrice)){
                    mTv4.setText("消耗: " + originalPrice + "元");
                } else {
                    mTv4.setText("");
                }
            }
        }

    }
}
