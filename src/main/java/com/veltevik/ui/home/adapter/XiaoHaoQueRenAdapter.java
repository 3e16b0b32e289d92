/*
 * Lists each selected commodity on a consumption confirmation screen. A row shows the technician
 * name, the product name, the price after a yuan sign, the quantity after "X", and a picture
 * loaded from the relative file path. Rows are display only, with no click handling.
 */
package com.veltevik.ui.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.veltevik.R;
import com.veltevik.bean.home.CommodityListBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.utils.Constants;

import java.util.List;

public class XiaoHaoQueRenAdapter extends RecyclerviewBasicAdapter<CommodityListBean> {
private OptListener optListener;
public XiaoHaoQueRenAdapter(Context context, List<CommodityListBean> data, int layoutId, OptListener optListener){
        super(context,data,layoutId);
        this.optListener=optListener;
        }

@Override
public void convert(ViewHolder holder, final CommodityListBean bean, final int position) {
        SimpleDraweeView imageView = (SimpleDraweeView) holder.getView(R.id.iv2);
        TextView tv1=(TextView)holder.getView(R.id.tv12);
        TextView tv2=(TextView)holder.getView(R.id.tv22);
        TextView tv4=(TextView)holder.getView(R.id.tv42);
        TextView tvName=(TextView)holder.getView(R.id.tv_name);

        //技师名称
        String jishiName=bean.getJishiName();

        // The technician name is set as it comes, with no empty check, so a null name leaves the
        // field blank. The card adapters substitute a prompt instead.
        tvName.setText(jishiName);
        //商品名称
        tv1.setText(bean.getName());
        //商品价格
        tv2.setText("¥"+ bean.getPrice());
        //商品数量
        tv4.setText("X"+ bean.getCount2());


        //图片
        String fileName=bean.getFilePath();
        // A relative path gets the picture base prefix. With no path, the image is reset so the
        // holder does not show a previous row's picture.
        if (!TextUtils.isEmpty(fileName)){
            imageView.setImageURI(Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE+fileName));
        }else{
            imageView.setImageURI(Uri.parse(""));
        }
}
}
