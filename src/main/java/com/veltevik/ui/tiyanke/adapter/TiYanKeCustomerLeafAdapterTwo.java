/*
 * Binds one order row inside a customer row. It shows the order-type label, the expense date with
 * a trailing ":", and a third-level list of the order's commodities built with
 * TiYanKeCustomerLeafAdapterTwoLeaf. The context from the constructor is kept so each bind can
 * create that list's LinearLayoutManager.
 */
package com.veltevik.ui.tiyanke.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevik.R;
import com.veltevik.bean.customer.CommodityListBean;
import com.veltevik.bean.customer.OrderDtosBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class TiYanKeCustomerLeafAdapterTwo extends RecyclerviewBasicAdapter<OrderDtosBean>implements OptListener {
    private OptListener optListener;
    private Context context;
    public TiYanKeCustomerLeafAdapterTwo(Context context, List<OrderDtosBean> modls, int layoutId,OptListener optListener) {
        super(context, modls, layoutId);
        this.optListener = optListener;
        this.context=context;
    }

    @Override
    public void convert(ViewHolder holder, OrderDtosBean bean, int position) {
        TextView tv_tiyan_time=(TextView)holder.getView(R.id.tv_tiyan_time);
        TextView tv_tiyan_type=(TextView)holder.getView(R.id.tv_tiyan_type);
        RecyclerView   recycler=(RecyclerView)holder.getView(R.id.recycler);
        // The label is set directly, without the presence check applied to the date below.
        tv_tiyan_type.setText(bean.getOrderTypeLabel());
        if(bean.getExpenseDate()!=null&&!bean.getExpenseDate().equals("null")&&!bean.getExpenseDate().equals("")&&!bean.getExpenseDate().equals("")){
            tv_tiyan_time.setText(bean.getExpenseDate()+":");
        }else{
            tv_tiyan_time.setText("");
        }

        // A new manager and adapter are made on every bind so a recycled row shows only this
        // order's commodities. A null or empty list hides the nested RecyclerView with GONE.
        List<CommodityListBean> commodityList = bean.getCommodityList();
        if(commodityList!=null&&commodityList.size()>0){
            recycler.setVisibility(View.VISIBLE);
            LinearLayoutManager manager=new LinearLayoutManager(context);
           // This adapter is passed as the leaf's OptListener, and its onOptClick below does
           // nothing.
           TiYanKeCustomerLeafAdapterTwoLeaf tiYanKeCustomerLeafAdapterTwoLeaf=new TiYanKeCustomerLeafAdapterTwoLeaf(context,commodityList,R.layout.fragment_tiyanke_customer_item_leaf_two_leaf,this);
            recycler.setLayoutManager(manager);
            recycler.setAdapter(tiYanKeCustomerLeafAdapterTwoLeaf);
        }else{
            recycler.setVisibility(View.GONE);
        }
    }

    /**
     * Target for the commodity adapter created in convert; the empty body means its events go no
     * further.
     */
    @Override
    public void onOptClick(View view, Object flag) {

    }
}
