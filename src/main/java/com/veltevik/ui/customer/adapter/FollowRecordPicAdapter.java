/*
 * Shows a follow-up record's pictures as square images loaded with Glide from a fixed URL prefix
 * plus each picture's file path. The constructor fixes, for all rows, the square's side, the index
 * of the enclosing record and the click listener. While binding, convert writes the record index
 * and the picture index onto each bean. The bean handed to the listener on a tap therefore
 * identifies both the record and the picture.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.RequestManager;
import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.customer.model.FollowRecordBean;
import com.veltevik.util.Constants;

import java.util.List;

public class FollowRecordPicAdapter extends RecyclerviewBasicAdapter<FollowRecordBean.PicBean> {

    private OptListener optListener;
    private RequestManager glideRequestManager;
    private Context context;
    /**
     * Side length in pixels, used as both width and height of every image so each picture stays
     * square.
     */
    private int widthHeight;//宽高
    /**
     * Index of the outer record row that owns this picture list; convert copies it onto every
     * bean.
     */
    private int mainPosition;

    public FollowRecordPicAdapter(Context context, List<FollowRecordBean.PicBean> datas, int layoutID,OptListener optListener, RequestManager glideRequestManager,int widthHeight,int mainPosition) {
        super(context, datas, layoutID);
        this.optListener = optListener;
        this.context = context;
        this.glideRequestManager = glideRequestManager;
        this.widthHeight = widthHeight;
        this.mainPosition = mainPosition;
    }

    @Override
    public void convert(ViewHolder holder, final FollowRecordBean.PicBean picBean, int position) {

        ImageView imageView = holder.getView(R.id.iv_pic);
        // The cast assumes iv_pic sits directly in a LinearLayout in the row layout; any other
        // parent throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)imageView.getLayoutParams();
        layoutParams.height=widthHeight;
        layoutParams.width=widthHeight;
        picBean.setMainPosition(mainPosition);
        picBean.setDetailPosition(position);
        //Glide加载图片
        glideRequestManager.load(Constants.IP_PORT_DEFAULT_PICTURE + picBean.getFilePath())
                .centerCrop()
                .dontAnimate()
                .thumbnail(0.5f)
                .placeholder(R.drawable.default_pic)
                .error(R.drawable.default_pic)
                .into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,picBean);
            }
        });

    }
}
