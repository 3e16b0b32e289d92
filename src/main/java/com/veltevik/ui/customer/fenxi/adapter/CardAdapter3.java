/*
 * Fills one card row of the inner list that CardAdapter2 nests. It shows the card type name, the
 * total price with 元 appended, a fixed label, the opening time, a blanked field and the staff
 * name, plus a staff avatar that Fresco's SimpleDraweeView loads from a URI.
 */
package com.veltevik.ui.customer.fenxi.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.logic.customer.model.CardBean3;
import com.veltevik.util.Constants;

import java.util.List;

public class CardAdapter3 extends RecyclerviewBasicAdapter<CardBean3> {
    public CardAdapter3(Context context, List<CardBean3> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, CardBean3 bean, int position) {
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.simpleDraweeView);
        TextView tv1 = holder.getView(R.id.tv1);
        TextView tv2 = holder.getView(R.id.tv2);
        TextView tv3 = holder.getView(R.id.tv3);
        TextView tv4 = holder.getView(R.id.tv4);
        TextView tv5 = holder.getView(R.id.tv5);
        TextView tv6 = holder.getView(R.id.tv6);
        tv1.setText(bean.getCardTypeName());
        tv2.setText(bean.getTotalPrice()+"元");
        tv3.setText("优美师");
        tv4.setText(bean.getOpenCardTime());
        // tv5 is set to empty text on every bind, so neither layout text nor text from an earlier
        // bind of this recycled view stays in it.
        tv5.setText("");
        tv6.setText(bean.getPersonnelName());
        String path = bean.getPersonnelHeader();
        // The avatar URL is the configured picture base address with the bean's header path
        // appended unchanged.
        Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE+path);
        simpleDraweeView.setImageURI(uri);
    }
}
