/*
 * Writes one text line per commodity: the name followed by a suffix chosen by the order type fixed
 * when the adapter was created.
 */
package com.veltevik.ui.today.adapter;

import android.content.Context;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.customer.CommodityListBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class DingDanGenJinAdapter2 extends RecyclerviewBasicAdapter<CommodityListBean> {
    /**
     * Shared by every row of this adapter; set once in the constructor.
     */
    private int orderType;
    private OptListener optListener;
    public DingDanGenJinAdapter2(Context context, List<CommodityListBean> listData, int layoutId, int orderType) {
        super(context, listData, layoutId);
        this.orderType = orderType;
    }

    @Override
    public void convert(ViewHolder holder, CommodityListBean entity, int position) {
        TextView tv_content = (TextView) holder.getView(R.id.tv_content);
        // For a name "A": type 1 with buyNum 2 gives "Ax2", type 2 with useNum 3 gives "Ax3", type
        // 3 gives "A(退款)", and any other type gives just "A".
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(entity.getName());
        if (orderType == 1){
            stringBuffer.append("x");
            stringBuffer.append(entity.getBuyNum());
        }else if (orderType == 2){
            stringBuffer.append("x");
            stringBuffer.append(entity.getUseNum());
        }else if (orderType == 3){
            stringBuffer.append("(退款)");
        }
        tv_content.setText(stringBuffer.toString());

    }
}
