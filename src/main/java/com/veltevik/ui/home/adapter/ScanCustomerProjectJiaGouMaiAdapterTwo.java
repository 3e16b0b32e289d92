/*
 * Lists chosen items, each with an image, a name, a ¥ price and an x count taken from count2, plus
 * the staff member assigned to it. Each row has two controls, the staff picker area and the edit
 * icon. Both send the clicked view and the row position to the OptListener, which tells them apart
 * by the view. A row with no staff name shows a prompt to choose one instead.
 */
package com.veltevik.ui.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.veltevik.R;
import com.veltevik.bean.home.CommodityListBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.utils.Constants;

import java.util.List;

public class ScanCustomerProjectJiaGouMaiAdapterTwo extends RecyclerviewBasicAdapter<CommodityListBean> {

    private OptListener optListener;
    public ScanCustomerProjectJiaGouMaiAdapterTwo(Context context, List<CommodityListBean> dataList, int layoutId, OptListener optListener) {
        super(context, dataList, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, CommodityListBean bean ,int position) {
        LinearLayout select_jishi_jiagou = holder.getView(R.id.select_jishi_jiagou);
        SimpleDraweeView iv_jiagou = (SimpleDraweeView) holder.getView(R.id.iv_jiagou);
        TextView tv1_jiagou = (TextView) holder.getView(R.id.tv1_jiagou);
        TextView tv2_jiagou = (TextView) holder.getView(R.id.tv2_jiagou);
        TextView tv2_jiagou_count =(TextView) holder.getView(R.id.tv2_jiagou_count);
        // 修改按钮控件
        ImageView iv_xiugai = holder.getView(R.id.iv_xiugai);
        TextView tv_name =  holder.getView(R.id.tv_name);
        String jishiName = bean.getJishiName();
        // Null and empty names both fall back to the prompt text, so a reused row never keeps the
        // previous item's name.
        if (TextUtils.isEmpty(jishiName)){
            tv_name.setText("选择优美师");
        }else{
            tv_name.setText(jishiName);
        }
        tv1_jiagou.setText(bean.getName());
        tv2_jiagou.setText("¥"+bean.getPrice());
        // The count comes from count2; e.g. 3 shows as x3.
        tv2_jiagou_count.setText("x"+bean.getCount2());


        String filePath = bean.getFilePath();
        // A non-empty path is appended to the picture prefix constant; an empty path still sets a
        // URI, so the image is replaced on every bind.
        if (!TextUtils.isEmpty(filePath)){
            iv_jiagou.setImageURI(Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE+filePath));
        }else{
            iv_jiagou.setImageURI(Uri.parse(""));
        }

        // 选择优美师点击
        select_jishi_jiagou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position reported is the one captured when this row was bound.
                optListener.onOptClick(v,position);
            }
        });
        // 编辑点击
        iv_xiugai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,position);
            }
        });

    }

}
