/*
 * Binds each coupon row to its title, type label and validity range. A tap anywhere on the row's
 * linear container reports that row's position to the OptListener, so the caller can tell which
 * coupon was chosen.
 */
package com.veltevik.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.home.selectVoucherList;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

import java.util.List;

//优惠券
public class YouHuiAdapter extends RecyclerviewBasicAdapter<selectVoucherList> {
private OptListener optListener;
public YouHuiAdapter(Context context, List<selectVoucherList> data, int layoutId, OptListener optListener){
        super(context,data,layoutId);
        this.optListener=optListener;
        }

@Override
public void convert(ViewHolder holder, final selectVoucherList bean, final int position) {
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.linear);
        //优惠券名称
        TextView tv1=(TextView)holder.getView(R.id.tv1);
        //优惠券 类型
        TextView tv2=(TextView)holder.getView(R.id.tv2);
        //优惠券日期
        TextView tv3=(TextView)holder.getView(R.id.tv3);
        tv1.setText(bean.getTitle());
        tv2.setText(bean.getTypeLabel());
        // The start and end dates are joined by a single space after the validity label. For
        // example, a start of A and an end of B reads "有效期:A B".
        tv3.setText("有效期:"+bean.getStartDate()+" "+bean.getEndDate());
        linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                // The view passed is always the linear container, so the position alone identifies
                // the chosen coupon.
                optListener.onOptClick(v, position);
                }
                });
        }
}
