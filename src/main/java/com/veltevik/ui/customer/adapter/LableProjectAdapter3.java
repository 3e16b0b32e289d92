/*
 * Lists items with their follow-up stage drawn as a five-step progress bar. Each bind sets the
 * commodity name, then paints the step views tv1 to tv5: steps up to the item's stageType get the
 * pressed shapes and the rest get the normal ones. The first and last steps use their own "one"
 * and "three" shapes, and the middle three share the "two" shapes. An empty stageType paints all
 * five steps as normal.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.customer.TailStageListBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

import java.util.List;

//项目及其跟进阶段的列表
public class LableProjectAdapter3 extends RecyclerviewBasicAdapter<TailStageListBean> {
    private OptListener optListener;

    public LableProjectAdapter3(Context context, List<TailStageListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, TailStageListBean listBean, final int position) {
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv1 = holder.getView(R.id.tv1);
        TextView tv2 = holder.getView(R.id.tv2);
        TextView tv3 = holder.getView(R.id.tv3);
        TextView tv4 = holder.getView(R.id.tv4);
        TextView tv5 = holder.getView(R.id.tv5);
        tv_name.setText(listBean.getCommodityName());

        // stageType arrives as a string and is parsed with Integer.valueOf in each branch, so
        // non-numeric text throws NumberFormatException. A number outside 1 to 5 matches no
        // branch, and no backgrounds are set for that row.
        String stageType = listBean.getStageType();//: 阶段：1-在联系 2-约进店 3-到店消费 4-复访 5-商机转化

        if (!TextUtils.isEmpty(stageType)) {
            // Every branch sets all five views, so nothing from a recycled row is left behind.
            // Example: stageType "3" presses tv1, tv2 and tv3 and leaves tv4 and tv5 normal.
            if (Integer.valueOf(stageType) == 1) {//在联系
                tv1.setBackgroundResource(R.drawable.shape_genjin_one_press);
                tv2.setBackgroundResource(R.drawable.shape_genjin_two_normal);
                tv3.setBackgroundResource(R.drawable.shape_genjin_two_normal);
                tv4.setBackgroundResource(R.drawable.shape_genjin_two_normal);
                tv5.setBackgroundResource(R.drawable.shape_genjin_three_normal);
            } else if (Integer.valueOf(stageType) ==2) {//约进店
                tv1.setBackgroundResource(R.drawable.shape_genjin_one_press);
                tv2.setBackgroundResource(R.drawable.shape_genjin_two_press);
                tv3.setBackgroundResource(R.drawable.shape_genjin_two_normal);
                tv4.setBackgroundResource(R.drawable.shape_genjin_two_normal);
                tv5.setBackgroundResource(R.drawable.shape_genjin_three_normal);
            } else if (Integer.valueOf(stageType) == 3) {//到店消费
                tv1.setBackgroundResource(R.drawable.shape_genjin_one_press);
                tv2.setBackgroundResource(R.drawable.shape_genjin_two_press);
                tv3.setBackgroundResource(R.drawable.shape_genjin_two_press);
                tv4.setBackgroundResource(R.drawable.shape_genjin_two_normal);
                tv5.setBackgroundResource(R.drawable.shape_genjin_three_normal);
            } else if (Integer.valueOf(stageType) == 4) {//复访
                tv1.setBackgroundResource(R.drawable.shape_genjin_one_press);
                tv2.setBackgroundResource(R.drawable.shape_genjin_two_press);
                tv3.setBackgroundResource(R.drawable.shape_genjin_two_press);
                tv4.setBackgroundResource(R.drawable.shape_genjin_two_press);
                tv5.setBackgroundResource(R.drawable.shape_genjin_three_normal);
            } else if (Integer.valueOf(stageType) == 5) {//商机转化
                tv1.setBackgroundResource(R.drawable.shape_genjin_one_press);
                tv2.setBackgroundResource(R.drawable.shape_genjin_two_press);
                tv3.setBackgroundResource(R.drawable.shape_genjin_two_press);
                tv4.setBackgroundResource(R.drawable.shape_genjin_two_press);
                tv5.setBackgroundResource(R.drawable.shape_genjin_three_press);
            }
        } else {
            tv1.setBackgroundResource(R.drawable.shape_genjin_one_normal);
            tv2.setBackgroundResource(R.drawable.shape_genjin_two_normal);
            tv3.setBackgroundResource(R.drawable.shape_genjin_two_normal);
            tv4.setBackgroundResource(R.drawable.shape_genjin_two_normal);
            tv5.setBackgroundResource(R.drawable.shape_genjin_three_normal);
        }
    }
}
