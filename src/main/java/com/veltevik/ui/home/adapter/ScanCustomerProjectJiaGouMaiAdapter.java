/*
 * Binds purchasable items to rows that show the assigned staff name and title, the original and
 * current price, the item name, the ¥ unit price, an image, and a quantity between minus and plus
 * buttons. The title gets a bold, colored lead of up to two characters, and the original price is
 * struck through. Both buttons report the same position to the OptListener, so the listener tells
 * them apart by the clicked view. The quantity shown is read from the bean on each bind, so a
 * change appears once the row is rebound.
 */
package com.veltevik.ui.home.adapter;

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
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.veltevik.R;
import com.veltevik.bean.home.CommodityListBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.utils.Constants;

import java.util.List;

public class ScanCustomerProjectJiaGouMaiAdapter extends RecyclerviewBasicAdapter<CommodityListBean> {

    /**
     * Called on every minus and plus tap, so callers pass a non-null listener.
     */
    private OptListener optListener;

    public ScanCustomerProjectJiaGouMaiAdapter(Context context, List<CommodityListBean> dataList, int layoutId,OptListener optListener) {
        super(context, dataList, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, CommodityListBean bean ,int position) {
        SimpleDraweeView iv_jiagou = (SimpleDraweeView) holder.getView(R.id.iv_jiagou);
        TextView tv1_jiagou = (TextView) holder.getView(R.id.tv1_jiagou);
        TextView tv2_jiagou = (TextView) holder.getView(R.id.tv2_jiagou);
        TextView tv_jian_jiagou = (TextView) holder.getView(R.id.tv_jian_jiagou);
        TextView tv_jia_jiagou = (TextView) holder.getView(R.id.tv_jia_jiagou);
        TextView tv_result_jiagou = (TextView) holder.getView(R.id.tv_result_jiagou);

        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_zhicheng = holder.getView(R.id.tv_zhicheng);
        TextView tv_yuanjia = holder.getView(R.id.tv_yuanjia);
        TextView tv_xianjia = holder.getView(R.id.tv_xianjia);
        tv_name.setText(bean.getJishiName());
        tv_zhicheng.setText(bean.getZhicheng());
        // The span is applied over the text just set, covering at most its first two
        // characters, so a shorter title gets a shorter range.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tv_zhicheng.getText().toString());
        // Example: a title of "ABC" gets bold and color over "AB"; a one-character title "A" gets
        // them over "A" alone.
        int spanEnd = Math.min(2, spannableStringBuilder.length());
        // 设置粗体
        //StyleSpan为粗体
        //Spannable.SPAN_EXCLUSIVE_EXCLUSIVE指前后的字都不变
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD),0,spanEnd,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //给textview中的文字加颜色，
        // ForegroundColorSpan      设置文字颜色
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#CCfd5055")), 0, spanEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_zhicheng.setText(spannableStringBuilder);
        tv_yuanjia.setText(bean.getYuanjia());
        // OR-ing the flag keeps the paint's other flags, and repeating this on a recycled row
        // leaves the paint unchanged.
        tv_yuanjia.getPaint().setFlags(tv_yuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_xianjia.setText(bean.getXianjia());


        tv1_jiagou.setText(bean.getName());
        tv2_jiagou.setText("¥"+bean.getPrice());
        // Concatenating with "" hands setText text for the count rather than a number.
        tv_result_jiagou.setText(""+bean.getCount());

        String filePath = bean.getFilePath();
        // A non-empty path is appended to the picture prefix constant; both branches assign a URI,
        // so the image is set again on every bind.
        if (!TextUtils.isEmpty(filePath)){
            iv_jiagou.setImageURI(Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE+filePath));
        }else{
            iv_jiagou.setImageURI(Uri.parse(""));
        }

        // Minus and plus send identical arguments apart from v, which is how the receiver tells
        // which button was pressed.
        tv_jian_jiagou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,position);
            }
        });

        tv_jia_jiagou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,position);
            }
        });
    }

}
