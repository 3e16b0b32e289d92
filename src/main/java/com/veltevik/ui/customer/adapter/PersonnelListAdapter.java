/*
 * Lists personnel with a level label and two prices. On each bind the select flag sets the name
 * colour, and the level label is wrapped in parentheses and partly styled with spans. The original
 * price is shown struck through next to the current price. Taps on the row layout go to the
 * OptListener with the position.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.home.PersonnelList;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

import java.util.List;

//人员列表（含级别与价格）
public class PersonnelListAdapter extends RecyclerviewBasicAdapter<PersonnelList> {
    private OptListener optListener;

    public PersonnelListAdapter(Context context, List<PersonnelList> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, PersonnelList listBean, final int position) {
        RelativeLayout relayout = holder.getView(R.id.relayout);
        TextView tv = holder.getView(R.id.tv);
        TextView tvZhuanjia = holder.getView(R.id.tv_zhuanjia);
        TextView tvJiage = holder.getView(R.id.tv_jiage);
        LinearLayout linear1 = holder.getView(R.id.linear1);
        TextView tvJiageNow = holder.getView(R.id.tv_jiage_now);
        tv.setText(listBean.getName());
        // The adapter only reads the flag; selecting a row is left to whoever handles the click.
        if (listBean.isSelect()) {//选中
            tv.setTextColor(Color.parseColor("#C2242B"));
        } else {//未选
            tv.setTextColor(Color.parseColor("#212121"));
        }
        // String concatenation turns a null label into "(null)". The text is then read back so
        // that the span builder holds exactly what is shown, parentheses included.
        tvZhuanjia.setText("(" + listBean.getLevelTypeLabel() + ")");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tvZhuanjia.getText().toString());
        // The span ends are limited to the text length, so shorter labels are covered as far
        // as they reach. Example: "(ABC)" makes all five characters bold and
        // colours "AB".
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, Math.min(5, spannableStringBuilder.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The colour span starts at index 1, so the opening parenthesis keeps the default colour.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#CCfd5055")), 1, Math.min(3, spannableStringBuilder.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvZhuanjia.setText(spannableStringBuilder);

        // Each getter's value is printed in its plain string form after the currency sign, with no
        // number formatting.
        tvJiage.setText("¥" + listBean.getLevelOriginalPrice());
        // The strike-through flag is OR-ed into the paint's existing flags, so the other flags are
        // kept.
        tvJiage.getPaint().setFlags(tvJiage.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//划线
        tvJiageNow.setText("¥" + listBean.getLevelPrice());

        // The whole row layout, not only the name, is the touch target.
        relayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
            }
        });
    }
}
