/*
 * Binds a line item as three texts: the name, the price with a yuan sign, and the use count; it
 * has no tap handling.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.customer.XiaoFeiRecordItem;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;

import java.util.List;

/**
 * 简介: 列表适配器
 */
public class CustomerXiaoFeiRecordItemAdapter2 extends RecyclerviewBasicAdapter<XiaoFeiRecordItem> {


    public CustomerXiaoFeiRecordItemAdapter2(Context context, List<XiaoFeiRecordItem> dataSource, int layoutId) {
        super(context, dataSource, layoutId);

    }

    @Override
    public void convert(ViewHolder holder, XiaoFeiRecordItem detailsCandidatesVoucherVo, int position) {
        TextView tv1 = holder.getView(R.id.tv1);
        TextView tv2 = holder.getView(R.id.tv2);
        TextView tv3 = holder.getView(R.id.tv3);

        tv1.setText(detailsCandidatesVoucherVo.getName());
        // A price that is null, the text "null" or empty shows as "¥0"; otherwise, for example,
        // 120 shows "¥120".
        if(detailsCandidatesVoucherVo.getPrice() !=null && !detailsCandidatesVoucherVo.getPrice().equals("null") && !detailsCandidatesVoucherVo.getPrice().equals("") ){
            tv2.setText("¥"+detailsCandidatesVoucherVo.getPrice());
        }else{
            tv2.setText("¥0");
        }

        // Example: a use count of 3 shows "X3次".
        tv3.setText("X"+detailsCandidatesVoucherVo.getUseNum()+"次");
    }
}
