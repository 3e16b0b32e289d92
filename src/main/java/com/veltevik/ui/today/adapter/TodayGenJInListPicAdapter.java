/*
 * Shows each picture of a follow-up record as a tile. Each tile loads the server prefix plus the
 * file path through Glide, and a tap hands the tapped view and that full URL to the listener.
 * TodayGenJinAdapter creates it with itself as the listener.
 */
package com.veltevik.ui.today.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.veltevik.R;
import com.veltevik.bean.PicListBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.utils.Constants;

import java.util.List;

/**
 * 图片展示
 */
public class TodayGenJInListPicAdapter extends RecyclerviewBasicAdapter<PicListBean> {
    private OptListener optListener;

    public TodayGenJInListPicAdapter(Context context, List<PicListBean> data, int layoutID, OptListener optListener) {
        super(context, data, layoutID);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final PicListBean bean, int position) {
        ImageView ivPic = holder.getView(R.id.iv);
        // The default head drawable is also used as the error image for these pictures, so a
        // failed load still fills the tile.
        Glide.with(context).load(Constants.IP_PORT_DEFAULT_PICTURE+bean.getFilePath()).fitCenter().error(R.drawable.head_default).skipMemoryCache(false).into(ivPic);

        ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called directly, so the constructor needs a non-null one. It
                // receives the ImageView with id iv, which is how TodayGenJinAdapter recognises
                // picture taps, plus the same URL used for loading.
                optListener.onOptClick(v,Constants.IP_PORT_DEFAULT_PICTURE+bean.getFilePath());
            }
        });

    }
}
