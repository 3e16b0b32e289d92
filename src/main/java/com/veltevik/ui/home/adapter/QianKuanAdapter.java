/*
 * Shows debt records in a paged, pull-to-load list. The base adapter is built from the
 * PullLoadMoreRecyclerView and the DataStateListener rather than from a list passed in here.
 * convert fills each row with the customer, date, item, price, debt and an optional staff name.
 * Price, debt and staff name are each checked against the same set of blank values before they are
 * shown.
 */
package com.veltevik.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.customer.SelectDebtListBean;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;

public class QianKuanAdapter extends RecyclerviewBasicPageAdapterTwo<SelectDebtListBean> {


    public QianKuanAdapter(Context context, int layoutId, PullLoadMoreRecyclerView pullLoadMoreRecyclerView, DataStateListener dataStateListener) {
        super(context, layoutId, pullLoadMoreRecyclerView, dataStateListener);
    }

    @Override
    public void convert(ViewHolder holder, SelectDebtListBean bean, final int position) {
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        TextView tv1 = (TextView) holder.getView(R.id.tv1);
        TextView tv2 = (TextView) holder.getView(R.id.tv2);
        TextView tv3 = (TextView) holder.getView(R.id.tv3);
        TextView tv4 = (TextView) holder.getView(R.id.tv4);
        TextView tv5 = (TextView) holder.getView(R.id.tv5);


        tv1.setText(bean.getExpenseDate());
        tv3.setText(bean.getCommodityName());

        // The values null, "null", "" and " " all count as missing, and in that case the line is
        // hidden. Any other value, such as "A", is shown as (优美师:A).
        String personnelName = bean.getPersonnelName();
        if (personnelName!=null&&!personnelName.equals("null")&&!personnelName.equals("")&&!personnelName.equals(" ")){
            tv4.setVisibility(View.VISIBLE);
            tv4.setText("(优美师:" + personnelName + ")");
        }else{
            tv4.setVisibility(View.GONE);
        }

        tv3.setText(bean.getCommodityName());

        // A missing price falls back to 0元; e.g. "120" shows as 120元, while "null" shows as 0元.
        String price = bean.getPrice();
        if (price!=null&&!price.equals("null")&&!price.equals("")&&!price.equals(" ")){
            tv2.setText(price+"元");
        }else{
            tv2.setText("0元");
        }

        // Debt uses the same blank check and 0元 fallback as the price.
        String debt = bean.getDebt();
        if (debt!=null&&!debt.equals("null")&&!debt.equals("")&&!debt.equals(" ")){
            tv5.setText(debt+"元");
        }else{
            tv5.setText("0元");
        }

        tv_name.setText(bean.getCustomerName());
    }

}
