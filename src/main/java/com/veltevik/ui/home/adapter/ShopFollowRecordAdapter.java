/*
 * Fills one follow-up record row per FollowRecordBean. Two header images are loaded from paths
 * joined to the picture base address, six text fields are set from the record, and a nested
 * two-column grid shows the record's attached files through a new FollowRecordPicAdapter. The
 * OptListener, Glide RequestManager and widthHeight given to the constructor are shared by every
 * row and handed unchanged to each nested adapter. A tap on the customer image reports the whole
 * bound record to that same listener.
 */
package com.veltevik.ui.home.adapter;

import android.content.Context;
import android.net.Uri;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.customer.model.FollowRecordBean;
import com.veltevik.ui.customer.adapter.FollowRecordPicAdapter;
import com.veltevik.util.Constants;

import java.util.List;

public class ShopFollowRecordAdapter extends RecyclerviewBasicAdapter<FollowRecordBean> {

    private OptListener optListener;//点击事件
    private Context context;//上下文
    private RequestManager glideRequestManager;//glide图片加载器
    /**
     * Not read here; each nested picture adapter receives it unchanged.
     */
    private int widthHeight;

    public ShopFollowRecordAdapter(Context context, List<FollowRecordBean> datas, int layoutId, OptListener optListener, RequestManager glideRequestManager, int widthHeight){
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.context = context;
        this.glideRequestManager = glideRequestManager;
        this.widthHeight = widthHeight;
    }

    @Override
    public void convert(ViewHolder holder, final FollowRecordBean followRecordBean, final int position) {
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.simpleDraweeView);
        final SimpleDraweeView simpleDraweeViewCustomer = holder.getView(R.id.simpleDraweeViewCustomer);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_operation = holder.getView(R.id.tv_operation);
        TextView tv_date = holder.getView(R.id.tv_date);
        TextView tv_content = holder.getView(R.id.tv_content);
        RecyclerView recycler_view = holder.getView(R.id.recycler_view);
        TextView tv_customer_name = holder.getView(R.id.tv_customer_name);
        TextView tv_rank = holder.getView(R.id.tv_rank);

        String path = followRecordBean.getPersonnelHeader();
        // A null or empty path clears the image view. Only a non-empty path is appended
        // to the picture base address.
        if(!TextUtils.isEmpty(path)){
            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + path);
            simpleDraweeView.setImageURI(uri);
        } else {
            simpleDraweeView.setImageURI((Uri) null);
        }

        // Follows the personnel image's rule: an empty path clears the customer image so a reused
        // row does not keep an old picture.
        String pathCus = followRecordBean.getShopCustomerHeader();
        if(!TextUtils.isEmpty(pathCus)){
            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + pathCus);
            simpleDraweeViewCustomer.setImageURI(uri);
        } else {
            simpleDraweeViewCustomer.setImageURI((Uri) null);
        }

        tv_name.setText(followRecordBean.getPersonnelName());
        // The operation label is fixed text and is not read from the record.
        tv_operation.setText("维护");
        tv_date.setText(followRecordBean.getCreateTime());
        tv_content.setText(followRecordBean.getRemark());
        tv_customer_name.setText(followRecordBean.getShopCustomerName());
        tv_rank.setText(followRecordBean.getRankName());

        // The nested RecyclerView keeps its layout manager when the row is rebound, so the
        // two-column grid is created only on the first bind of each item view.
        if(recycler_view.getLayoutManager()==null){
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context,2);
            recycler_view.setLayoutManager(gridLayoutManager);
        }

        // The picture adapter is created on every bind, so it takes the file list and position
        // of the record currently bound to this item view.
        FollowRecordPicAdapter followRecordPicAdapter = new FollowRecordPicAdapter(context,followRecordBean.getTailRecordFiles(),R.layout.follow_record_pic_item, optListener, glideRequestManager, widthHeight, position);
        recycler_view.setAdapter(followRecordPicAdapter);

        // The listener is replaced on each bind and captures the final record parameter. A tap
        // therefore reports the record now shown, not one bound earlier to this view.
        simpleDraweeViewCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,followRecordBean);
            }
        });
    }
}
