/*
 * Renders each customer card as a colored tile whose size, texts, progress bar and visible parts
 * depend on the card type string "1" to "4". The tile width is measured once, on the first bound
 * row, and cached in fields. The height is recomputed on every row from that width and the type.
 * Used-versus-total figures become a 0–10000 progress value through calculProgress. Taps on the
 * tile, the satisfaction area and the deduct-once area all pass the same bean to one listener,
 * which tells them apart by the clicked view.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public class NewCardAdapter extends RecyclerviewBasicAdapter<CardBean> {

    private OptListener optListener;
    private Context context;
    /**
     * Cached tile width in pixels; 0 means not measured yet, which triggers measurement in
     * convert.
     */
    private int width = 0;
    /**
     * Tile height in pixels, overwritten on every bind according to the card type.
     */
    private int height = 0;

    public NewCardAdapter(Context context, List<CardBean> datas, int layoutID, OptListener optListener) {
        super(context, datas, layoutID);
        this.optListener = optListener;
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, final CardBean bean, int position) {
        // Stores the row index on the bean, so the bean received in a click also carries its row.
        bean.setPosition(position);
        RelativeLayout relativeLayout = holder.getView(R.id.rl_card);
        TextView tv_card_name = holder.getView(R.id.tv_card_name);
        TextView tv_card_total_data = holder.getView(R.id.tv_card_total_data);
        TextView tv_used = holder.getView(R.id.tv_used);
        TextView tv_surplus = holder.getView(R.id.tv_surplus);
        ProgressBar progress_bar = holder.getView(R.id.progress_bar);
        TextView tv_create_card_date = holder.getView(R.id.tv_create_card_date);
        TextView tv_satisfied_degree = holder.getView(R.id.tv_satisfied_degree);
        TextView tv_buckle_once = holder.getView(R.id.tv_buckle_once);
        LinearLayout ll_satisfied_degree = holder.getView(R.id.ll_satisfied_degree);
        LinearLayout ll_buckle_once = holder.getView(R.id.ll_buckle_once);
        TextView tv_card_project = holder.getView(R.id.tv_card_project);

        String cardType = bean.getCardType();

        // Measurement runs only while a dimension is still 0, so later rows reuse the first row's
        // width.
        if (width == 0 || height == 0) {
            //测量卡片布局的宽度
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            relativeLayout.measure(w, h);
            width = relativeLayout.getMeasuredWidth();
            // Takes 15dp off each side of the natural width, which the UNSPECIFIED specs above let
            // the tile report.
            width = width - DensityUtils.getInstance().dpToPx(15f) * 2;
            height = (int) (width / 2.6);
        }

        // Type "1" tiles are flatter. With a width of 936 px, the height is 936 / 3.6 = 260, while
        // every other type gets 936 / 2.6 = 360.
        if ("1".equals(cardType)) {
            height = (int) (width / 3.6);
        } else {
            height = (int) (width / 2.6);
        }

        ViewGroup.LayoutParams vp = relativeLayout.getLayoutParams();
        vp.width = width;
        vp.height = height;
        // The size is written back on every bind because a reused tile may still carry the height
        // of another card type.
        relativeLayout.setLayoutParams(vp);


        // Writes a default label onto the bean itself, so the change stays in the data list; only
        // types 2 to 4 show it.
        if (bean.getSatisficintLabel() == null) {
            bean.setSatisficintLabel("满意度");
        }

        // Each branch sets every text, color, drawable and visibility the tile uses, since a
        // reused view keeps what the previous row set. A cardType outside "1" to "4" runs none of
        // these setters.
        if ("1".equals(cardType)) {
            // Type "1" keeps only the name, the open date and the deduct-once area, which gets a
            // different label; the count, progress and satisfaction views are hidden.
            tv_card_name.setText(bean.getCardTypeName());
            tv_card_total_data.setText(bean.getTotalNum() + "次");
            tv_used.setText("已使用" + bean.getUserNum() + "次");
            tv_surplus.setText("剩余：" + bean.getSurplusNum() + "次");
            tv_card_project.setText("");
            int progress = calculProgress(bean.getTotalNum(), bean.getUserNum());
            progress_bar.setProgress(progress);
            // The progress drawable, card background and accent colors are chosen per type so they
            // match the tile color.
            progress_bar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_bar_violet));
            tv_create_card_date.setText("开卡时间：" + bean.getOpenCardTime());
            relativeLayout.setBackgroundResource(R.drawable.violet_card);
            tv_satisfied_degree.setTextColor(ContextCompat.getColor(context,R.color.card_violet));
            tv_buckle_once.setTextColor(ContextCompat.getColor(context,R.color.card_violet));

            //隐藏
            progress_bar.setVisibility(View.GONE);
            tv_used.setVisibility(View.GONE);
            tv_surplus.setVisibility(View.GONE);
            tv_card_total_data.setVisibility(View.GONE);

            tv_satisfied_degree.setVisibility(View.GONE);
            tv_buckle_once.setText("体验");

        } else if ("2".equals(cardType)) {
            tv_card_name.setText(bean.getCardTypeName());
            tv_card_total_data.setText(bean.getTotalPrice() + "元");
            tv_used.setText("已使用" + bean.getUserPrice() + "元");
            tv_surplus.setText("剩余：" + bean.getSurplusPrice() + "元");
            tv_satisfied_degree.setText(bean.getSatisficintLabel());
            tv_card_project.setText("");
            int progress = calculProgress(bean.getTotalPrice(), bean.getUserPrice());
            progress_bar.setProgress(progress);
            progress_bar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_bar_yellow));
            tv_create_card_date.setText("开卡时间：" + bean.getOpenCardTime());
            relativeLayout.setBackgroundResource(R.drawable.yellow_card);
            tv_satisfied_degree.setTextColor(ContextCompat.getColor(context,R.color.card_yellow));
            tv_buckle_once.setTextColor(ContextCompat.getColor(context,R.color.card_yellow));

            //显示
            progress_bar.setVisibility(View.VISIBLE);
            tv_used.setVisibility(View.VISIBLE);
            tv_surplus.setVisibility(View.VISIBLE);
            tv_card_total_data.setVisibility(View.VISIBLE);
            tv_satisfied_degree.setVisibility(View.VISIBLE);
            tv_buckle_once.setText("扣一次");

        } else if ("3".equals(cardType)) {
            tv_card_name.setText(bean.getCardTypeName());
            tv_card_project.setText("（" + bean.getProjectName() + "）");
            tv_card_total_data.setText(bean.getValidityDay() + "天");
            tv_used.setText("已使用" + bean.getUserDay() + "天");
            tv_surplus.setText("剩余：" + bean.getSurplusDay() + "天");
            tv_satisfied_degree.setText(bean.getSatisficintLabel());
            int progress = calculProgress(bean.getValidityDay(), bean.getUserDay());
            progress_bar.setProgress(progress);
            progress_bar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_bar_blue));

            tv_create_card_date.setText("开卡时间：" + bean.getOpenCardTime());
            relativeLayout.setBackgroundResource(R.drawable.blue_card);
            tv_satisfied_degree.setTextColor(ContextCompat.getColor(context,R.color.card_blue));
            tv_buckle_once.setTextColor(ContextCompat.getColor(context,R.color.card_blue));

            //显示
            progress_bar.setVisibility(View.VISIBLE);
            tv_used.setVisibility(View.VISIBLE);
            tv_surplus.setVisibility(View.VISIBLE);
            tv_card_total_data.setVisibility(View.VISIBLE);
            tv_satisfied_degree.setVisibility(View.VISIBLE);
            tv_buckle_once.setText("扣一次");

        } else if ("4".equals(cardType)) {
            tv_card_name.setText(bean.getCardTypeName());
            tv_card_project.setText("（" + bean.getProjectName() + "）");
            tv_card_total_data.setText(bean.getTotalNum() + "次");
            tv_used.setText("已使用" + bean.getUserNum() + "次");
            tv_surplus.setText("剩余：" + bean.getSurplusNum() + "次");
            tv_satisfied_degree.setText(bean.getSatisficintLabel());
            int progress = calculProgress(bean.getTotalNum(), bean.getUserNum());
            progress_bar.setProgress(progress);
            progress_bar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_bar_red));
            tv_create_card_date.setText("开卡时间：" + bean.getOpenCardTime());
            relativeLayout.setBackgroundResource(R.drawable.red_card);
            tv_satisfied_degree.setTextColor(ContextCompat.getColor(context,R.color.card_red));
            tv_buckle_once.setTextColor(ContextCompat.getColor(context,R.color.card_red));

            //显示
            progress_bar.setVisibility(View.VISIBLE);
            tv_used.setVisibility(View.VISIBLE);
            tv_surplus.setVisibility(View.VISIBLE);
            tv_card_total_data.setVisibility(View.VISIBLE);
            tv_satisfied_degree.setVisibility(View.VISIBLE);
            tv_buckle_once.setText("扣一次");
        }


        // All three listeners forward the same bean, so the receiver works out the action from the
        // view v.
        ll_satisfied_degree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, bean);
            }
        });
        ll_buckle_once.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, bean);
            }
        });
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, bean);
            }
        });
    }

    /**
     * Returns used / total scaled to 0–10000; for example, total "10" and used "3" give 3000. A
     * null or non-numeric string throws inside the try, and the result stays 0.
     */
    private int calculProgress(String total, String used) {
        int p = 0;
        try {
            double t = Double.parseDouble(total);
            double s = Double.parseDouble(used);
            p = (int) ((s / t) * 10000);
        } catch (Exception e) {

        }
        return p;
    }


}
