/*
 * Binds one Customer into a row of an adapter whose List is handed to RecyclerviewBasicAdapter at
 * construction. Each field is read from the bean, and null, "", one space and "null" count as
 * absent. Each branch sets the row's text, colour, drawable or visibility in full, so recycled
 * rows start from this customer's data. The row has a single phone icon driven by hidePhoneStatus.
 * Clicks on six views are passed with the bound position to the OptListener, and isChinese picks
 * how the avatar letter is cased.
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
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.ui.customer.view.RoundTextView;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Only the binding is defined here. The data list and layout id go to RecyclerviewBasicAdapter.
 */
public class CustomerAdapterTwo extends RecyclerviewBasicAdapter<Customer> {

    /**
     * Target of every row click. Both constructors assign whatever is passed in.
     */
    private OptListener optListener;

    /**
     * Leaves the inherited dataStateListener as the superclass has it.
     */
    public CustomerAdapterTwo(Context context, List<Customer> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    /**
     * dataStateListener is an inherited field assigned directly, because super(context, datas,
     * layoutId) takes no listener argument.
     */
    public CustomerAdapterTwo(Context context, List<Customer> datas, int layoutId, OptListener optListener, DataStateListener dataStateListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.dataStateListener = dataStateListener;
    }

    /**
     * Called on each bind. Views are fetched from the holder by id, and position is final so the
     * click listeners can capture it.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void convert(ViewHolder holder, Customer c, final int position) {

        // tv1 to tv5 hold the seven-day, thirty-day, sex or menstrual, membership and experience
        // tags.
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
        TextView tvPhone = holder.getView(R.id.tv_phone);

        LinearLayout birthdayLayout = holder.getView(R.id.linear_birthday);
        LinearLayout messageLayout = holder.getView(R.id.linear_message);

        ImageView birthday = holder.getView(R.id.iv_birthday_icon);
        ImageView message = holder.getView(R.id.iv_message_icon);

        String customerTailRecordRemark = c.getCustomerTailRecordRemark();
        // A remark counts as present unless it is null, "", exactly one space or "null", so "  "
        // still shows "已跟进" in red. Otherwise "未跟进" is shown in grey.
        if (customerTailRecordRemark == null || customerTailRecordRemark.equals("") || customerTailRecordRemark.equals(" ") || customerTailRecordRemark.equals("null")) {
            tvGenjinTxt.setTextColor(Color.parseColor("#888787"));
            tvGenjinTxt.setText("未跟进");
        } else {
            tvGenjinTxt.setTextColor(Color.parseColor("#C2242B"));
            tvGenjinTxt.setText("已跟进");
        }

        String name = c.getName();
        // Only a present name is shown. The absent case clears both the avatar and the name text.
        if (name != null && !name.equals("") && !name.equals(" ") && !name.equals("null")) {
            tvHead.setText(name);

            //头像显示名字的第一个字，非中文时转为大写
            String headName = name.substring(0, 1);
            // Example: "bo" gives "b", which is outside the CJK range and becomes "B". A first
            // character inside the range is kept as is.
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
            // Eleven consecutive digits keep their first three and last four: "13812345678" shows
            // as "138****5678". Fewer consecutive digits leave the number unchanged.
            phone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            tvPhone.setText(phone);
        } else {
            tvPhone.setText("");
        }

        // makeStatus 0 defers to customerStatus (0 gives shape15, 1 gives shape13, other values
        // change nothing). Any other makeStatus gives shape14.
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
        // A present colour string goes straight to Color.parseColor, which throws
        // IllegalArgumentException if it cannot parse it. The icon is hidden with INVISIBLE so its
        // space stays.
        if (remindColor != null && !remindColor.equals("") && !remindColor.equals(" ") && !remindColor.equals("null")) {
            message.setBackgroundColor(Color.parseColor(remindColor));
            message.setVisibility(View.VISIBLE);
        } else {
            message.setBackgroundColor(Color.parseColor("#AAAAAA"));
            message.setVisibility(View.INVISIBLE);
        }

        String birthdayColor = c.getBirthdayColor();
        // The birthday icon follows the same rule as the reminder icon above.
        if (birthdayColor != null && !birthdayColor.equals("") && !birthdayColor.equals(" ") && !birthdayColor.equals("null")) {
            birthday.setBackgroundColor(Color.parseColor(birthdayColor));
            birthday.setVisibility(View.VISIBLE);
        } else {
            birthday.setBackgroundColor(Color.parseColor("#AAAAAA"));
            birthday.setVisibility(View.INVISIBLE);
        }

        //显示手机号
        int hidePhoneStatus = c.getHidePhoneStatus();
        // Only a hidePhoneStatus of 0 hides ivPhone. Every other value, negatives included, shows
        // it.
        if (hidePhoneStatus != 0) {
            ivPhone.setVisibility(View.VISIBLE);
        } else {
            ivPhone.setVisibility(View.INVISIBLE);
        }

        //设置7天标签
        String expenseSevenDayLabel = c.getExpenseSevenDayLabel();
        // The seven-day tag falls back to #C2242B when its colour is blank. With no label it is
        // blanked and painted #FFFFFF.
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
        // The thirty-day tag uses the same label, colour, fallback and blank rules as tv1.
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
        // Blank or missing sex falls through to the "男" display. Any present value other than "男"
        // shows the menstrual label and colour, falling back to #C2242B for the colour and to
        // "未设置经期" in grey when the label is blank.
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
        // The duration is prefixed with "入会", so "X" shows "入会X" on #795548. Otherwise the tag is
        // emptied on white.
        if (memberDuration != null && !memberDuration.equals("") && !memberDuration.equals(" ") && !memberDuration.equals("null")) {
            tv4.setText("入会" + memberDuration);
            tv4.setBackgroungColor1(Color.parseColor("#795548"));
        } else {
            tv4.setText("");
            tv4.setBackgroungColor1(Color.parseColor("#FFFFFF"));
        }

        String experienceNumLabel = c.getExperienceNumLabel();
        // The experience tag uses a fixed #5E35B1 background when present, and empty text on white
        // when not.
        if (experienceNumLabel != null && !experienceNumLabel.equals("") && !experienceNumLabel.equals(" ") && !experienceNumLabel.equals("null")) {
            tv5.setText(c.getExperienceNumLabel());
            tv5.setBackgroungColor1(Color.parseColor("#5E35B1"));
        } else {
            tv5.setText("");
            tv5.setBackgroungColor1(Color.parseColor("#FFFFFF"));
        }

        //当天消费状态
        String dayExpenseStatus = c.getDayExpenseStatus();
        // Only "1" selects add_yes2. Every other string and the blank cases select add_no2.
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

        // Set on each bind so recycled views drop the listener of their previous item and report
        // this position. The View passed on is the one clicked, which is how the receiver
        // distinguishes the six targets.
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
