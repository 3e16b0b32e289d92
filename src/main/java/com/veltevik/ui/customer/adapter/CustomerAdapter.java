/*
 * Binds one Customer into a row of a PullLoadMoreRecyclerView-backed list. convert reads the bean
 * field by field and treats null, "", a single space and the literal string "null" as absent. For
 * every field, both branches write text, colour, drawable or visibility, so a recycled row never
 * keeps the previous customer's values. Clicks on seven row views go to the OptListener with the
 * bound position, and the caller decides the action. isChinese decides whether the avatar letter,
 * the first character of the name, is shown as is or upper-cased.
 */
package com.veltevik.ui.customer.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.customer.Customer;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.ui.customer.view.RoundTextView;

import java.util.regex.Pattern;

/**
 * Holds only the per-row binding. The context, layout id, PullLoadMoreRecyclerView and
 * DataStateListener are handed to RecyclerviewBasicPageAdapterTwo.
 */
public class CustomerAdapter extends RecyclerviewBasicPageAdapterTwo<Customer> {

    /**
     * Receives every row click. Only the five-argument constructor sets it, and the listeners in
     * convert call it without a null check.
     */
    private OptListener optListener;

    /**
     * Leaves optListener unset, so rows built through this constructor must not be clicked.
     */
    public CustomerAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    /**
     * rv and dataStateListener go to the superclass unchanged. optListener is kept for the click
     * listeners installed in convert.
     */
    public CustomerAdapter(Context context, int layoutId, PullLoadMoreRecyclerView rv, DataStateListener dataStateListener, OptListener optListener) {
        super(context, layoutId, rv, dataStateListener);
        this.optListener = optListener;
    }

    /**
     * Runs on each bind with the holder and the item. Views are looked up by id from the holder
     * every time. position is captured final so the anonymous click listeners below can report it.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void convert(ViewHolder holder, Customer c, final int position) {

        // The five RoundTextView tags show, in order, the seven-day label, the thirty-day label,
        // sex or menstrual label, membership duration and the experience label.
        final RoundTextView tv1 = holder.getView(R.id.tv1);
        final RoundTextView tv2 = holder.getView(R.id.tv2);
        final RoundTextView tv3 = holder.getView(R.id.tv3);
        final RoundTextView tv4 = holder.getView(R.id.tv4);
        final RoundTextView tv5 = holder.getView(R.id.tv5);

        TextView tvHead = holder.getView(R.id.tv_head);
        TextView tvGenjinTxt = holder.getView(R.id.tv_genjin_txt);
        TextView tvName = holder.getView(R.id.tv_name);
        ImageView tvGenjin = holder.getView(R.id.iv_genjin);
        final ImageView ivPhone = holder.getView(R.id.iv_phone);
        final ImageView ivDuanxin = holder.getView(R.id.iv_duanxin);
        TextView tvPhone = holder.getView(R.id.tv_phone);

        LinearLayout birthdayLayout = holder.getView(R.id.linear_birthday);
        LinearLayout messageLayout = holder.getView(R.id.linear_message);

        ImageView birthday = holder.getView(R.id.iv_birthday_icon);
        ImageView message = holder.getView(R.id.iv_message_icon);

        String customerTailRecordRemark = c.getCustomerTailRecordRemark();
        // The blank test is literal: a remark of two spaces counts as present. A present remark
        // shows "已跟进" in #C2242B, anything else "未跟进" in #888787.
        if (customerTailRecordRemark == null || customerTailRecordRemark.equals("") || customerTailRecordRemark.equals(" ") || customerTailRecordRemark.equals("null")) {
            tvGenjinTxt.setTextColor(Color.parseColor("#888787"));
            tvGenjinTxt.setText("未跟进");
        } else {
            tvGenjinTxt.setTextColor(Color.parseColor("#C2242B"));
            tvGenjinTxt.setText("已跟进");
        }

        String name = c.getName();
        // The same four-way blank test as above. A present name fills tvName and its first
        // character feeds the avatar.
        if (name != null && !name.equals("") && !name.equals(" ") && !name.equals("null")) {
            tvHead.setText(name);

            //头像显示名字的第一个字，非中文时转为大写
            String headName = name.substring(0, 1);
            tvHead.setText(headName);
            boolean aChinese = isChinese(headName);
            if (!aChinese) {
                tvHead.setText(headName.toUpperCase());
            }
            tvName.setText(name);
        } else {
            tvHead.setText("");
            tvName.setText("");
        }


        String phone = c.getPhone();
        if (phone != null && !phone.equals("") && !phone.equals(" ") && !phone.equals("null")) {
            // Masks the middle four digits of each run of eleven digits, so "13812345678" becomes
            // "138****5678". A shorter number such as "5551234" has no match and is shown
            // unmasked.
            phone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            tvPhone.setText(phone);
        } else {
            tvPhone.setText("");
        }

        // A non-zero makeStatus always gives shape14. With makeStatus 0, customerStatus 0 gives
        // shape15 and 1 gives shape13, and any other customerStatus sets no background here.
        int makeStatus = c.getMakeStatus();
        if (makeStatus == 0) {
            int customerStatus = c.getCustomerStatus();
            if (customerStatus == 0) {
                tvHead.setBackgroundResource(R.drawable.shape15);
            } else if (customerStatus == 1) {
                tvHead.setBackgroundResource(R.drawable.shape13);
            }
        } else {
            tvHead.setBackgroundResource(R.drawable.shape14);
        }

        String remindColor = c.getRemindColor();
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so a
        // present remindColor must be a form it accepts, such as "#RRGGBB". INVISIBLE keeps the
        // icon's space, so the row layout does not shift.
        if (remindColor != null && !remindColor.equals("") && !remindColor.equals(" ") && !remindColor.equals("null")) {
            message.setBackgroundColor(Color.parseColor(remindColor));
            message.setVisibility(View.VISIBLE);
        } else {
            message.setBackgroundColor(Color.parseColor("#AAAAAA"));
            message.setVisibility(View.INVISIBLE);
        }

        String birthdayColor = c.getBirthdayColor();
        // The birthday icon follows the same rule: a parsed colour and VISIBLE, or #AAAAAA and
        // INVISIBLE.
        if (birthdayColor != null && !birthdayColor.equals("") && !birthdayColor.equals(" ") && !birthdayColor.equals("null")) {
            birthday.setBackgroundColor(Color.parseColor(birthdayColor));
            birthday.setVisibility(View.VISIBLE);
        } else {
            birthday.setBackgroundColor(Color.parseColor("#AAAAAA"));
            birthday.setVisibility(View.INVISIBLE);
        }

        //显示手机号和显示短信
        int hidePhoneStatus = c.getHidePhoneStatus();
        // Any non-zero hidePhoneStatus shows both ivPhone and ivDuanxin, and only 0 hides them.
        // Both are toggled together.
        if (hidePhoneStatus != 0) {
            ivPhone.setVisibility(View.VISIBLE);
            ivDuanxin.setVisibility(View.VISIBLE);
        } else {
            ivPhone.setVisibility(View.INVISIBLE);
            ivDuanxin.setVisibility(View.INVISIBLE);
        }


        //设置7天标签
        String expenseSevenDayLabel = c.getExpenseSevenDayLabel();
        // With a label, the tag uses the seven-day colour, or #C2242B when that colour is blank.
        // With no label, the tag is emptied and painted #FFFFFF.
        if (expenseSevenDayLabel != null && !expenseSevenDayLabel.equals("") && !expenseSevenDayLabel.equals(" ") && !expenseSevenDayLabel.equals("null")) {
            tv1.setText(expenseSevenDayLabel);

            String color = c.getExpenseSevenDayColor();
            if (color != null && !color.equals("") && !color.equals(" ") && !color.equals("null")) {
                tv1.setBackgroungColor1(Color.parseColor(color));
            } else {
                tv1.setBackgroungColor1(Color.parseColor("#C2242B"));
            }
        } else {
            tv1.setText("");
            tv1.setBackgroungColor1(Color.parseColor("#FFFFFF"));
        }

        //30天标签
        String payThirtyDayLabel = c.getPayThirtyDayLabel();
        // The thirty-day tag follows the same pattern as tv1: a label with its colour or the
        // #C2242B fallback, otherwise empty text on #FFFFFF.
        if (payThirtyDayLabel != null && !payThirtyDayLabel.equals("") && !payThirtyDayLabel.equals(" ") && !payThirtyDayLabel.equals("null")) {
            String payThirtyDayColor = c.getPayThirtyDayColor();
            tv2.setText(payThirtyDayLabel);

            if (payThirtyDayColor != null && !payThirtyDayColor.equals("") && !payThirtyDayColor.equals(" ") && !payThirtyDayColor.equals("null")) {
                tv2.setBackgroungColor1(Color.parseColor(payThirtyDayColor));
            } else {
                tv2.setBackgroungColor1(Color.parseColor("#C2242B"));
            }
        } else {
            tv2.setText("");
            tv2.setBackgroungColor1(Color.parseColor("#FFFFFF"));
        }

        String sex = c.getSex();
        // A missing or blank sex is displayed exactly like the value "男", in #888787. Any other
        // present value shows the menstrual label in its colour (fallback #C2242B), or "未设置经期" in
        // #888787 when that label is blank.
        if (sex != null && !sex.equals("") && !sex.equals(" ") && !sex.equals("null")) {
            if (sex.equals("男")) {
                tv3.setText("男");
                tv3.setBackgroungColor1(Color.parseColor("#888787"));
            } else {
                if (c.getMenstrualLabel() != null && !c.getMenstrualLabel().equals("") && !c.getMenstrualLabel().equals(" ") && !c.getMenstrualLabel().equals("null")) {
                    tv3.setText(c.getMenstrualLabel());
                    String menstrualColor = c.getMenstrualColor();
                    if (menstrualColor != null && !menstrualColor.equals("") && !menstrualColor.equals(" ") && !menstrualColor.equals("null")) {
                        tv3.setBackgroungColor1(Color.parseColor(menstrualColor));
                    } else {
                        tv3.setBackgroungColor1(Color.parseColor("#C2242B"));
                    }
                } else {
                    tv3.setText("未设置经期");
                    tv3.setBackgroungColor1(Color.parseColor("#888787"));
                }
            }
        } else {
            tv3.setText("男");
            tv3.setBackgroungColor1(Color.parseColor("#888787"));
        }

        String memberDuration = c.getMemberDuration();
        // Example: memberDuration "X" shows "入会X" on #795548. A blank duration empties tv4 and
        // paints it white.
        if (memberDuration != null && !memberDuration.equals("") && !memberDuration.equals(" ") && !memberDuration.equals("null")) {
            tv4.setText("入会" + memberDuration);
            tv4.setBackgroungColor1(Color.parseColor("#795548"));
        } else {
            tv4.setText("");
            tv4.setBackgroungColor1(Color.parseColor("#FFFFFF"));
        }

        String experienceNumLabel = c.getExperienceNumLabel();
        // The experience label is shown as given on #5E35B1, or emptied on #FFFFFF when blank.
        if (experienceNumLabel != null && !experienceNumLabel.equals("") && !experienceNumLabel.equals(" ") && !experienceNumLabel.equals("null")) {
            tv5.setText(c.getExperienceNumLabel());
            tv5.setBackgroungColor1(Color.parseColor("#5E35B1"));
        } else {
            tv5.setText("");
            tv5.setBackgroungColor1(Color.parseColor("#FFFFFF"));
        }

        //当天消费状态
        String dayExpenseStatus = c.getDayExpenseStatus();
        // Only the exact string "1" selects add_yes2. "0", blank, missing or any other value
        // selects add_no2.
        if (dayExpenseStatus != null && !dayExpenseStatus.equals("") && !dayExpenseStatus.equals(" ") && !dayExpenseStatus.equals("null")) {
            if (dayExpenseStatus.equals("0")) {
                tvGenjin.setBackgroundResource(R.drawable.add_no2);
            } else if (dayExpenseStatus.equals("1")) {
                tvGenjin.setBackgroundResource(R.drawable.add_yes2);
            } else {
                tvGenjin.setBackgroundResource(R.drawable.add_no2);
            }
        } else {
            tvGenjin.setBackgroundResource(R.drawable.add_no2);
        }

        // Listeners are installed again on every bind and replace those on the recycled views, so
        // each click reports the position bound now. Every listener passes the clicked View
        // itself, so the OptListener must tell the targets apart from that View.
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,position);
            }
        });

        ivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,position);
            }
        });

        ivDuanxin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
            }
        });

        birthdayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
            }
        });

        messageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
            }
        });

        tvGenjin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
            }
        });

         tvHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,position);
            }
        });


    }

    //判断是否为中文
    public boolean isChinese(String str) {
        for (int i = 0; i < str.length(); i++) {
            String s = str.substring(i, i + 1);
            boolean flag = Pattern.matches("[\u4e00-\u9fa5]", s);
            if (!flag) {
                return flag;
            }
        }
        return true;
    }

}
