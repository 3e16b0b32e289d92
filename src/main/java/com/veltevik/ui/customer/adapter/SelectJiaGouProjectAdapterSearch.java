/*
 * Renders commodity rows with a name, price, picture and count. Once a technician is set on the
 * bean, the row also shows that technician's name, title and the original and current prices.
 * Minus, plus and technician-pick taps each call the OptListener with the row index. The
 * listener's owner must tell these apart by view id and update the beans itself. Nothing here
 * writes to a bean, so a shown count changes only after the owner updates its list and the rows
 * are bound again.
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

public class SelectJiaGouProjectAdapterSearch extends RecyclerviewBasicAdapter<CommodityListBean> {

    private OptListener optListener;

    public SelectJiaGouProjectAdapterSearch(Context context, List<CommodityListBean> list, int layoutId, OptListener optListener) {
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

        // A yuan sign is joined in front of the price, which is shown in its string form.
        tv2.setText("¥"+commodityListBean.getPrice());

        String jishiName = commodityListBean.getJishiName();
        // With no technician, the price block and title are hidden and the name view asks the user
        // to choose one. Each branch sets visibility explicitly, so a reused row cannot keep the
        // previous row's state.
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
            // The span builder is made from the view's current text rather than the bean value;
            // setText turns a null title into empty text first.
            SpannableStringBuilder style = new SpannableStringBuilder(tv_zhicheng.getText().toString());
            // Styling covers the first two characters only, or the whole title when it is shorter.
            int spanEnd = Math.min(2, style.length());
            style.setSpan(new StyleSpan(Typeface.BOLD), 0, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Color.parseColor reads the eight-digit form as alpha followed by RGB, so this red is
            // drawn with partial transparency.
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#CCfd5055")), 0, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_zhicheng.setText(style);

            String yuanjia = commodityListBean.getYuanjia();
            tv_yuanjia.setText(yuanjia);
            // Strike-through is added to the existing paint flags, which are kept.
            tv_yuanjia.getPaint().setFlags(tv_yuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            String xianjia = commodityListBean.getXianjia();
            tv_xianjia.setText(xianjia);
        }
        tv1.setText(commodityListBean.getName());
        // The empty-string join makes the count text; passing the int alone would make setText
        // treat it as a resource id.
        tv_result.setText("" + commodityListBean.getCount());
        String filePath = commodityListBean.getFilePath();

        if (!TextUtils.isEmpty(filePath)) {
            // The relative picture path from the bean is joined directly onto the prefix from
            // Constants.
            view1.setImageURI(Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + filePath));
        } else {
            view1.setImageURI(Uri.parse(""));
        }


        tv_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the row index as an Integer payload; the clicked view's id separates minus
                // from plus.
                optListener.onOptClick(view, position);
            }
        });
        tv_jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view, position);
            }
        });
        // The technician-pick area reports the same index, so the listener must match on view id
        // to know this tap chooses a technician.
        select_jishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view, position);
            }
        });
    }
}
