/*
 * Shows a follow-up record's pictures as image cells of a height chosen by the caller, loading
 * each through SimpleDraweeView from the picture server base plus the item's file path. A tap on a
 * picture hands the full image URL to the OptListener, so the caller decides what to open.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.veltevik.R;
import com.veltevik.bean.customer.CustomerTailRecord;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.utils.Constants;

import java.util.List;

public class CustomerRecordListPicAdapter extends RecyclerviewBasicAdapter<CustomerTailRecord.PicListBean> {

    private OptListener optListener;
    private Context context;
    /**
     * Pixel height forced on every image cell; CustomerTailRecordListAdapter passes its computed
     * cell width so the cells are square.
     */
    private int height;

    public CustomerRecordListPicAdapter(Context context, List<CustomerTailRecord.PicListBean> datas, int layoutId, int height, OptListener optListener) {
        super(context, datas, layoutId);
        this.context = context;
        this.height = height;
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, CustomerTailRecord.PicListBean picBean, int position) {
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.simpleDraweeView);
        // The cast requires the image's parent layout to be a LinearLayout. The height is
        // reapplied on each bind, so recycled cells keep the caller's size.
        LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) simpleDraweeView.getLayoutParams();
        para.height = height;
        simpleDraweeView.setLayoutParams(para);
        simpleDraweeView.setImageURI(Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + picBean.getFilePath()));
        simpleDraweeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the built URL string, not the position; optListener must be
                // non-null by the time a cell can be tapped.
                optListener.onOptClick(v, Constants.IP_PORT_DEFAULT_PICTURE + picBean.getFilePath());
            }
        });

    }
}
