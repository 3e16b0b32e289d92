/*
 * Shows a commodity name above a five-step bar made of tv1 to tv5. The stageType string, read as a
 * number n from 1 to 5, gives the first n steps "press" backgrounds and the rest "normal" ones.
 * The first step, the three middle steps and the last step each use their own drawable family:
 * one, two and three.
 */
package com.veltevik.ui.today.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.TailStageListBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;

import java.util.List;

public class GenJinAdapter100 extends RecyclerviewBasicAdapter<TailStageListBean> {
    public GenJinAdapter100(Context context, List<TailStageListBean> listData, int layoutId) {
        super(context, listData, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, TailStageListBean entity, int position) {
        // The item layout must contain tv_title and tv1 through tv5.
        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        TextView tv1 = (TextView) holder.getView(R.id.tv1);
        TextView tv2 = (TextView) holder.getView(R.id.tv2);
        TextView tv3 = (TextView) holder.getView(R.id.tv3);
        TextView tv4 = (TextView) holder.getView(R.id.tv4);
        TextView tv5 = (TextView) holder.getView(R.id.tv5);
        tv_title.setText(entity.getCommodityName());
        String stageType = entity.getStageType();
        // A null or empty stageType sets all five steps to normal.
        if (!TextUtils.isEmpty(stageType)){
            // stageType must be a decimal integer string; Integer.valueOf throws
            // NumberFormatException otherwise. Values outside 1 to 5, such as 0 or 6, match no
            // branch and leave the backgrounds unchanged.
            int type = Integer.valueOf(stageType);
            // Type 1 marks only the first step.
            if (type == 1){
                tv1.setBackgroundResource(R.drawable.shape_genjin_one_press);
                tv2.setBackgroundResource(R.drawable.shape_genjin_two_normal);
                tv3.setBackgroundResource(R.drawable.shape_genjin_two_normal);
                tv4.setBackgroundResource(R.drawable.shape_genjin_two_normal);
                tv5.setBackgroundResource(R.drawable.shape_genjin_three_normal);
            }else if (type == 2){
                tv1.setBackgroundResource(R.drawable.shape_genjin_one_press);
                tv2.setBackgroundResource(R.drawable.shape_genjin_two_press);
                tv3.setBackgroundResource(R.drawable.shape_genjin_two_normal);
                tv4.setBackgroundResource(R.drawable.shape_genjin_two_normal);
                tv5.setBackgroundResource(R.drawable.shape_genjin_three_normal);
            }else if (type == 3){
                tv1.setBackgroundResource(R.drawable.shape_genjin_one_press);
                tv2.setBackgroundResource(R.drawable.shape_genjin_two_press);
                tv3.setBackgroundResource(R.drawable.shape_genjin_two_press);
                tv4.setBackgroundResource(R.drawable.shape_genjin_two_normal);
                tv5.setBackgroundResource(R.drawable.shape_genjin_three_normal);
            }else if (type == 4){
                tv1.setBackgroundResource(R.drawable.shape_genjin_one_press);
                tv2.setBackgroundResource(R.drawable.shape_genjin_two_press);
                tv3.setBackgroundResource(R.drawable.shape_genjin_two_press);
                tv4.setBackgroundResource(R.drawable.shape_genjin_two_press);
                tv5.setBackgroundResource(R.drawable.shape_genjin_three_normal);
            }else if (type == 5){
                tv1.setBackgroundResource(R.drawable.shape_genjin_one_press);
                tv2.setBackgroundResource(R.drawable.shape_genjin_two_press);
                tv3.setBackgroundResource(R.drawable.shape_genjin_two_press);
                tv4.setBackgroundResource(R.drawable.shape_genjin_two_press);
                tv5.setBackgroundResource(R.drawable.shape_genjin_three_press);
            }
        }else {
            // Unlike the numbered cases, the first step uses its normal drawable here.
            tv1.setBackgroundResource(R.drawable.shape_genjin_one_normal);
            tv2.setBackgroundResource(R.drawable.shape_genjin_two_normal);
            tv3.setBackgroundResource(R.drawable.shape_genjin_two_normal);
            tv4.setBackgroundResource(R.drawable.shape_genjin_two_normal);
            tv5.setBackgroundResource(R.drawable.shape_genjin_three_normal);
        }
    }
}
