/*
 * Lists customer remark entries, each with its date, its remark text and, when files are attached,
 * a three-column picture grid from NetPicAdapter. This adapter is the picture adapter's listener.
 * It forwards only taps on imageView_details, cast to LookPicBean, to the listener given at
 * construction.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevik.R;
import com.veltevik.bean.FileListBean;
import com.veltevik.bean.LookPicBean;
import com.veltevik.bean.SelectCustomerRemarkBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

import java.util.List;

/**
 * 客户管理 － 客情
 */
public class CustomeKeQingAdapter extends RecyclerviewBasicAdapter<SelectCustomerRemarkBean> implements OptListener {

    /**
     * Set only by the four-argument constructor.
     */
    private OptListener optListener;

    public CustomeKeQingAdapter(Context context, List<SelectCustomerRemarkBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public CustomeKeQingAdapter(Context context, List<SelectCustomerRemarkBean> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, SelectCustomerRemarkBean selectCustomerRemarkBeans, int position) {

        RecyclerView recyclerview_details = (RecyclerView) holder.getView(R.id.recyclerview_details);

        TextView tv_keqing_date = (TextView) holder.getView(R.id.tv_keqing_date);
        TextView tv_keqing_content = (TextView) holder.getView(R.id.tv_keqing_content);

        tv_keqing_date.setText(selectCustomerRemarkBeans.getCreateDate());
        tv_keqing_content.setText(selectCustomerRemarkBeans.getRemark());

        List<FileListBean> pics = selectCustomerRemarkBeans.getFileList();

        // Without files the grid is hidden, so a recycled row does not show the previous entry's
        // pictures.
        if (pics != null && pics.size() > 0){

            recyclerview_details.setVisibility(View.VISIBLE);

            // A new NetPicAdapter is built on every bind and receives this row's position and this
            // adapter as its listener.
            NetPicAdapter adapter = new NetPicAdapter(context, pics, R.layout.item_net_pic, position, this);

            GridLayoutManager manager = new GridLayoutManager(context, 3);
            recyclerview_details.setLayoutManager(manager);
            recyclerview_details.setAdapter(adapter);

        }else{

            recyclerview_details.setVisibility(View.GONE);
        }

    }

    @Override
    public void onOptClick(View v, Object object) {

        // Taps on other view ids are dropped. For this id the object must be a LookPicBean, or the
        // cast throws ClassCastException.
        if (v.getId() == R.id.imageView_details) {
            LookPicBean bean = (LookPicBean) object;
            optListener.onOptClick(v, bean);
        }
    }
}
