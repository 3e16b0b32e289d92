/*
 * Shows each customer's name and phone number, replacing the middle four digits of any
 * eleven-digit run with asterisks.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.customer.Customer;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;

import java.util.List;

public class CustomerZhuanAdapter extends RecyclerviewBasicAdapter<Customer> {

    public CustomerZhuanAdapter(Context context, List<Customer> dataSource, int layoutId) {
        super(context, dataSource, layoutId);

    }

    @Override
    public void convert(ViewHolder holder, Customer customer, int position) {
           TextView tv1 = holder.getView(R.id.tv1);
           TextView tv2 = holder.getView(R.id.tv2);

        String phone= customer.getPhone();

        // 手机号中间四位打码
        if (!TextUtils.isEmpty(phone)) {
             // Example: "12345678901" becomes "123****8901". A string with no eleven-digit run is
             // left unchanged, and every such run in the string is masked.
             phone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");

        }

        tv1.setText(customer.getName());
        tv2.setText(phone);
    }
}
