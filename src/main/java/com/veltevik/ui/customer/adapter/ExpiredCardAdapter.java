/*
 * Binds expired membership card rows. Each card is sized to a fixed aspect ratio, and its total,
 * used and remaining amounts are filled in units chosen by card type. A progress bar shows used
 * over total. The card size is measured from the first bound row and cached in fields, so every
 * later row reuses it. Tapping the card forwards the view and the bean to the OptListener.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.customer.model.CardBean;
import com.veltevik.util.screen.DensityUtils;

import java.util.List;

public class ExpiredCardAdapter extends RecyclerviewBasicAdapter<CardBean>{
    private Context context;
    /**
     * Cached card size in pixels; zero means it has not been measured yet.
     */
    private int width=0,height=0;
    private OptListener optListener;
    public ExpiredCardAdapter(Context context, List<CardBean> datas, int layoutId,OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, final CardBean bean, int position) {
        final RelativeLayout relativeLayout = (RelativeLayout) holder.getView(R.id.rl_card);
        // Measuring with UNSPECIFIED specs gives the layout's natural width. 15 dp is taken off
        // each side and the height keeps a 2.6 to 1 ratio, e.g. 1000 px measured at 3x density
        // gives width 1000 − 90 = 910 and height 350.
        if(width==0|| height==0) {
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            relativeLayout.measure(w, h);
            width = relativeLayout.getMeasuredWidth();
            width=width-2*DensityUtils.getInstance().dpToPx(15.0f);
            height=(int) (width /2.6);
        }
        // Layout params are set on every bind because a recycled card must still get the cached
        // size.
        ViewGroup.LayoutParams vp = relativeLayout.getLayoutParams();
        vp.width = width;
        vp.height = height;
        relativeLayout.setLayoutParams(vp);

        final TextView tv_card_name = (TextView) holder.getView(R.id.tv_card_name);
        final TextView tv_card_total_data = (TextView) holder.getView(R.id.tv_card_total_data);
        final TextView tv_used = (TextView) holder.getView(R.id.tv_used);
        final TextView tv_surplus = (TextView) holder.getView(R.id.tv_surplus);
        final ProgressBar progress_bar= (ProgressBar) holder.getView(R.id.progress_bar);
        final TextView tv_create_card_date = (TextView) holder.getView(R.id.tv_create_card_date);
        final TextView tv_satisfied_degree = (TextView) holder.getView(R.id.tv_satisfied_degree);

        tv_card_name.setText(bean.getCardTypeName());
        String cardType = bean.getCardType();

        // A missing label is written back into the bean, so the default 满意度 stays on that data
        // item for later binds.
        if (bean.getSatisficintLabel() == null) {
            bean.setSatisficintLabel("满意度");
        }
        tv_satisfied_degree.setText(bean.getSatisficintLabel());

        if("1".equals(cardType)){//次数卡
            tv_card_total_data.setText(bean.getTotalNum()+"次");
            tv_used.setText("已使用"+bean.getUserNum()+"次");
            tv_surplus.setText("剩余："+bean.getSurplusNum()+"次");
            // Count cards compare used sessions to total sessions, e.g. total "10" and used "3"
            // give progress 3000.
            int progress = calculProgress(bean.getTotalNum(), bean.getUserNum());
            progress_bar.setProgress(progress);
            tv_create_card_date.setText("开卡时间："+bean.getOpenCardTime());
        }else if("2".equals(cardType)){//储值卡
            tv_card_total_data.setText(bean.getTotalPrice()+"元");
            tv_used.setText("已使用"+bean.getUserPrice()+"元");
            tv_surplus.setText("剩余："+bean.getSurplusPrice()+"元");
            int progress = calculProgress(bean.getTotalPrice(), bean.getUserPrice());
            progress_bar.setProgress(progress);
            tv_create_card_date.setText("开卡时间："+bean.getOpenCardTime());
        }else if("3".equals(cardType)){//月卡，年卡，天卡
            tv_card_total_data.setText(bean.getValidityDay()+"天");
            tv_used.setText("已使用"+bean.getUserDay()+"天");
            tv_surplus.setText("剩余："+bean.getSurplusDay()+"天");
            // Day cards use validity days as the total, e.g. 30 days with 12 used give 4000.
            int progress = calculProgress(bean.getValidityDay(), bean.getUserDay());
            progress_bar.setProgress(progress);
            tv_create_card_date.setText("开卡时间："+bean.getOpenCardTime());
        }else if("4".equals(cardType)){//单次卡
            tv_card_total_data.setText(bean.getTotalNum()+"次");
            tv_used.setText("已使用"+bean.getUserNum()+"次");
            tv_surplus.setText("剩余："+bean.getSurplusNum()+"次");
            int progress = calculProgress(bean.getTotalNum(), bean.getUserNum());
            progress_bar.setProgress(progress);
            tv_create_card_date.setText("开卡时间："+bean.getOpenCardTime());
        }

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,bean);
            }
        });
    }

    /**
     * Divides used by total, scales the result by 10000 and truncates it, e.g. "2.5" of "10" gives
     * 2500. A null or non-numeric string makes parsing throw; the exception is caught and the
     * result is 0.
     */
    private int calculProgress(String total,String used){
        int p=0;
        try {
            double t = Double.parseDouble(total);
            double s = Double.parseDouble(used);
            p = (int) ((s/t)*10000);
        }catch (Exception e){
            p=0;
        }
        return p;
    }
}
