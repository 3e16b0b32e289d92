/*
 * Binds customer rows for a contact-style list, showing name, rank, remark, avatar and an optional
 * letter header. Taps on four areas of the row all go to one OptListener. The listener receives
 * the tapped view along with the customer, so it can tell the buyer, call, message and
 * follow-record areas apart. getPositionForSection scans the same data source to find where a
 * letter group starts.
 */
package com.veltevik.ui.customer.adapter;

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

public class CustomerListAdapter extends RecyclerviewBasicAdapter<CustomerBeanNew> {
    private OptListener optListener;

    public CustomerListAdapter(Context context, List<CustomerBeanNew> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;

    }

    @Override
    public void convert(ViewHolder holder, final CustomerBeanNew customerBean, int position) {
        LinearLayout iv_call = (LinearLayout) holder.getView(R.id.ll_call);
        LinearLayout iv_message = (LinearLayout) holder.getView(R.id.ll_message);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        tv_name.setText(customerBean.getCustomerName());
        LinearLayout ll_buyer = (LinearLayout) holder.getView(R.id.ll_buyer);
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.getView(R.id.simpleDraweeView);
        TextView tv_rank = (TextView) holder.getView(R.id.tv_rank);
        LinearLayout ll_follow_record = (LinearLayout) holder.getView(R.id.ll_follow_record);
        // Rank goes into the hint rather than the text, so it shows only while the view has no
        // text; a null rank shows 无.
        if(customerBean.getRankName()==null){
            tv_rank.setHint("无");
        }else{
            tv_rank.setHint(customerBean.getRankName());
        }
        TextView tv_remark = (TextView) holder.getView(R.id.tv_remark);
        // Only null is replaced with 无; an empty remark is shown as empty.
        if (customerBean.getRemark()==null){
            tv_remark.setText("无");
        }else{
            tv_remark.setText(customerBean.getRemark());
        }
        String path = customerBean.getCustomerHeader();
        // The avatar URL is the picture server prefix followed by the stored path.
        Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + path);
        simpleDraweeView.setImageURI(uri);
        ll_buyer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, customerBean);
            }
        });
        TextView tv_catagory = (TextView) holder.getView(R.id.tv_catagory);
        // The letter header is shown only on rows whose bean flags it. It is hidden otherwise so a
        // recycled row does not keep an earlier header.
        boolean showLetter = customerBean.isShowLetter();
        if(showLetter) {
            tv_catagory.setVisibility(View.VISIBLE);
            tv_catagory.setText(customerBean.getZmsx());
        } else {
            tv_catagory.setVisibility(View.GONE);
        }
        iv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, customerBean);
            }
        });

        iv_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, customerBean);
            }
        });
        ll_follow_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, customerBean);
            }
        });
    }

    /**
     * 根据分类首字母的Char ascii值获取其第一次出现的位置，没有则返回-1
     */
    public int getPositionForSection(int section) {
        // Linear scan that returns the first index whose sort string starts with the section
        // character. The comparison ignores case because the first letter is uppercased, e.g.
        // section 66 ('B') matches "b…" or "B…". Returns -1 when nothing matches or the list is
        // empty.
        for (int i = 0; i < getDataSource().size(); i++) {
            String sortStr = getDataSource().get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

}
