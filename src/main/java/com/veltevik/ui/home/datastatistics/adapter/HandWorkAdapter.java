/*
 * Binds NewCusBean rows that show expense time, project name and customer name, and loads the
 * customer's avatar by appending its header path to Constants.IP_PORT_DEFAULT_PICTURE.
 */
package com.veltevik.ui.home.datastatistics.adapter;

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

public class HandWorkAdapter extends RecyclerviewBasicAdapter<NewCusBean> {
    private OptListener optListener;

    public HandWorkAdapter(Context context, List datas, int resId , OptListener optListener) {
        super(context, datas, resId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final NewCusBean consumerBean, int position) {

        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.getView(R.id.simpleDraweeView);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        TextView tv_project_name = (TextView) holder.getView(R.id.tv_project_name);
        TextView tv_create_card_date = (TextView) holder.getView(R.id.tv_create_card_date);

        // The date column here comes from getExpenseTime, not a creation time.
        tv_create_card_date.setText(consumerBean.getExpenseTime());
        tv_project_name.setText(consumerBean.getProjectName());
        tv_name.setText(consumerBean.getShopCustomerName());

        String path = consumerBean.getShopCustomerHeader();
        // A null or empty header path takes the else branch and sets an empty string, replacing
        // whatever request the recycled view held for an earlier row.
        if (!TextUtils.isEmpty(path)) {
            // The path is joined to the base without adding a separator, so it must already fit
            // directly after the base address.
            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + path);
            simpleDraweeView.setImageURI(uri);
        }else {
            simpleDraweeView.setImageURI("");
        }
    }
    /**
     * @Description 根据规则转义金额
     * @param price
     */
    private String solvePriceType(double price) {
        // Pattern "#.##" with both minimum and maximum fraction digits set to 2 always yields two
        // decimals and no grouping, in the default locale's symbols: 3.5 becomes "3.50" and 2.999
        // becomes "3.00".
        DecimalFormat df = new DecimalFormat("#.##");
        df.setMinimumFractionDigits(2);                                                                                  //设置小数位数
        df.setMaximumFractionDigits(2);
        return df.format(price);
    }
}
