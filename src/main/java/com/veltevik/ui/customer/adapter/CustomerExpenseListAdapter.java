/*
 * Shows a non-paged list of purchased items, one CustomerExpenseListBean per row, with the item
 * name and its remaining use count. Unlike the paged adapters, RecyclerviewBasicAdapter receives a
 * ready-made list through the constructor. convert attaches no click handlers, so the rows are
 * display only.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.CustomerExpenseListBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

import java.util.List;

/**
 * @description :项目购买信息
 */

public class CustomerExpenseListAdapter extends RecyclerviewBasicAdapter<CustomerExpenseListBean> {
    /**
     * Assigned by the four- and five-argument constructors. convert does not read it.
     */
    private OptListener optListener;

    public CustomerExpenseListAdapter(Context context, List<CustomerExpenseListBean> dataList, int layoutId) {
        super(context, dataList, layoutId);
    }

    public CustomerExpenseListAdapter(Context context, List<CustomerExpenseListBean> dataList, int layoutId, OptListener optListener) {
        super(context, dataList, layoutId);
        this.optListener = optListener;
    }

    public CustomerExpenseListAdapter(Context context, List<CustomerExpenseListBean> dataList, int layoutId, OptListener optListener, DataStateListener dataStateListener) {
        super(context, dataList, layoutId);
        this.optListener = optListener;
        // dataStateListener is an inherited field. It is assigned here because the super
        // constructor used takes no listener.
        this.dataStateListener = dataStateListener;
    }

    @Override
    public void convert(ViewHolder holder, final CustomerExpenseListBean bean, final int position) {
        TextView TexName = holder.getView(R.id.tv1);
        TextView TexNum = holder.getView(R.id.tv2);

        // An empty or null name is cleared explicitly, so a recycled row does not keep the
        // previous item's name.
        if (!TextUtils.isEmpty(bean.getCommodityName())) {
            TexName.setText(bean.getCommodityName());
        } else {
           TexName.setText("");
        }

        // For example, a useNum of 3 renders as 剩余3次.
        TexNum.setText("剩余" + bean.getUseNum() + "次");
    }
}
