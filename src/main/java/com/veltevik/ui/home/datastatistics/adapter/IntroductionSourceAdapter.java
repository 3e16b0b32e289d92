/*
 * Binds NewCusBean rows that show the record's creation time, project name and customer name. Each
 * row also loads an avatar from Constants.IP_PORT_DEFAULT_PICTURE joined with the customer's
 * header path.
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

public class IntroductionSourceAdapter extends RecyclerviewBasicAdapter<NewCusBean> {
    private OptListener optListener;

    public IntroductionSourceAdapter(Context context, List datas, int resId , OptListener optListener) {
        super(context, datas, resId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final NewCusBean consumerBean, int position) {

        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.getView(R.id.simpleDraweeView);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        TextView tv_project_name = (TextView) holder.getView(R.id.tv_project_name);
        TextView tv_create_card_date = (TextView) holder.getView(R.id.tv_create_card_date);

        // The date column here is filled from getCreateTime.
        tv_create_card_date.setText(consumerBean.getCreateTime());
        tv_project_name.setText(consumerBean.getProjectName());
        tv_name.setText(consumerBean.getShopCustomerName());

        String path = consumerBean.getShopCustomerHeader();
        // Only a non-empty path sets an image; otherwise the view's image is cleared.
        if (!TextUtils.isEmpty(path)) {
            // The header path is appended as-is with no separator added, so a path "a/b.jpg"
            // becomes the base string immediately followed by "a/b.jpg".
            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + path);
            simpleDraweeView.setImageURI(uri);
        } else {
            // The cast picks the Uri overload of setImageURI, since a bare null would not say
            // which overload is meant.
            simpleDraweeView.setImageURI((Uri) null);
        }
    }
    /**
     * @Description 根据规则转义金额
     * @param price
     */
    private String solvePriceType(double price) {
        // Minimum and maximum fraction digits of 2 force two decimals: 0.5 becomes "0.50" and
        // 2.999 rounds to "3.00", using the default locale's decimal symbol.
        DecimalFormat df = new DecimalFormat("#.##");
        df.setMinimumFractionDigits(2);                                                                                  //设置小数位数
        df.setMaximumFractionDigits(2);
        return df.format(price);
    }
}
