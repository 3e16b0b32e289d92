/*
 * Shows the history rows of a card, turning each ConsumptionDetailList into a date, the staff
 * name, an add-or-deduct verb, an amount and a unit. The cardType string given at construction
 * picks which field is read: the count for 次卡 cards or the money amount for 储值卡 cards.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.logic.customer.model.ConsumptionDetailList;

import java.util.List;

/*
*消费详情列表
*adapter
* */


public class ViewDetialListAdapter extends RecyclerviewBasicAdapter<ConsumptionDetailList>{


    private String cardType;

    public ViewDetialListAdapter(Context context, List<ConsumptionDetailList> dataSource, int layoutId,String cardType) {
        super(context, dataSource, layoutId);
        this.cardType = cardType;

    }

    @Override
    public void convert(ViewHolder viewHolder, ConsumptionDetailList consumptionDetails, final int position) {


        TextView tv_date = (TextView) viewHolder.getView(R.id.tv_date);
        TextView tv_who = (TextView) viewHolder.getView(R.id.tv_who);
        TextView tv_handle = (TextView) viewHolder.getView(R.id.tv_handle);
        TextView tv_number = (TextView) viewHolder.getView(R.id.tv_number);
        TextView tv_unit = (TextView) viewHolder.getView(R.id.tv_unit);
        // createTime must have three dash-separated parts, rendered as year, month and day
        // followed by 年, 月 and 日. Fewer than three parts throws ArrayIndexOutOfBoundsException.
        String[] sp = consumptionDetails.getCreateTime().split("-");
        tv_date.setText(sp[0]+"年"+sp[1]+"月"+sp[2]+"日");
        tv_who.setText(consumptionDetails.getPersonnelName());
        // For any other cardType, the verb, amount and unit views are not set in this call.
        if("次卡".equals(cardType)){
            // The sign of recordNum picks the verb. For example, "-3" shows 扣除 and 3, while "5"
            // shows 增加 and 5. A non-numeric value throws NumberFormatException.
            int number=Integer.parseInt(consumptionDetails.getRecordNum());
            if( number<0){
                tv_handle.setText("扣除");
                tv_number.setText(""+Math.abs(number));
            }else{
                tv_handle.setText("增加");
                tv_number.setText(number+"");
            }
            tv_unit.setText("次");
        }else if("储值卡".equals(cardType)){
           // The same sign rule applies to the money amount: "-12.5" gives 扣除 and 12.5. The amount
           // is printed in Double's string form, so "20" shows as 20.0.
           double price=Double.parseDouble(consumptionDetails.getRecordPrice());
            if(price<0){
                tv_handle.setText("扣除");
                tv_number.setText(""+Math.abs(price));
            }else{
                tv_handle.setText("增加");
                tv_number.setText(price+"");
            }
            tv_unit.setText("元");
        }


    }

}
