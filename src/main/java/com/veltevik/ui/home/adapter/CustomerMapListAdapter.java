/*
 * Binds customers to rows showing name, rank, address and a header picture loaded by a Fresco
 * SimpleDraweeView. A tap hands the row's customer object to the OptListener.
 * getPositionForSection maps a letter to the first row whose sort letters begin with it, so a
 * letter index can jump into the list. It lands at the start of that letter's group only when the
 * rows are ordered by sort letters.
 */
package com.veltevik.ui.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.customer.model.CustomerBeanNew;
import com.veltevik.util.Constants;

import java.util.List;

public class CustomerMapListAdapter extends RecyclerviewBasicAdapter<CustomerBeanNew> {

    //列表项点击监听
    private OptListener optListener;


    public CustomerMapListAdapter(Context context, List<CustomerBeanNew> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(final ViewHolder holder, final CustomerBeanNew customerBean, final int position) {
        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(customerBean.getCustomerName());

        LinearLayout ll_buyer = holder.getView(R.id.ll_buyer);
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.simpleDraweeView);

        TextView tv_rank = holder.getView(R.id.tv_rank);
        // The rank is set as a hint, not text, so it appears in hint styling while the view has no
        // text. A null rank shows "无".
        if (  customerBean.getRankName() == null){
            tv_rank.setHint("无");
        }else{
            tv_rank.setHint(customerBean.getRankName());
        }

        TextView tv_address = holder.getView(R.id.tv_address);
        // A null address is written as an empty string, so a recycled row never keeps the previous
        // customer's address.
        if (customerBean.getAddress() == null){
            tv_address.setText("");
        }else{
            tv_address.setText(customerBean.getAddress());
        }


        String path = customerBean.getCustomerHeader();
        // The header path is appended to the picture host prefix and parsed into a Uri, which the
        // SimpleDraweeView fetches itself.
        Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE+ path);
        simpleDraweeView.setImageURI(uri);

        ll_buyer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the customer captured at bind time rather than an index.
                optListener.onOptClick(v, customerBean);
            }
        });
    }


    /**
     * 根据首个字母对应的Char的ascii值来获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // A linear scan in list order: the first match wins, and the cost grows with the list
        // size.
        for (int i = 0; i < getDataSource().size(); i++) {
            String sortStr = getDataSource().get(i).getSortLetters();
            // Upper-casing lets lowercase sort letters match an uppercase section. Each item's
            // sort letters must be non-null and non-empty for charAt(0) to work.
            char firstChar = sortStr.toUpperCase().charAt(0);
            // The char is widened to int, so section is compared as a character code. For example,
            // 'B' is 66, and rows with sort letters "a", "b", "c" return 1.
            if (firstChar == section) {
                return i;
            }
        }
        // -1 tells the caller that no row begins with that letter, including when the list is
        // empty.
        return -1;
    }


}
