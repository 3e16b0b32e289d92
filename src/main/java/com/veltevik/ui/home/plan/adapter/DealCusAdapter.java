/*
 * Binds one completed-deal row per customer record: the visit time, customer name, card
 * description, avatar and recorded price. convert fills the views for each visible row and formats
 * the price through solvePriceType. The listener is stored, but no click handler is attached here.
 */
package com.veltevik.ui.home.plan.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.order.model.NewCusBean;
import com.veltevik.util.Constants;

import java.text.DecimalFormat;
import java.util.List;

public class DealCusAdapter extends RecyclerviewBasicAdapter<NewCusBean> {

    private OptListener optListener;

    public DealCusAdapter(Context context, List datas, int layoutId,OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener= optListener;
    }

    @Override
    public void convert(ViewHolder holder, final NewCusBean consumerBean, int position) {
        SimpleDraweeView simpleDraweeView= (SimpleDraweeView) holder.getView(R.id.simpleDraweeView);
        TextView tv_create_card_date=holder.getView(R.id.tv_create_card_date);
        TextView tv_name=holder.getView(R.id.tv_name);
        TextView tv_card_type=holder.getView(R.id.tv_card_type);
        TextView tv_price=holder.getView(R.id.tv_price);

        tv_create_card_date.setText(consumerBean.getExpenseTime());
        tv_name.setText(consumerBean.getShopCustomerName());
        // A null project name shows the card type alone. Otherwise it shows as "Type(Project)".
        if(consumerBean.getCardProjectName()==null){
            tv_card_type.setText(consumerBean.getCardTypeName());
        }else {
            tv_card_type.setText(consumerBean.getCardTypeName()+"("+consumerBean.getCardProjectName()+")");
        }
        String path=consumerBean.getShopCustomerHeader();
        // A relative header path is joined to the picture base address. An empty path clears the
        // image so a recycled row does not keep an old avatar.
        if(!TextUtils.isEmpty(path )){
            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE+path);
            simpleDraweeView.setImageURI(uri);
        }else {
            simpleDraweeView.setImageURI("");
        }
        tv_price.setText(solvePriceType(consumerBean.getRecordPrice()));

    }
    /**
     * Formats with exactly two decimals in the default locale, so 7 becomes "7.00" and 19.9
     * becomes "19.90".
     */
    private String solvePriceType(double price) {
        DecimalFormat df = new DecimalFormat("#.##");
        df.setMinimumFractionDigits(2);
        df.setMaximumFractionDigits(2);
        return df.format(price);
    }
}
