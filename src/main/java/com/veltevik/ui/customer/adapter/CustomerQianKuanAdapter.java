/*
 * Binds one debt record into a paged list row: expense date, price, commodity name, an optional
 * staff name and the outstanding debt, each into a fixed text view. A blank price or debt reads
 * "0元", while a blank staff name hides its view.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.customer.SelectDebtListBean;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;

public class CustomerQianKuanAdapter extends RecyclerviewBasicPageAdapterTwo<SelectDebtListBean> {

    public CustomerQianKuanAdapter(Context context, int layoutId, PullLoadMoreRecyclerView pMRecyclerView, DataStateListener dataStateListener) {
        super(context, layoutId, pMRecyclerView, dataStateListener);
    }

    @Override
    public void convert(ViewHolder holder, SelectDebtListBean bean, int position) {

        TextView tv1 = holder.getView(R.id.tv1);
        TextView tv2 = holder.getView(R.id.tv2);
        TextView tv3 = holder.getView(R.id.tv3);
        TextView tv4 = holder.getView(R.id.tv4);
        TextView tv5 = holder.getView(R.id.tv5);
        tv1.setText(bean.getExpenseDate());
        tv3.setText(bean.getCommodityName());
        String personnelName = bean.getPersonnelName();
        // Blank means null, the text "null", empty or a single space. Visibility is set in both
        // branches so a recycled row never keeps another record's staff line.
        if (personnelName == null || personnelName.equals("null") || personnelName.equals("") || personnelName.equals(" ")) {
            tv4.setVisibility(View.GONE);
        } else {
            tv4.setVisibility(View.VISIBLE);
            tv4.setText("(优美师:" + personnelName + ")");
        }
        tv3.setText(bean.getCommodityName());
        String price = bean.getPrice();
        // A missing price shows as 0 yuan rather than hiding tv2, so every row keeps its amount;
        // "120" shows as "120元".
        if (price == null || price.equals("null") || price.equals("") || price.equals(" ")) {
            tv2.setText("0元");
        } else {
            tv2.setText(price + "元");
        }
        String debt = bean.getDebt();
        // The debt follows the same rule and goes to tv5.
        if (debt == null || debt.equals("null") || debt.equals("") || debt.equals(" ")) {
            tv5.setText("0元");
        } else {
            tv5.setText(debt + "元");
        }


    }
}
