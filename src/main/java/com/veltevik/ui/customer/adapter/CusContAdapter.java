/*
 * Binds one card-activity record per list row into four text views: time, project name, staff name
 * and a detail line. The record's operation code picks the branch. Operation "0" colors the row by
 * card type and, for types 2 to 4, builds the detail line from the recharge amount, days or count.
 * Operation "1" grays the row and shows the remark. The branches set the text colors and the
 * second view's visibility on each bind because row views are recycled and would otherwise keep an
 * earlier record's styling.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.customer.model.CusContBean;

import java.util.List;

public class CusContAdapter extends RecyclerviewBasicAdapter<CusContBean>{
    /**
     * Kept to resolve color resources through ContextCompat in convert.
     */
    private Context context;
    private OptListener optListener;
    public CusContAdapter(Context context, List<CusContBean> datas, int layoutId,OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.context = context;
    }
    @Override
    public void convert(ViewHolder holder, final CusContBean bean, int position) {
        final TextView tv_one = (TextView) holder.getView(R.id.tv_one);
        final TextView tv_two = (TextView) holder.getView(R.id.tv_two);
        final TextView tv_three = (TextView) holder.getView(R.id.tv_three);
        final TextView tv_four = (TextView) holder.getView(R.id.tv_four);
        tv_one.setText(bean.getCreateTime());
        String operation = bean.getOperation();
        String cardType=bean.getCardType();
        // A card type outside "1" to "4" sets no colors, visibility or other texts, so the
        // recycled view keeps what it last showed.
        if ("0".equals(operation)) {//开卡
            if ("1".equals(cardType)) {
                tv_one.setTextColor(ContextCompat.getColor(context,R.color.card_violet));
                tv_two.setTextColor(ContextCompat.getColor(context,R.color.card_violet));
                tv_three.setTextColor(ContextCompat.getColor(context,R.color.card_violet));
                tv_four.setTextColor(ContextCompat.getColor(context,R.color.card_violet));
                tv_two.setVisibility(View.VISIBLE);
                tv_two.setText(bean.getProjectName());
                tv_three.setText(bean.getPersonnelName());
                // Card type 1 shows the remark rather than an amount, falling back to 无 when the
                // remark is null or empty.
                String remark = bean.getRemark();
                if (TextUtils.isEmpty(remark)) {
                    tv_four.setText("无");
                }else {
                    tv_four.setText(remark);
                }

            }else if ("2".equals(cardType)) {
                tv_one.setTextColor(ContextCompat.getColor(context,R.color.card_yellow));
                tv_two.setTextColor(ContextCompat.getColor(context,R.color.card_yellow));
                tv_three.setTextColor(ContextCompat.getColor(context,R.color.card_yellow));
                tv_four.setTextColor(ContextCompat.getColor(context,R.color.card_yellow));
                tv_two.setVisibility(View.VISIBLE);
                tv_two.setText(bean.getProjectName());
                tv_three.setText(bean.getPersonnelName());
                //recordPrice     充值金额
                String recordPrice = bean.getRecordPrice();
                // An empty or null recharge amount marks a first opening. Otherwise the line
                // reports the renewal, e.g. recordPrice "100" and surplusPrice "250" give
                // 续卡100元，剩余250元。
                if (TextUtils.isEmpty(recordPrice)) {//开卡
                    tv_four.setText("开卡");
                }else {
                    tv_four.setText("续卡"+recordPrice+"元，剩余"+bean.getSurplusPrice()+"元。");
                }
            }else if ("3".equals(cardType)) {
                tv_one.setTextColor(ContextCompat.getColor(context,R.color.card_blue));
                tv_two.setTextColor(ContextCompat.getColor(context,R.color.card_blue));
                tv_three.setTextColor(ContextCompat.getColor(context,R.color.card_blue));
                tv_four.setTextColor(ContextCompat.getColor(context,R.color.card_blue));
                // Day-based cards have no project, so the project view is removed from the layout
                // with GONE rather than left blank.
                tv_two.setVisibility(View.GONE);
                tv_three.setText(bean.getPersonnelName());
                //recordDay 充值天数
                String recordDay = bean.getRecordDay();
                if (TextUtils.isEmpty(recordDay)) {//开卡
                    tv_four.setText("开卡");
                } else {
                    // Built the same way as the price line, e.g. recordDay "30" and surplusDay
                    // "45" give 续卡30天，剩余45天。
                    tv_four.setText("续卡"+recordDay+"天，剩余"+bean.getSurplusDay()+"天。");
                }
            }else if ("4".equals(cardType)) {
                tv_one.setTextColor(ContextCompat.getColor(context,R.color.card_red));
                tv_two.setTextColor(ContextCompat.getColor(context,R.color.card_red));
                tv_three.setTextColor(ContextCompat.getColor(context,R.color.card_red));
                tv_four.setTextColor(ContextCompat.getColor(context,R.color.card_red));
                tv_two.setVisibility(View.GONE);
                tv_three.setText(bean.getPersonnelName());
                //recordNum  充值次数
                String recordNum = bean.getRecordNum();
                if (TextUtils.isEmpty(recordNum)) {//开卡
                    tv_four.setText("开卡");
                }else {
                    tv_four.setText("续卡"+recordNum+"次，剩余"+bean.getSurplusNum()+"次。");
                }
            }

        }else if ("1".equals(operation)) {
            tv_one.setTextColor(ContextCompat.getColor(context,R.color.gray_word));
            tv_two.setTextColor(ContextCompat.getColor(context,R.color.gray_word));
            tv_three.setTextColor(ContextCompat.getColor(context,R.color.gray_word));
            tv_four.setTextColor(ContextCompat.getColor(context,R.color.gray_word));
            tv_three.setText(bean.getPersonnelName());
            String remark = bean.getRemark();
            if (TextUtils.isEmpty(remark)) {
                tv_four.setText("无");
            }else {
                tv_four.setText(remark);
            }
            // Types 1 and 2 carry a project name and show it, while types 3 and 4 hide the view;
            // the project text is only written when the view is shown.
            if ("1".equals(cardType)) {
                tv_two.setVisibility(View.VISIBLE);
                tv_two.setText(bean.getProjectName());
            }else if ("2".equals(cardType)) {
                tv_two.setVisibility(View.VISIBLE);
                tv_two.setText(bean.getProjectName());
            }else if ("3".equals(cardType)) {
                tv_two.setVisibility(View.GONE);
            }else if ("4".equals(cardType)) {
                tv_two.setVisibility(View.GONE);
            }
        }
    }
}
