/*
 * Binds each commodity row: it shows the commodity name and fills a nested RecyclerView with that
 * commodity's dictionary labels as a five-column grid of chips. Each bind builds a fresh
 * ProjectXiaoGuoLableAdapter over the row's own label list, so chip state lives in those label
 * beans and not in this adapter. This adapter passes itself to each chip adapter as its
 * OptListener.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevik.R;
import com.veltevik.bean.DataDictionaryBean;
import com.veltevik.bean.customer.SelectCustomerOperationCommodityListBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class ProjectXiaoGuoAdapter extends RecyclerviewBasicAdapter<SelectCustomerOperationCommodityListBean> implements OptListener {

    private OptListener optListener;

    public ProjectXiaoGuoAdapter(Context context, List<SelectCustomerOperationCommodityListBean> list, int layoutId, OptListener optListener) {
        super(context, list, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void onOptClick(View view, Object obj) {
        switch (view.getId()) {

        }
    }

    @Override
    public void convert(ViewHolder holder, SelectCustomerOperationCommodityListBean s, int position) {
        TextView tvXiaoGou = holder.getView(R.id.tv_genjin_xiaoguo);
        RecyclerView recycleview = holder.getView(R.id.recycler);

        tvXiaoGou.setText(s.getCommodityName());

        List<DataDictionaryBean> beanList=s.getDataDictionaryBeans();
        // On a null or empty list the nested RecyclerView's adapter is cleared, so it shows no
        // chips from a previously bound row.
        if (beanList != null && beanList.size() > 0 ) {
            // The label beans are passed by reference, so flags the chip adapter changes on a tap
            // are kept on this commodity's own beans and survive a rebind.
            ProjectXiaoGuoLableAdapter adapter = new ProjectXiaoGuoLableAdapter(context, beanList, R.layout.item_lable_item2, this);
            // A new manager is set on each bind; setLayoutManager replaces the one the recycled
            // view held before.
            recycleview.setLayoutManager(new GridLayoutManager(context, 5));
            recycleview.setAdapter(adapter);
        } else {
            recycleview.setAdapter(null);
        }
    }
}
