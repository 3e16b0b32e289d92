/*
 * Binds each item of an order's detail list. It shows a picture loaded from a server path, the
 * name with its type label, the refunded use count, price times quantity and the staff name. A
 * refund marker appears only when the item has a refund id. Only that marker is tappable, and a
 * tap reports the row position to the listener given in the constructor.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.veltevik.R;
import com.veltevik.bean.customer.XiaoFeiRecordItem;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.utils.Constants;

import java.util.List;

/**
 * 简介: 列表适配器
 */
public class DingDanDetailsAdapter extends RecyclerviewBasicAdapter<XiaoFeiRecordItem> {


    private OptListener optListener;

    public DingDanDetailsAdapter(Context context, List<XiaoFeiRecordItem> dataSource, int layoutId, OptListener optListener) {
        super(context, dataSource, layoutId);
        this.optListener = optListener;

    }

    @Override
    public void convert(ViewHolder holder, XiaoFeiRecordItem bean, final int position) {
        SimpleDraweeView iv = holder.getView(R.id.iv);
        TextView tv11 = holder.getView(R.id.tv11);
        TextView tv12 = holder.getView(R.id.tv12);
        TextView tv21 = holder.getView(R.id.tv21);
        TextView tv22 = holder.getView(R.id.tv22);

        TextView tv_right1 = holder.getView(R.id.tv_right1);
        TextView tv_right2 = holder.getView(R.id.tv_right2);
        TextView tv_right3 = holder.getView(R.id.tv_right3);


        // The type label follows the name in parentheses; for example, name N and type T show
        // "N(T)".
        tv11.setText(bean.getName()+"("+bean.getTypeLabel()+")");
        tv22.setText(bean.getRefundUseNum()+"次");
        // Example: price 99 and buy count 2 show "99x2".
        tv_right1.setText(bean.getPrice()+"x"+bean.getBuyNum());
        tv_right2.setText("优美师: "+bean.getPersonnelName());
        // An id of -1 means no refund, the same test the record list uses for its refund marker.
        if(bean.getRefundOrderCommodityId() !=-1){
            tv_right3.setVisibility(View.VISIBLE);
        }else{
            tv_right3.setVisibility(View.GONE);
        }

            String filePath = bean.getFilePath();

            // An empty path gets an empty URI, so the picture from an earlier bind of this view is
            // replaced.
            if (TextUtils.isEmpty(filePath)) {
                iv.setImageURI(Uri.parse(""));
            } else {
                // The relative file path is appended to the picture server base in Constants.
                iv.setImageURI(Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + filePath));
            }

        // The listener is attached whether or not the marker is visible.
        tv_right3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
            }
        });
    }
}
