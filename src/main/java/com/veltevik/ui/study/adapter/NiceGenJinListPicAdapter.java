/*
 * Shows each picture of a CustomerTailRecord in a SimpleDraweeView loaded from the picture server
 * base plus the record's file path. A tap reports the picture to the OptListener given to the
 * constructor.
 */
package com.veltevik.ui.study.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.veltevik.R;
import com.veltevik.bean.customer.CustomerTailRecord;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.utils.Constants;

import java.util.List;

public class NiceGenJinListPicAdapter extends RecyclerviewBasicAdapter<CustomerTailRecord.PicListBean> {

    private Context context;
    private OptListener optListener;
    private int height;

    public NiceGenJinListPicAdapter(Context context, List<CustomerTailRecord.PicListBean> datas, int layoutId,OptListener optListener) {
        super(context, datas, layoutId);
        this.context = context;
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final CustomerTailRecord.PicListBean item, int pos) {
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView)holder.getView(R.id.simpleDraweeView);
        // The stored path is relative, and the full URI comes from prefixing the shared picture
        // server base.
        simpleDraweeView.setImageURI(Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE+item.getFilePath()));
        simpleDraweeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the raw relative path, not the full URI that was loaded.
                optListener.onOptClick(v, item.getFilePath());
            }
        });
    }
}
