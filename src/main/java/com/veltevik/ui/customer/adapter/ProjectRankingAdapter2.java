/*
 * Draws each project's usage share as a ring chart with a caption, colored by the first two
 * characters of the group number. The percent string is a fraction, converted to a whole
 * percentage that sets both the ring's sweep angle and its label. Groups "10", "20", "30" and "40"
 * each use their own color pair. Any other group hides the row's ring and caption.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.logic.customer.model.ProjectRankingBean;
import com.veltevik.ui.customer.view.CircleStatistics;

import java.math.BigDecimal;
import java.util.List;

/**
 * 描述:项目使用情况排行
 */
public class ProjectRankingAdapter2 extends RecyclerviewBasicAdapter<ProjectRankingBean> {
    /**
     * Each group has a pair of colors: the light one fills the outer circle, and the dark one
     * paints both the sector and the percentage text.
     */
    private int color11=Color.rgb(232, 242, 254);//外层圆背景颜色
    private int color12=Color.rgb(22, 86, 186);//分数颜色

    private int color21=Color.rgb(252, 230, 230);//外层圆背景颜色
    private int color22=Color.rgb(186, 22, 22);//分数颜色

    private int color31=Color.rgb(252, 241, 230);//外层圆背景颜色
    private int color32=Color.rgb(186, 104, 22);//分数颜色

    private int color41=Color.rgb(234, 230, 252);//外层圆背景颜色
    private int color42=Color.rgb(50, 22, 186);//分数颜色
    public ProjectRankingAdapter2(Context context, List<ProjectRankingBean> datas, int layoutID) {
        super(context, datas, layoutID);
    }

    @Override
    public void convert(ViewHolder holder, ProjectRankingBean  bean, final int position) {
        TextView textView=holder.getView(R.id.tv_name);//名称
        CircleStatistics circleStatistics = holder.getView(R.id.roundProgressBar2);//环形图

        String groupNo=bean.getGroupNo();
        // Only the first two characters decide the color group, so "1003" becomes "10"; shorter or
        // empty values are kept as they are.
        if (!TextUtils.isEmpty(groupNo) && groupNo.length()>2){
           groupNo= groupNo.substring(0,2);
        }

        String percent=bean.getPercent();
        int progress=0;
        // An empty percent leaves progress at 0; a non-numeric one makes Double.valueOf throw.
        if (!TextUtils.isEmpty(percent)){
            // Multiplies the fraction by 100, then keeps the digits before the decimal point,
            // which truncates rather than rounds: "0.456" gives 45.6, then progress 45.
            double a = BigDecimal.valueOf(Double.valueOf(percent)).movePointRight(2).doubleValue();
            if (String.valueOf(a).contains(".")){
                String intNumber = String.valueOf(a).substring(0, String.valueOf(a).indexOf("."));
                progress = Integer.valueOf(intNumber);
            }else {
                progress = Integer.valueOf(String.valueOf(a));
            }
        }
         // Both views are made visible again first, since an earlier row bound to this holder may
         // have hidden them.
         circleStatistics.setVisibility(View.VISIBLE);
        textView.setVisibility(View.VISIBLE);
        if ("10".equals(groupNo)){
            // Converts the percentage to degrees; for example, 45 gives 45 / 100 × 360 = 162.
            circleStatistics.setSweepAngle(progress /100f* 360);
            circleStatistics.setCircleColor(color11);//设置外层圆背景颜色
            circleStatistics.setSectorColor(color12);//设置分数颜色
            circleStatistics.setTextColor(color12);//设置百分数颜色
            circleStatistics.setTextString(progress +"%");//设置百分数
            // startAmin is called last, after the angle, colors and text are set.
            circleStatistics.startAmin();
            textView.setText(bean.getProjectName()+bean.getRecordNum()+"次");
        }else if ("20".equals(groupNo)){
            circleStatistics.setSweepAngle(progress /100f* 360);
            circleStatistics.setCircleColor(color21);//设置外层圆背景颜色
            circleStatistics.setSectorColor(color22);//设置分数颜色
            circleStatistics.setTextColor(color22);//设置百分数颜色
            circleStatistics.setTextString(progress +"%");//设置百分数
            circleStatistics.startAmin();
            textView.setText(bean.getProjectName()+bean.getRecordNum()+"次");
        }else if ("30".equals(groupNo)){
            circleStatistics.setSweepAngle(progress /100f* 360);
            circleStatistics.setCircleColor(color31);//设置外层圆背景颜色
            circleStatistics.setSectorColor(color32);//设置分数颜色
            circleStatistics.setTextColor(color32);//设置百分数颜色
            circleStatistics.setTextString(progress +"%");//设置百分数
            circleStatistics.startAmin();
            textView.setText(bean.getProjectName()+bean.getRecordNum()+"次");
        }else if ("40".equals(groupNo)){
            circleStatistics.setSweepAngle(progress /100f* 360);
            circleStatistics.setCircleColor(color41);//设置外层圆背景颜色
            circleStatistics.setSectorColor(color42);//设置分数颜色
            circleStatistics.setTextColor(color42);//设置百分数颜色
            circleStatistics.setTextString(progress +"%");//设置百分数
            circleStatistics.startAmin();
            textView.setText(bean.getProjectName()+bean.getRecordNum()+"次");
        }else {
            circleStatistics.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
        }
    }
}
