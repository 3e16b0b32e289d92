/*
 * Fills one spending-record row of the inner list that CardAdapter22 nests. It shows the time, a
 * coloured status label, a fixed label, the card type with an optional project, the amount in 元,
 * the staff name and an avatar. The status colour depends on a view tag that holds the layout's
 * own colour, so a recycled row can go back to it after being tinted.
 */
package com.veltevik.ui.customer.fenxi.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.logic.customer.model.CardBean33;
import com.veltevik.util.Constants;

import java.util.List;

public class CardAdapter33 extends RecyclerviewBasicAdapter<CardBean33> {
    public CardAdapter33(Context context, List<CardBean33> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, CardBean33 bean, int position) {
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.simpleDraweeView);
        TextView tv1 = holder.getView(R.id.tv1);
        TextView tv2 = holder.getView(R.id.tv2);
        TextView tv3 = holder.getView(R.id.tv3);
        TextView tv4 = holder.getView(R.id.tv4);
        TextView tv5 = holder.getView(R.id.tv5);
        TextView tv6 = holder.getView(R.id.tv6);
        tv1.setText(bean.getExpenseTime());
        String name = bean.getRecordStatusLabel();
        tv2.setText(name);
        if(TextUtils.isEmpty(name)){
            tv2.setText("");
        }else{
            // Colour is set for 开卡 (red) and 续卡 (light grey). Any other label gets the
            // colour the view had when first bound.
            if (tv2.getTag(R.id.tv2) == null) {
                tv2.setTag(R.id.tv2, tv2.getTextColors());
            }
            if(name.equals("开卡")){
                tv2.setTextColor(Color.rgb(238,30,30));
            }else if(name.equals("续卡")){
                tv2.setTextColor(Color.rgb(214,214,214));
            }else{
                tv2.setTextColor((ColorStateList) tv2.getTag(R.id.tv2));
            }
        }
        tv3.setText("优美师");
        if (!TextUtils.isEmpty(bean.getProjectName())) {
            // A card type A with project B reads A(B); with no project name only A is shown.
            tv4.setText(bean.getCardTypeName() + "(" + bean.getProjectName() + ")");
        } else {
            tv4.setText(bean.getCardTypeName());
        }
        // A null or empty price is shown as 0元; otherwise a value such as 198 becomes 198元.
        if(TextUtils.isEmpty(bean.getRecordPrice())){
            tv5.setText("0元");
        }else{
            tv5.setText(bean.getRecordPrice() + "元");
        }
        tv6.setText(bean.getPersonnelName());
        String path = bean.getPersonnelHeader();
        Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + path);
        simpleDraweeView.setImageURI(uri);
    }
}
