/*
 * Binds Customer items into rows showing a head letter, name, masked phone, an experience count
 * and three colored RoundTextView tags for source, seven-day expense label and sex or menstrual
 * status. Each row can also hold two nested lists, one built from the customer's order records and
 * one from its unpaid records. Clicks on the phone icon, the follow-up icon and the fourth tag go
 * to the outer OptListener with the row position. Text fields treat null, "", " " and the literal
 * "null" alike as missing.
 */
package com.veltevik.ui.tiyanke.adapter;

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
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.ui.customer.view.RoundTextView;

import java.util.List;
import java.util.regex.Pattern;

public class TiYanKeCustomerAdapter extends RecyclerviewBasicAdapter<Customer> implements OptListener {
    private Context context;
    private OptListener optListener;


    /**
     * dataStateListener is not declared in this class, so it is assigned to a field inherited from
     * RecyclerviewBasicAdapter.
     */
    public TiYanKeCustomerAdapter(Context context, List<Customer> datas, int layoutId, OptListener optListener, DataStateListener dataStateListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.context = context;
        this.dataStateListener = dataStateListener;
    }


    @Override // com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter
    public void convert(ViewHolder holder, Customer item, final int position) {
        RecyclerView recyclerTwoLeaf = holder.getView(R.id.recycler_one);
        RecyclerView recyclerLeaf = holder.getView(R.id.recycler_two);
        RoundTextView tv1 = holder.getView(R.id.tv1);
        RoundTextView tv2 = holder.getView(R.id.tv2);
        RoundTextView tv3 = holder.getView(R.id.tv3);
        RoundTextView tv4 = holder.getView(R.id.tv4);
        TextView tvHead = holder.getView(R.id.tv_head);
        TextView tvName = holder.getView(R.id.tv_name);
        ImageView ivGenjin = holder.getView(R.id.iv_genjin);
        ImageView ivPhone = holder.getView(R.id.iv_phone);
        TextView tvPhone = holder.getView(R.id.tv_phone);
        String name = item.getName();
        // The checks guarantee a non-empty name, so substring(0, 1) below cannot fail.
        if (name != null && !name.equals("") && !name.equals(" ") && !name.equals("null")) {
            tvHead.setText(name);
            // The head shows only the first character. If it is not in the CJK range checked by
            // isChinese, it is upper-cased, so "anna" gives "A".
            String headName = name.substring(0, 1);
            tvHead.setText(headName);
            if (!isChinese(headName)) {
                headName = headName.toUpperCase();
                tvHead.setText(headName);
            }
            tvName.setText(name);
        } else {
            tvHead.setText("");
            tvName.setText("");
        }
        String phone = item.getPhone();
        if (phone != null && !phone.equals("") && !phone.equals(" ") && !phone.equals("null")) {
            // Masks the middle four of an eleven-digit run, e.g. "13812345678" becomes
            // "138****5678". replaceAll applies to every match, and a string with no such run of
            // digits is shown unchanged.
            phone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            tvPhone.setText(phone);
        } else {
            tvPhone.setText("");
        }
        int experienceNum = item.getExperienceNum();
        // A count of 0 shows "0次", and any other value, e.g. 2, shows "2次".
        if (experienceNum != 0) {
            tv1.setText(String.valueOf(experienceNum) + "次");
        } else {
            tv1.setText("0次");
        }
        // Any non-zero hidePhoneStatus shows the phone icon. INVISIBLE rather than GONE keeps its
        // space in the row.
        if (item.getHidePhoneStatus() != 0) {
            ivPhone.setVisibility(View.VISIBLE);
        } else {
            ivPhone.setVisibility(View.INVISIBLE);
        }
        String data = item.getCustomerSource();
        if (data != null && !data.equals("") && !data.equals(" ") && !data.equals("null")) {
            // Each tag branch sets both text and background, because holders are reused. A
            // referral without a referrer name falls back to blank text on #FFFFFF.
            if (data.equals("转介绍")) {
                tv2.setBackgroungColor1(Color.parseColor("#87CEFA"));
                String customerName = item.getReferrerCustomerName();
                if (customerName != null && !customerName.equals("") && !customerName.equals(" ") && !customerName.equals("null")) {
                    tv2.setText(customerName + "(转)");
                } else {
                    tv2.setText("");
                    tv2.setBackgroungColor1(Color.parseColor("#FFFFFF"));
                }
            } else {
                if (data.equals("外拓")) {
                    tv2.setText(data);
                    tv2.setBackgroungColor1(Color.parseColor("#4682B4"));
                } else {
                    if (data.equals("美团")) {
                        tv2.setText(data);
                        tv2.setBackgroungColor1(Color.parseColor("#FFD700"));
                    } else {
                        if (data.equals("体验客")) {
                            tv2.setText(data);
                            tv2.setBackgroungColor1(Color.parseColor("#5F9EA0"));
                        } else {
                            // "体验转" and every source not matched above share the same text rule
                            // and #5F9E64 background.
                            if (data.equals("体验转")) {
                                tv2.setText(data);
                                tv2.setBackgroungColor1(Color.parseColor("#5F9E64"));
                            } else {
                                tv2.setText(data);
                                tv2.setBackgroungColor1(Color.parseColor("#5F9E64"));
                            }
                        }
                    }
                }
            }
        } else {
            tv2.setText("");
            tv2.setBackgroungColor1(Color.parseColor("#FFFFFF"));
        }
        String color = "";
        String label = item.getExpenseSevenDayLabel();
        if (label != null && !label.equals("") && !label.equals(" ") && !label.equals("null")) {
            tv3.setText(label);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
            // server-supplied color must be a form such as "#RRGGBB". Only missing values fall
            // back to #C2242B.
            color = item.getExpenseSevenDayColor();
            if (color != null && !color.equals("") && !color.equals(" ") && !color.equals("null")) {
                tv3.setBackgroungColor1(Color.parseColor(color));
            } else {
                tv3.setBackgroungColor1(Color.parseColor("#C2242B"));
            }
        } else {
            tv3.setText("");
            tv3.setBackgroungColor1(Color.parseColor("#FFFFFF"));
        }
        // position is captured when the row is bound and is boxed because onOptClick takes an
        // Object. The listener tells the three clickable views apart by the View it receives.
        ivPhone.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View p0) {
                TiYanKeCustomerAdapter.this.optListener.onOptClick(p0, Integer.valueOf(position));
            }
        });
        ivGenjin.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View p0) {
                TiYanKeCustomerAdapter.this.optListener.onOptClick(p0, Integer.valueOf(position));
            }
        });
        List<OrderDtosBean> data1 = item.getOrderDtos();
        // A new layout manager and a new leaf adapter are created on every bind. The leaf adapters
        // get this class as their listener, whose onOptClick does nothing, so their clicks never
        // reach the outer optListener.
        if (data1 != null && data1.size() > 0) {
            recyclerTwoLeaf.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            TiYanKeCustomerLeafAdapterTwo customerLeafAdapter = new TiYanKeCustomerLeafAdapterTwo(context, data1, R.layout.fragment_tiyanke_customer_item_leaf_two, this);
            recyclerTwoLeaf.setLayoutManager(linearLayoutManager);
            recyclerTwoLeaf.setAdapter(customerLeafAdapter);
        } else {
            recyclerTwoLeaf.setVisibility(View.GONE);
        }
        List<NoPayRecordDtosBean> data2 = item.getNoPayRecordDtos();
        if (data2 != null && data2.size() > 0) {
            recyclerLeaf.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            TiYanKeCustomerLeafAdapter customerLeafAdapter = new TiYanKeCustomerLeafAdapter(context, data2, R.layout.fragment_tiyanke_customer_item_leaf, this);
            recyclerLeaf.setLayoutManager(linearLayoutManager);
            recyclerLeaf.setAdapter(customerLeafAdapter);
        } else {
            recyclerLeaf.setVisibility(View.GONE);
        }
        String sex = item.getSex();
        // "男", or a missing sex, shows "男" on #888787. Any other value shows the menstrual label
        // and its color, with #C2242B if the color is missing, or "未设置经期" if the label itself is
        // missing.
        if (sex != null && !sex.equals("") && !sex.equals(" ") && !sex.equals("null")) {
            if (sex.equals("男")) {
                tv4.setText("男");
                tv4.setBackgroungColor1(Color.parseColor("#888787"));
            } else if (item.getMenstrualLabel() != null && !item.getMenstrualLabel().equals("") && !item.getMenstrualLabel().equals(" ") && !item.getMenstrualLabel().equals("null")) {
                tv4.setText(item.getMenstrualLabel());
                color = item.getMenstrualColor();
                if (color != null && !color.equals("") && !color.equals(" ") && !color.equals("null")) {
                    tv4.setBackgroungColor1(Color.parseColor(color));
                } else {
                    tv4.setBackgroungColor1(Color.parseColor("#C2242B"));
                }
            } else {
                tv4.setText("未设置经期");
                tv4.setBackgroungColor1(Color.parseColor("#888787"));
            }
        } else {
            tv4.setText("男");
            tv4.setBackgroungColor1(Color.parseColor("#888787"));
        }
        tv4.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View p0) {
                TiYanKeCustomerAdapter.this.optListener.onOptClick(p0, Integer.valueOf(position));
            }
        });
    }

    public boolean isChinese(String str) {
        for (int i = 0; i < str.length(); i++) {
            String s = str.substring(i, i + 1);
            boolean f = Pattern.matches("[\\u4E00-\\u9FA5]", s);
            if (!f) {
                return f;
            }
        }
        return true;
    }

    @Override // com.veltevik.frame.ui.recycleview.listener.OptListener
    public void onOptClick(View widget, Object option) {
    }
}
