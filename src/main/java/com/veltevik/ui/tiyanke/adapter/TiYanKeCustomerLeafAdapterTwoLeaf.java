/*
 * Binds one commodity line of an order: the commodity name, or blank when absent, and its use
 * count.
 */
package com.veltevik.ui.tiyanke.adapter;

import android.content.Context;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.customer.CommodityListBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class TiYanKeCustomerLeafAdapterTwoLeaf  extends RecyclerviewBasicAdapter<CommodityListBean> {
    private OptListener optListener;
    private Context context;

    public TiYanKeCustomerLeafAdapterTwoLeaf(Context context, List<CommodityListBean> modls, int layoutId, OptListener optListener) {
        super(context, modls, layoutId);
        this.optListener = optListener;
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, CommodityListBean bean, int position) {
        TextView tv1 = (TextView) holder.getView(R.id.tv1);
        TextView tv2 = (TextView) holder.getView(R.id.tv2);
        // Both branches set tv1, so a recycled holder never shows a previous commodity's name.
        if (bean.getName() != null && !bean.getName().equals("null") && !bean.getName().equals("") && !bean.getName().equals("")) {
            tv1.setText(bean.getName());
        } else {
            tv1.setText("");
        }
        // -1 counts as no value and shows "0"; any other value is prefixed with "x", e.g. 2 gives
        // "x2" and 0 gives "x0".
        if (bean.getUseNum() != -1) {
            tv2.setText("x" + bean.getUseNum());
        } else {
            tv2.setText("0");
        }
    }

}
