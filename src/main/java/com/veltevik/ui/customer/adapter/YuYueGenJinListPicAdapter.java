/*
 * Shows one picture per cell in a list of follow-up record images. Each cell's height is forced to
 * the value given at construction. The image is loaded from a fixed server prefix joined with the
 * item's file path. A tap hands that same full URL to the supplied listener, so the caller can
 * open the picture without rebuilding the address.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.veltevik.R;
import com.veltevik.bean.customer.SelectCustomerMakeBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.utils.Constants;

import java.util.List;

public class YuYueGenJinListPicAdapter extends RecyclerviewBasicAdapter<SelectCustomerMakeBean.CustomerTailRecordDtosBean.PicListBean> {
    private Context context;
    private int height;
    private OptListener optListener;

    public YuYueGenJinListPicAdapter(Context context, List<SelectCustomerMakeBean.CustomerTailRecordDtosBean.PicListBean> mDataList, int layoutId, int height, OptListener optListener) {
        super(context, mDataList, layoutId);
        this.context = context;
        this.height = height;
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final SelectCustomerMakeBean.CustomerTailRecordDtosBean.PicListBean item, final int position) {
        final SimpleDraweeView imageView = holder.getView(R.id.simpleDraweeView);
        // The cast needs the simpleDraweeView's parent in the item layout to be a LinearLayout, or
        // it throws ClassCastException. Only the height is overwritten, so the layout's width rule
        // still applies.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) imageView.getLayoutParams(); // 取控件当前的布局参数
        linearParams.height = height;// 控件的高设成传入的高度
        imageView.setLayoutParams(linearParams); // 使设置好的布局参数应用到控件
        imageView.setImageURI(Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + item.getFilePath()));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the full URL string, not the item or its position.
                optListener.onOptClick(v, Constants.IP_PORT_DEFAULT_PICTURE + item.getFilePath());
            }
        });
    }
}
