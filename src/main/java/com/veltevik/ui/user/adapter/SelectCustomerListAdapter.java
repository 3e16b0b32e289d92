/*
 * Binds one Customer per row of a list handed in at construction. The selection icon follows
 * isSelect, the picture comes from the server's picture base plus the customer's path, and the
 * phone is masked. A tap on the row's select area goes to the OptListener with the row position.
 */
package com.veltevik.ui.user.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.veltevik.R;
import com.veltevik.bean.customer.Customer;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.utils.Constants;

import java.util.List;

/**
 * Customer row of the customer picker: the selection mark, picture, name and masked phone. A row
 * tap reports the row's position.
 */
public class SelectCustomerListAdapter extends RecyclerviewBasicAdapter<Customer> {

    /**
     * May be null; taps are then ignored.
     */
    private OptListener optListener;

    public SelectCustomerListAdapter(Context context, List<Customer> list, int layoutId, OptListener optListener, DataStateListener dataStateListener) {
        super(context, list, layoutId, dataStateListener);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, Customer customer, final int position) {
        ImageView ivSelect = holder.getView(R.id.iv_select);
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.simpleDraweeView);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvPhone = holder.getView(R.id.tv_phone);

        // Set on every bind in both directions, so a recycled row never keeps another customer's
        // mark.
        ivSelect.setImageResource(customer.isSelect() ? R.drawable.select_yes : R.drawable.select_no);
        String path = customer.getPath();
        // An empty or null path gives an empty URI instead of the bare base address.
        simpleDraweeView.setImageURI(Uri.parse(TextUtils.isEmpty(path) ? "" : Constants.IP_PORT_DEFAULT_PICTURE + path));
        tvName.setText(customer.getName());
        String phone = customer.getPhone();
        // Masks the middle four of eleven digits: 13812345678 becomes 138****5678; text with no
        // run of eleven digits stays as it is.
        tvPhone.setText(TextUtils.isEmpty(phone) ? "" : phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));

        holder.getView(R.id.linear_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optListener != null) {
                    // The position reported is the one given to this bind.
                    optListener.onOptClick(v, position);
                }
            }
        });
    }
}
