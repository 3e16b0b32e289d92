/*
 * Binds target customers as editable rows. Each row shows its selection state, name, referral
 * count, two optional coloured status tags, last month's store-visit count and a nested list of
 * expense records; selected rows expand their detail block. Two EditTexts, price and remark, write
 * typed text back into the bound bean through TextWatchers kept in view tags. Each bind removes
 * the previous watchers before setting any text, so text set for this row is never written into
 * another row's bean. Taps on the select icon go to the OptListener with the position; the adapter
 * itself never changes isSelect.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevik.R;
import com.veltevik.bean.CustomerExpenseListBean;
import com.veltevik.bean.TargetCustomerListBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.ui.views.BorderTextView;

import java.util.List;

//目标客户列表
public class PersonnelTargetCustomerListAdapter extends RecyclerviewBasicAdapter<TargetCustomerListBean> implements OptListener {
    /**
     * May be null; the select-icon handler checks it before calling.
     */
    private OptListener optListener;

    public PersonnelTargetCustomerListAdapter(Context context, List<TargetCustomerListBean> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    public PersonnelTargetCustomerListAdapter(Context context, List<TargetCustomerListBean> datas, int layoutId, OptListener optListener, DataStateListener dataStateListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        // The DataStateListener is stored in the field inherited from the base class, not passed
        // to the base constructor.
        this.dataStateListener = dataStateListener;
    }

    @Override
    public void convert(ViewHolder holder, TargetCustomerListBean targetCustomerListBean, final int position) {
        LinearLayout linearInfo = holder.getView(R.id.linear_info);
        ImageView ivSelect = holder.getView(R.id.iv_select);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvStatus = holder.getView(R.id.tv_status);
        TextView tvNumber = holder.getView(R.id.tv_number);
        EditText et = holder.getView(R.id.et);
        EditText etRemark = holder.getView(R.id.et_remark);
        BorderTextView tv1 = holder.getView(R.id.tv1);
        BorderTextView tv2 = holder.getView(R.id.tv2);
        BorderTextView tv3 = holder.getView(R.id.tv3);
        RecyclerView recyclerView = holder.getView(R.id.recyclerview);
        // Selection also decides whether the detail block is shown; unselected rows collapse it
        // with GONE.
        if (targetCustomerListBean.isSelect()) {//选中
            ivSelect.setBackgroundResource(R.drawable.select_yes_2);
            linearInfo.setVisibility(View.VISIBLE);
        } else {//未选中
            ivSelect.setBackgroundResource(R.drawable.select_no_2);
            linearInfo.setVisibility(View.GONE);
        }
        int targetConcludeStatus = targetCustomerListBean.getTargetConcludeStatus();
        // The status text appears only when targetConcludeStatus is 0 and is hidden for every
        // other value.
        if (targetConcludeStatus == 0) {
            tvStatus.setVisibility(View.VISIBLE);
        } else {
            tvStatus.setVisibility(View.GONE);
        }
        // An empty name is set explicitly to "" so a recycled view does not keep the previous
        // customer's name.
        if (!TextUtils.isEmpty(targetCustomerListBean.getCustomerName())) {
            tvName.setText(targetCustomerListBean.getCustomerName());
        } else {
            tvName.setText("");
        }
        tvNumber.setText("转介绍:  " + targetCustomerListBean.getReferralNum() + "人");//数量
        // The loop body runs once, and break serves as an early exit: tv1 is hidden only when the
        // label is empty. INVISIBLE keeps the tag's space in the layout, unlike GONE.
        while (true) {
            String intoShopLabel = targetCustomerListBean.getIntoShopLabel();//获取当前状态的文描述
            if (!TextUtils.isEmpty(intoShopLabel)) {
                tv1.setVisibility(View.VISIBLE);
                tv1.setText(intoShopLabel);
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                // An empty colour leaves whatever colour the view already had.
                if (!TextUtils.isEmpty(targetCustomerListBean.getIntoShopColor())) {//状态-背景色
                    tv1.setContent(Color.parseColor(targetCustomerListBean.getIntoShopColor()));
                }
                break;
            }
            tv1.setVisibility(View.INVISIBLE);
            break;
        }
        tv2.setText("上月进店" + targetCustomerListBean.getUpMonthIntoShopNum() + "次");
        // Same single-pass pattern as the visit tag, applied to the consume label and colour in
        // tv3.
        while (true) {
            String consumeLabel = targetCustomerListBean.getConsumeLabel();//获取当前状态的文描述
            if (!TextUtils.isEmpty(consumeLabel)) {
                tv3.setVisibility(View.VISIBLE);
                tv3.setText(consumeLabel);
                if (!TextUtils.isEmpty(targetCustomerListBean.getConsumeColor())) {//状态-背景色
                    tv3.setContent(Color.parseColor(targetCustomerListBean.getConsumeColor()));
                }
                break;
            }
            tv3.setVisibility(View.INVISIBLE);
            break;
        }
        //消费记录
        List<CustomerExpenseListBean> customerExpenseList = targetCustomerListBean.getCustomerExpenseList();
        // The nested list gets a new layout manager and adapter on every bind. A null or empty
        // list hides it.
        if (customerExpenseList != null) {
            if (customerExpenseList.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                CustomerExpenseListAdapter customerExpenseListAdapter = new CustomerExpenseListAdapter(context, customerExpenseList, R.layout.item_add_zhibiao_2);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(customerExpenseListAdapter);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        // This must run before the setText calls below. Otherwise setText would fire the watcher
        // left from the row this view showed before, and that watcher holds the old bean, so the
        // old bean's price would be overwritten.
        if (et.getTag(R.id.et) instanceof TextWatcher) {
            et.removeTextChangedListener((TextWatcher) et.getTag(R.id.et));
        }
        if (etRemark.getTag(R.id.et_remark) instanceof TextWatcher) {
            etRemark.removeTextChangedListener((TextWatcher) etRemark.getTag(R.id.et_remark));
        }
        // A price with a decimal point is cut at the first dot before display. Example: "199.50"
        // shows as "199".
        String price = targetCustomerListBean.getPrice();
        if (!TextUtils.isEmpty(price)) {
            if (targetCustomerListBean.getPrice().contains(".")) {
                price = targetCustomerListBean.getPrice().substring(0, targetCustomerListBean.getPrice().indexOf("."));
                et.setText("" + price);
            }
            et.setText("" + price);
        } else {
            et.setText("");
        }
        String remark = targetCustomerListBean.getRemark();
        if (!TextUtils.isEmpty(remark)) {
            etRemark.setText("" + remark);
        } else {
            etRemark.setText("");
        }
        //选择 是、否
        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optListener != null) {
                    optListener.onOptClick(v, position);
                }
            }
        });
        //价格
        TextWatcher priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    targetCustomerListBean.setPrice(s.toString());
                }
            }
        };
        et.addTextChangedListener(priceWatcher);
        // The watcher is kept in the view's tag so the next bind of this view can find and remove
        // it.
        et.setTag(R.id.et, priceWatcher);
        //备注
        TextWatcher remarkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    targetCustomerListBean.setRemark(s.toString());
                }
            }
        };
        etRemark.addTextChangedListener(remarkWatcher);
        etRemark.setTag(R.id.et_remark, remarkWatcher);

    }

    /**
     * Required by the OptListener interface this class implements; the body is empty.
     */
    @Override
    public void onOptClick(View v, Object optBean) {

    }
}
