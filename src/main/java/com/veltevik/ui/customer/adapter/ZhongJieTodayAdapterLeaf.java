/*
 * Fills one commodity line inside an order row. It shows a type label chosen by the order type, a
 * price or count text whose format depends on that type, and the commodity name. The name uses the
 * same blank-value rule as the parent row. The context field is set by both constructors because
 * convert reads localized strings from it.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.CommodityListModel;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class ZhongJieTodayAdapterLeaf extends RecyclerviewBasicAdapter<CommodityListModel> implements OptListener {

    private Context context;
    private OptListener optListener;

    public ZhongJieTodayAdapterLeaf(Context context, List<CommodityListModel> mDataList, int layoutId, OptListener optListener) {
        super(context, mDataList, layoutId);
        this.optListener = optListener;
        this.context = context;
    }

    /**
     * Same as the first constructor, but it also fills the inherited dataStateListener field.
     */
    public ZhongJieTodayAdapterLeaf(Context context, List<CommodityListModel> mDataList, int layoutId, OptListener optListener, DataStateListener dataStateListener) {
        super(context, mDataList, layoutId);
        this.optListener = optListener;
        this.dataStateListener = dataStateListener;
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, final CommodityListModel item, final int position) {
        TextView tv_pro = holder.getView(R.id.tv_pro);  //项目
        TextView tv_num = holder.getView(R.id.tv_num);  //次数
        TextView tv_type = holder.getView(R.id.tv_type);  //类型
        // Type 1 with price 20 and buyNum 3 gives "¥ 20 x 3". Types 3 and 4 drop the "x" and give
        // "¥ 20 3". Any type outside 1 to 4 leaves tv_type and tv_num untouched, so a recycled
        // holder keeps the previous item's text.
        if (item.getOrderType() == 1) {//购买
            tv_type.setText(context.getString(R.string.goumai));
            tv_num.setText("¥ " + item.getPrice() + " x " + item.getBuyNum());
        } else if (item.getOrderType() == 2) {//消耗
            tv_type.setText(context.getString(R.string.xiaohao));
            // A useType of 1 shows only the count, for example "5次". Any other useType adds the
            // remaining count, for example "5次 (剩余3次可用)".
            if (item.getUseType() == 1) {
                tv_num.setText(item.getUseNum() + "次");
            } else {
                tv_num.setText(item.getUseNum() + "次 " + "(剩余" + item.getSurplusNum() + "次可用" + ")");
            }
        } else if (item.getOrderType() == 3) {//退款
            tv_type.setText(context.getString(R.string.tuikuan));
            tv_num.setText("¥ " + item.getPrice() + " " + item.getBuyNum());
        } else if (item.getOrderType() == 4) {//余额购买
            tv_type.setText("余额购买");
            tv_num.setText("¥ " + item.getPrice() + " " + item.getBuyNum());
        }

        // Null, "null", "" and a single space all clear the name.
        if (item.getName() != null && !item.getName().equals("null") && !item.getName().equals("") && !item.getName().equals(" ")) {
            tv_pro.setText(item.getName());//项目
        } else {
            tv_pro.setText("");
        }
    }

    @Override
    public void onOptClick(View view, Object object) {
    }
}
