/*
 * Binds a list of priced commodities. Each row shows a picture, a name, a price, a count and an
 * optional technician, whose title and old and new prices appear only once one is set. The minus,
 * plus and technician-choice views all forward taps to the shared OptListener with the row
 * position. The listener tells these taps apart by the clicked view's id, and this adapter never
 * changes the bean itself. Images load from the picture prefix in Constants joined with the bean's
 * relative path.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.veltevik.R;
import com.veltevik.bean.home.CommodityListBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.utils.Constants;

import java.util.List;

public class SelectJiaGouProjectAdapter extends RecyclerviewBasicAdapter<CommodityListBean> {

    private OptListener optListener;

    public SelectJiaGouProjectAdapter(Context context, List<CommodityListBean> list, int layoutId, OptListener optListener) {
        super(context, list, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final CommodityListBean commodityListBean, final int position) {

        LinearLayout ll_yuan = holder.getView(R.id.ll_price);
        SimpleDraweeView view1 = holder.getView(R.id.iv_jiagou);
        LinearLayout select_jishi = holder.getView(R.id.select_jishi);
        TextView tv1 = holder.getView(R.id.tv1);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_jian = holder.getView(R.id.tv_jian);
        TextView tv_jia = holder.getView(R.id.tv_jia);
        TextView tv_result = holder.getView(R.id.tv_result);
        TextView tv2 = holder.getView(R.id.tv2);
        TextView tv_zhicheng = holder.getView(R.id.tv_zhicheng);
        TextView tv_yuanjia = holder.getView(R.id.tv_yuanjia);
        TextView tv_xianjia = holder.getView(R.id.tv_xianjia);

        // The price is joined after the yuan sign, so it is shown as its string form.
        tv2.setText("¥"+commodityListBean.getPrice());

        String jishiName = commodityListBean.getJishiName();
        // An empty or null technician name hides the price block and title and puts a prompt in
        // the name slot. Both branches set visibility, because a recycled row may still carry the
        // other state.
        if (TextUtils.isEmpty(jishiName)) {
            ll_yuan.setVisibility(View.GONE);
            tv_zhicheng.setVisibility(View.GONE);
            tv_name.setText("选择技师");
        } else {
            tv_name.setText(jishiName);
            ll_yuan.setVisibility(View.VISIBLE);
            tv_zhicheng.setVisibility(View.VISIBLE);
            String zhicheng = commodityListBean.getZhicheng();
            tv_zhicheng.setText(zhicheng);
            // The builder copies whatever text the view now holds, so a null title set above
            // becomes an empty builder here.
            SpannableStringBuilder style = new SpannableStringBuilder(tv_zhicheng.getText().toString());
            // Bold and colour cover at most the first two characters. An empty title gets no span.
            int spanEnd = Math.min(2, style.length());
            if (spanEnd > 0) {
                style.setSpan(new StyleSpan(Typeface.BOLD), 0, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The eight-digit colour string is read by Color.parseColor as ARGB, so the red is
                // drawn partly transparent.
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#CCfd5055")), 0, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv_zhicheng.setText(style);

            String yuanjia = commodityListBean.getYuanjia();
            tv_yuanjia.setText(yuanjia);
            // The strike-through flag is added to the paint's existing flags.
            tv_yuanjia.getPaint().setFlags(tv_yuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            String xianjia = commodityListBean.getXianjia();
            tv_xianjia.setText(xianjia);
        }
        tv1.setText(commodityListBean.getName());
        // Joining with an empty string turns the count into text; an int passed straight to
        // setText would be taken as a string resource id.
        tv_result.setText("" + commodityListBean.getCount());
        String filePath = commodityListBean.getFilePath();

        if (!TextUtils.isEmpty(filePath)) {
            // The bean holds a relative path, which is appended straight to the picture prefix
            // with no separator added.
            view1.setImageURI(Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + filePath));
        } else {
            view1.setImageURI(Uri.parse(""));
        }


        tv_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The payload is the bound row position, boxed as an Integer, not the bean.
                optListener.onOptClick(view, position);
            }
        });
        tv_jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view, position);
            }
        });
        // The technician slot reports the same position; only its view id tells the listener that
        // it means the technician choice.
        select_jishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view, position);
            }
        });
    }
}
