/*
 * Binds follow-up records: staff avatar and name, a fixed label, date, remark text and a nested
 * two-column grid of the record's attached pictures. Each bind builds a FollowRecordPicAdapter
 * from the record's files and hands on the listener, Glide manager, item size and row position.
 * The Glide manager and size come from the constructor and are only passed through to the picture
 * adapter.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.net.Uri;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.customer.model.FollowRecordBean;
import com.veltevik.util.Constants;

import java.util.List;

public class FollowRecordAdapter extends RecyclerviewBasicAdapter<FollowRecordBean> {
    private Context context;
    private OptListener optListener;
    /**
     * Passed unchanged to each picture adapter; this class does not use it itself.
     */
    private int widthHeight;
    private RequestManager glideRequestManager;

    public FollowRecordAdapter(Context context, List<FollowRecordBean> datas, int layoutId, OptListener optListener,RequestManager glideRequestManager, int widthHeight) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.context = context;
        this.glideRequestManager = glideRequestManager;
        this.widthHeight = widthHeight;
    }

    @Override
    public void convert(ViewHolder holder, final FollowRecordBean followRecordBean, final int position) {
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.getView(R.id.simpleDraweeView);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        TextView tv_operation = (TextView) holder.getView(R.id.tv_operation);
        TextView tv_date = (TextView) holder.getView(R.id.tv_date);
        TextView tv_content = (TextView) holder.getView(R.id.tv_content);
        RecyclerView recycler_view = (RecyclerView) holder.getView(R.id.recycler_view);
        String path = followRecordBean.getPersonnelHeader();
        // The avatar is set only for a non-empty path; otherwise the view's image is cleared.
        if(!TextUtils.isEmpty(path)) {
            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + path);
            simpleDraweeView.setImageURI(uri);
        } else {
            simpleDraweeView.setImageURI((Uri) null);
        }
        tv_name.setText(followRecordBean.getPersonnelName());
        // The operation label is the same fixed text for every record.
        tv_operation.setText("维护");
        tv_date.setText(followRecordBean.getCreateTime());
        tv_content.setText(followRecordBean.getRemark());
        // The grid layout manager is attached once per row view. A recycled row keeps it, so later
        // binds only replace the adapter.
        if(recycler_view.getLayoutManager() == null) {
            GridLayoutManager gridLayoutManager=new GridLayoutManager(context,2);
            recycler_view.setLayoutManager(gridLayoutManager);
        }
        // The picture adapter is built on every bind, so it holds the files and position of the
        // record currently bound to this view.
        FollowRecordPicAdapter followRecordPicAdapter=new FollowRecordPicAdapter(context, followRecordBean.getTailRecordFiles(),R.layout.follow_record_pic_item,optListener,glideRequestManager,widthHeight,position);
        recycler_view.setAdapter(followRecordPicAdapter);
    }

}
