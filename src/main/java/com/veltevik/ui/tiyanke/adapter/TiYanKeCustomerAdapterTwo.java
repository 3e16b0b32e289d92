/*
 * Binds one customer row of a paged, pull-to-load list. convert fills the initial, name, masked
 * phone, visit count and three colored tags (source, seven-day expense label, and sex or menstrual
 * label) from a Customer. It treats null, "", " " and the literal "null" as absent. Each row also
 * holds two nested lists, rebuilt on every bind: orders through TiYanKeCustomerLeafAdapterTwo,
 * which nests commodities one level further, and unpaid records through
 * TiYanKeCustomerLeafAdapter. Clicks on iv_phone, iv_genjin and tv4 go with the row position to
 * the OptListener from the five-argument constructor, while the nested adapters report to this
 * adapter instead.
 */
package com.veltevik.ui.tiyanke.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevik.R;
import com.veltevik.bean.customer.Customer;
import com.veltevik.bean.customer.NoPayRecordDtosBean;
import com.veltevik.bean.customer.OrderDtosBean;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.ui.customer.view.RoundTextView;

import java.util.List;
import java.util.regex.Pattern;

public class TiYanKeCustomerAdapterTwo extends RecyclerviewBasicPageAdapterTwo<Customer> implements OptListener {

    /**
     * Set only by the five-argument constructor; the click handlers installed in convert call it
     * without a null check, so rows that can be clicked need that constructor.
     */
    private OptListener optListener;

    public TiYanKeCustomerAdapterTwo(Context context, int layoutId) {
        super(context, layoutId);
    }

    public TiYanKeCustomerAdapterTwo(Context context, int layoutId, PullLoadMoreRecyclerView recyclerView, DataStateListener listener, OptListener optListener) {
        super(context, layoutId, recyclerView, listener);
        this.optListener = optListener;
    }

    /**
     * Called for each bound row with the customer at position. Every view is written in both
     * branches of each check, so a recycled holder never keeps the previous customer's text, color
     * or nested list.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void convert(ViewHolder holder, Customer modl, final int position) {
        RecyclerView recycler_one = (RecyclerView) holder.getView(R.id.recycler_one);
        RecyclerView recycler_two = (RecyclerView) holder.getView(R.id.recycler_two);
        RoundTextView tv1 = (RoundTextView) holder.getView(R.id.tv1);
        RoundTextView tv2 = (RoundTextView) holder.getView(R.id.tv2);
        RoundTextView tv3 = (RoundTextView) holder.getView(R.id.tv3);
        RoundTextView tv4 = (RoundTextView) holder.getView(R.id.tv4);
        TextView tv_head = (TextView) holder.getView(R.id.tv_head);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        ImageView iv_genjin = (ImageView) holder.getView(R.id.iv_genjin);
        ImageView iv_phone = (ImageView) holder.getView(R.id.iv_phone);
        TextView tv_phone = (TextView) holder.getView(R.id.tv_phone);
        String name = modl.getName();

        // The same presence test (not null, not "", not a single space, not the text "null")
        // guards every optional field below.
        if (name != null && !name.equals("") && !name.equals(" ") && !name.equals("null")) {
            tv_head.setText(name);
            // The avatar shows only the first UTF-16 char, upper-cased unless it is a CJK
            // ideograph; e.g. "bob" gives "B", while "张三" gives "张".
            String first = name.substring(0, 1);
            tv_head.setText(first);
            if (!isChinese(first)) {
                tv_head.setText(first.toUpperCase());
            }
            tv_name.setText(name);
        } else {
            tv_head.setText("");
            tv_name.setText("");
        }

        String phone = modl.getPhone();
        if (phone != null && !phone.equals("") && !phone.equals(" ") && !phone.equals("null")) {
            // mask the middle four digits of the phone number
            String p = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            // e.g. "13812345678" becomes "138****5678"; a value with fewer than eleven consecutive
            // digits matches nothing and is shown unchanged.
            tv_phone.setText(p);
        } else {
            tv_phone.setText("");
        }
        // The count is shown with a 次 suffix, e.g. 3 gives "3次" and 0 gives "0次".
        int experienceNum = modl.getExperienceNum();
        if (experienceNum != 0) {
            tv1.setText(experienceNum + "次");
        } else {
            tv1.setText("0次");
        }
        // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift from
        // one customer to the next.
        if (modl.getHidePhoneStatus() != 0) {
            iv_phone.setVisibility(View.VISIBLE);
        } else {
            iv_phone.setVisibility(View.INVISIBLE);
        }


        String customerSource = modl.getCustomerSource();
        if (customerSource != null && !customerSource.equals("") && !customerSource.equals(" ") && !customerSource.equals("null")) {
            // Each known source gets its own tag color; the source text itself is the label,
            // except for "转介绍".
            if (customerSource.equals("转介绍")) {
                tv2.setBackgroungColor1(Color.parseColor("#87CEFA"));
                // For "转介绍" the tag reads the referrer's name plus "(转)", e.g. "X(转)". Without a
                // referrer the tag is blanked and reset to white, overriding the blue set just
                // above.
                String referrerCustomerName = modl.getReferrerCustomerName();
                if (referrerCustomerName != null && !referrerCustomerName.equals("") && !referrerCustomerName.equals(" ") && !referrerCustomerName.equals("null")) {
                    tv2.setText(referrerCustomerName + "(转)");
                } else {
                    tv2.setText("");
                    tv2.setBackgroungColor1(Color.parseColor("#FFFFFF"));
                }
            } else if (customerSource.equals("外拓")) {
                tv2.setText(customerSource);
                tv2.setBackgroungColor1(Color.parseColor("#4682B4"));
            } else if (customerSource.equals("美团")) {
                tv2.setText(customerSource);
                tv2.setBackgroungColor1(Color.parseColor("#FFD700"));
            } else if (customerSource.equals("体验客")) {
                tv2.setText(customerSource);
                tv2.setBackgroungColor1(Color.parseColor("#5F9EA0"));
            } else if (customerSource.equals("体验转")) {
                tv2.setText(customerSource);
                tv2.setBackgroungColor1(Color.parseColor("#5F9E64"));
            } else {
                tv2.setText(customerSource);
                tv2.setBackgroungColor1(Color.parseColor("#5F9E64"));
            }
        } else {
            // With no source the tag is blanked and painted white.
            tv2.setText("");
            tv2.setBackgroungColor1(Color.parseColor("#FFFFFF"));
        }

        String expenseSevenDayLabel = modl.getExpenseSevenDayLabel();
        if (expenseSevenDayLabel != null && !expenseSevenDayLabel.equals("") && !expenseSevenDayLabel.equals(" ") && !expenseSevenDayLabel.equals("null")) {
            tv3.setText(expenseSevenDayLabel);
            // This color string comes from the data and goes straight to Color.parseColor, which
            // throws IllegalArgumentException for text it cannot parse; only an absent value falls
            // back to #C2242B.
            String expenseSevenDayColor = modl.getExpenseSevenDayColor();
            if (expenseSevenDayColor != null && !expenseSevenDayColor.equals("") && !expenseSevenDayColor.equals(" ") && !expenseSevenDayColor.equals("null")) {
                tv3.setBackgroungColor1(Color.parseColor(expenseSevenDayColor));
            } else {
                tv3.setBackgroungColor1(Color.parseColor("#C2242B"));
            }
        } else {
            tv3.setText("");
            tv3.setBackgroungColor1(Color.parseColor("#FFFFFF"));
        }

        // Each handler captures this bind's final position, so the listener receives the clicked
        // view and the row index as flag.
        iv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
            }
        });

        iv_genjin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
            }
        });

        // A new LinearLayoutManager and adapter are made on every bind because the recycled holder
        // may still hold another customer's adapter. A null or empty list hides the view with GONE
        // so it takes no space.
        List<OrderDtosBean> orderDtos = modl.getOrderDtos();
        if (orderDtos != null && orderDtos.size() > 0) {
            recycler_one.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            // Passing this as the OptListener routes nested clicks to the empty onOptClick below,
            // not to optListener.
            TiYanKeCustomerLeafAdapterTwo leaf_adapter = new TiYanKeCustomerLeafAdapterTwo(context, orderDtos, R.layout.fragment_tiyanke_customer_item_leaf_two, this);
            recycler_one.setLayoutManager(manager);
            recycler_one.setAdapter(leaf_adapter);
        } else {
            recycler_one.setVisibility(View.GONE);
        }

        List<NoPayRecordDtosBean> noPayRecordDtos = modl.getNoPayRecordDtos();
        if (noPayRecordDtos != null && noPayRecordDtos.size() > 0) {
            recycler_two.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            TiYanKeCustomerLeafAdapter leaf_adapter = new TiYanKeCustomerLeafAdapter(context, noPayRecordDtos, R.layout.fragment_tiyanke_customer_item_leaf, this);
            recycler_two.setLayoutManager(manager);
            recycler_two.setAdapter(leaf_adapter);
        } else {
            recycler_two.setVisibility(View.GONE);
        }

        // "男" gives a gray tag with that text. Any other present value switches the tag to the
        // menstrual label.
        String sex = modl.getSex();
        if (sex != null && !sex.equals("") && !sex.equals(" ") && !sex.equals("null")) {
            if (sex.equals("男")) {
                tv4.setText("男");
                tv4.setBackgroungColor1(Color.parseColor("#888787"));
            } else {
                // The label is shown with its own color from the data, parsed like the expense
                // color above.
                if (modl.getMenstrualLabel() != null && !modl.getMenstrualLabel().equals("") && !modl.getMenstrualLabel().equals(" ") && !modl.getMenstrualLabel().equals("null")) {
                    tv4.setText(modl.getMenstrualLabel());
                    String str = modl.getMenstrualColor();
                    // When the label exists but the color is missing, tv4 falls back to red.
                    if (str != null && !str.equals("") && !str.equals(" ") && !str.equals("null")) {
                        tv4.setBackgroungColor1(Color.parseColor(str));
                    } else {
                        tv4.setBackgroungColor1(Color.parseColor("#C2242B"));
                    }
                } else {
                    // Without a menstrual label the tag shows "未设置经期" in the same gray as "男".
                    tv4.setText("未设置经期");
                    tv4.setBackgroungColor1(Color.parseColor("#888787"));
                }
            }
        } else {
            // A missing sex is displayed exactly like "男".
            tv4.setText("男");
            tv4.setBackgroungColor1(Color.parseColor("#888787"));
        }

        tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
            }
        });
    }

    public boolean isChinese(String str) {
        for (int i = 0; i < str.length(); i++) {
            String temp = str.substring(i, i + 1);
            boolean re = Pattern.matches("[\u4e00-\u9fa5]", temp);
            if (!re) {
                return re;
            }
        }
        return true;
    }

    /**
     * Receives events from the nested adapters created in convert; the body is empty, so those
     * events go no further.
     */
    @Override
    public void onOptClick(View view, Object flag) {

    }
}
