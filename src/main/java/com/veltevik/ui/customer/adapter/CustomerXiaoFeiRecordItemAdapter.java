/*
 * Binds the line items of one consumption record inside the outer record row. Each item shows its
 * name and the record's shop name. The order type passed in by the outer adapter decides what the
 * two description lines show. Purchases show price times quantity, consumption shows counts and
 * remaining time, and refunds and balance purchases show price and quantity. A tap on the item's
 * linear_lay3 reports the outer row index, not the item's own position, to the listener.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.customer.XiaoFeiRecordItem;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

import java.util.List;

/**
 * 简介: 列表适配器
 */
public class CustomerXiaoFeiRecordItemAdapter extends RecyclerviewBasicAdapter<XiaoFeiRecordItem> {
    /**
     * The outer record adapter, which receives item taps through its onOptClick.
     */
    private OptListener optListener;
    /**
     * Same order-type code as the outer record; fixed for every item in this list.
     */
    private int orderType;
    /**
     * Shop name of the outer record, shown in tv_three of each item.
     */
    private String address;
    /**
     * Position of the outer record row, sent as the tap tag so the receiver knows which record was
     * tapped.
     */
    private int index;

    public CustomerXiaoFeiRecordItemAdapter(Context context, List<XiaoFeiRecordItem> dataSource, String address, int layoutId, OptListener optListener, int index, int orderType) {
        super(context, dataSource, layoutId);
        this.address = address;
        this.index = index;
        this.optListener = optListener;
        this.orderType = orderType;
    }

    @Override
    public void convert(ViewHolder holder, XiaoFeiRecordItem detailsCandidatesVoucherVo, int position) {
        LinearLayout linear_lay3 = holder.getView(R.id.linear_lay3);
        TextView tv_one = holder.getView(R.id.tv_one);
        TextView tv_desc_one = holder.getView(R.id.tv_desc_one);
        TextView tv_desc_two = holder.getView(R.id.tv_desc_two);
        TextView tv_three = holder.getView(R.id.tv_three);
        tv_three.setText(address);
        tv_one.setText(detailsCandidatesVoucherVo.getName());
        // 订单类型, 1-购买, 2-消耗, 3-退款, 4-余额购买
        if (orderType == 1) {
            tv_desc_two.setVisibility(View.GONE);
            // Example: price 99 and buy count 2 give "¥ 99 x 2".
            tv_desc_one.setText("¥ " + detailsCandidatesVoucherVo.getPrice() + " x " + detailsCandidatesVoucherVo.getBuyNum());
        } else if (orderType == 2) {
            // 购买项目类型, 0-次列表, 1-包时长
            int useType = detailsCandidatesVoucherVo.getUseType();
            // Timed package: the use-count line is hidden when the count is zero. The time line
            // shows the months left or, at one month or less, the expiry date.
            if (useType == 1) {
                if (detailsCandidatesVoucherVo.getUseNum() != 0 ){
                    tv_desc_one.setVisibility(View.VISIBLE);
                    tv_desc_one.setText(detailsCandidatesVoucherVo.getUseNum() + "次");
                }else {
                    tv_desc_one.setVisibility(View.GONE);
                }
                tv_desc_two.setVisibility(View.VISIBLE);
                // getUseTime must hold a whole number here, since Integer.valueOf throws
                // NumberFormatException for any other text.
                int useTime = Integer.valueOf(detailsCandidatesVoucherVo.getUseTime());
                // Example: 3 shows "剩余: 3个月", while 1 or 0 shows the expiry date instead.
                tv_desc_two.setText(useTime <=1 ? "到期日期: "+detailsCandidatesVoucherVo.getUseTimeDate() : "剩余: " + useTime + "个月");
            } else if (useType == 0) {
                // Count package: shows the used and remaining counts; for example, 2 used with 8
                // left gives "2次 (剩余8次可用)".
                tv_desc_one.setVisibility(View.VISIBLE);
                tv_desc_two.setVisibility(View.VISIBLE);
                tv_desc_one.setText(detailsCandidatesVoucherVo.getUseNum() + "次 (剩余" + detailsCandidatesVoucherVo.getSurplusNum() + "次可用)");
                String useTime = detailsCandidatesVoucherVo.getUseTime();
                // The time line is shown only when the value is present and is not the text
                // "null", empty or a single space; otherwise it is hidden.
                if (useTime != null && !useTime.equals("null") && !useTime.equals("") && !useTime.equals(" ")) {
                    tv_desc_two.setVisibility(View.VISIBLE);
                    int useTime2 = Integer.valueOf(useTime);
                    tv_desc_two.setText(useTime2 <=1 ? "到期日期: "+detailsCandidatesVoucherVo.getUseTimeDate() : "剩余: " + useTime2 + "个月");
                } else {
                    tv_desc_two.setVisibility(View.GONE);
                }
            }
        }else if(orderType == 3){
            // Refunds and balance purchases show price and quantity separated by a space, without
            // the "x".
            tv_desc_two.setVisibility(View.GONE);
            tv_desc_one.setText("¥ " + detailsCandidatesVoucherVo.getPrice() + " " + detailsCandidatesVoucherVo.getBuyNum());
        }else if(orderType == 4){
            tv_desc_two.setVisibility(View.GONE);
            tv_desc_one.setText("¥ " + detailsCandidatesVoucherVo.getPrice() + " " + detailsCandidatesVoucherVo.getBuyNum());
        }

        linear_lay3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The outer row index is sent, so every item in one record produces the same tag.
                optListener.onOptClick(v, index);
            }
        });
    }
}
