/*
 * Shows each FileListBean as a SimpleDraweeView in the horizontal attachment strip of
 * CustomerNiceKeQingAdapter rows, and sends the tapped picture's path to the OptListener.
 */
package com.veltevik.ui.study.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.veltevik.R;
import com.veltevik.bean.FileListBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class NiceKeQingListPicAdapter extends RecyclerviewBasicAdapter<FileListBean> {

    private Context context;
    private OptListener optListener;
    private int height;

    public NiceKeQingListPicAdapter(Context context, List<FileListBean> datas, int layoutId,OptListener optListener) {
        super(context, datas, layoutId);
        this.context = context;
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final FileListBean item, int pos) {
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView)holder.getView(R.id.simpleDraweeView);
        // No server base is added here, so getFilePath must already hold a complete URI, unlike in
        // NiceGenJinListPicAdapter.
        simpleDraweeView.setImageURI(Uri.parse(item.getFilePath()));
        simpleDraweeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same string that was loaded is passed to the listener, together with the
                // clicked view.
                optListener.onOptClick(v, item.getFilePath());
            }
        });
    }
}
