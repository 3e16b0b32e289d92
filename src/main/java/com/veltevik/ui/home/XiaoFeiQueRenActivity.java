/*
 * Drives a purchase confirmation screen. It reads two saved JSON lists through SpUtil (projects,
 * which are only displayed, and consumed commodities, which are totalled and submitted), loads
 * payment modes from the server and splits them into two groups. The user picks one group, ticks
 * modes, types amounts and may apply a voucher before the order is submitted. payMethod (1 or 2)
 * decides which group is active, and the button text doubles as the flag that a mode was tapped.
 * shijiMoney holds the amount the typed payments must match. Server replies return through
 * onSuccess and onFail keyed by request id, and a successful order opens XiaoHaoQueRenActivity.
 */
package com.veltevik.ui.home;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.veltevik.R;
import com.veltevik.bean.home.CommodityListBean;
import com.veltevik.bean.home.PayMode;
import com.veltevik.bean.home.ScanCustomerProjectList;
import com.veltevik.bean.home.SubmitBuyOrder;
import com.veltevik.bean.home.selectVoucherList;
import com.veltevik.bean.submit.commodityList;
import com.veltevik.bean.submit.paymentModeList;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.okhttp.OkEntityRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.ui.home.adapter.PayModeAdapter;
import com.veltevik.ui.home.adapter.PayModeAdapterTwo;
import com.veltevik.ui.home.adapter.XiaoFeiQueRenAdapter;
import com.veltevik.ui.home.adapter.XiaoHaoQueRenAdapter;
import com.veltevik.ui.home.adapter.YouHuiAdapter;
import com.veltevik.utils.Constants;
import com.veltevik.utils.GsonUtils;
import com.veltevik.utils.SpUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

// 消费确认页面
public class XiaoFeiQueRenActivity extends BaseActivity implements OptListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linear_one)
    LinearLayout linearOne;
    @BindView(R.id.linear_two)
    LinearLayout linearTwo;
    @BindView(R.id.recyclerOne)
    RecyclerView recyclerOne;
    @BindView(R.id.tvOne)
    TextView tvOne;
    @BindView(R.id.recyclerTwo)
    RecyclerView recyclerTwo;
    @BindView(R.id.tvTwo)
    TextView tvTwo;
    @BindView(R.id.linear_one_one)
    LinearLayout linearOneOne;
    @BindView(R.id.tv_one_one)
    TextView tvOneOne;
    @BindView(R.id.linear_two_two)
    LinearLayout linearTwoTwo;
    @BindView(R.id.tv_two_two)
    TextView tvTwoTwo;
    @BindView(R.id.tv_money1)
    TextView tvMoney1;
    @BindView(R.id.tv_money2)
    TextView tvMoney2;
    @BindView(R.id.tv_money3)
    TextView tvMoney3;
    @BindView(R.id.recycler_pay)
    RecyclerView recyclerPay;
    @BindView(R.id.recycler_pay2)
    RecyclerView recyclerPay2;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.linear_youhui)
    LinearLayout linear_youhui;

    /**
     * Adapters for the project list, the commodity list, the two payment-mode groups and the
     * voucher list; each reports row taps back through onOptClick.
     */
    private XiaoFeiQueRenAdapter xiaoFeiQueRenAdapter;
    private XiaoHaoQueRenAdapter xiaoHaoQueRenAdapter;
    private PayModeAdapter payModeAdapter;
    private PayModeAdapterTwo payModeAdapterTwo;
    private YouHuiAdapter youHuiAdapter;
    /**
     * Filled from the JSON saved under Constants.xiaofei; it is displayed only and is not part of
     * the submitted order.
     */
    private List<ScanCustomerProjectList> listInfosOne = new ArrayList<>();
    /**
     * Filled from the JSON saved under Constants.xiaohao; its count2 and price values make up the
     * total that every amount check starts from.
     */
    private List<CommodityListBean> listInfosTwo = new ArrayList<>();
    /**
     * Raw reply of the payMode request, before setPayData splits it into the two groups below.
     */
    private List<PayMode> payModeList = new ArrayList<>();
    /**
     * Modes whose label is one of the four fixed labels; this same list object is handed to
     * payModeAdapter, so changes here show after notifyDataSetChanged.
     */
    private List<PayMode> payModeList2 = new ArrayList<>();
    /**
     * Every mode not in payModeList2; shown by payModeAdapterTwo and active when payMethod is 2.
     */
    private List<PayMode> payModeList3 = new ArrayList<>();
    private int type;
    private String shopId = "";
    private String customerId = "";
    private String customerName = "";
    private String paymentMode = "";
    private String payMoneyType = "";   //支付金额类型
    /**
     * Commodity total set once in init and sent with the voucher request; a picked voucher does
     * not change it.
     */
    private String totalPrice = "";   //用于优惠券 总支付金额
    /**
     * Customer balance from the intent, passed to both payment adapters.
     */
    private String balance = "";   //客户 余额   用于余额判断
    /**
     * Null until the first voucher reply arrives; after that the same dialog is shown or hidden
     * instead of fetching again.
     */
    private AlertDialog dialog;        // 优惠券 弹窗
    /**
     * mMonth is kept 1-based for display, so it is shifted back to 0-based whenever it is handed
     * to the date picker.
     */
    int mYear, mMonth, mDay;
    int hourOfDay, minute;
    //获取日期上下文对象
    Calendar ca = Calendar.getInstance();
    /**
     * Expense date and time as "y-M-d H:m" text, rebuilt from both time labels whenever either
     * picker changes; StringToDate converts it on submit.
     */
    private String riqi = "";
    private String remark = "";
    /**
     * 1 selects the payModeList2 group, 2 the payModeList3 group; it starts at 1, matching the
     * flags setPayData gives each group.
     */
    private int payMethod = 1;
    /**
     * Stays 0 until a voucher row is tapped, and that 0 is what the order request sends when no
     * voucher was chosen.
     */
    private int voucherId;  //优惠券id

    /**
     * The amount the typed payments must add up to: the commodity total at first, replaced by the
     * voucher's after-discount price once one is picked.
     */
    private String shijiMoney = "";   //用于判断   实际支付的金额
    /**
     * Vouchers from the selectVoucherList reply; row positions reported by YouHuiAdapter index
     * into this list.
     */
    private List<selectVoucherList> infos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_xiaofei_que_ren;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(true)
                .navigationBarColor(R.color.statebar)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void init() {
        // 当前时间初始化
        mYear = ca.get(Calendar.YEAR);
        mMonth = ca.get(Calendar.MONTH) + 1; // Note: zero based!
        mDay = ca.get(Calendar.DAY_OF_MONTH);

        // Hour and minute also seed the time picker, which reopens at the last chosen time.
        hourOfDay = ca.get(Calendar.HOUR_OF_DAY);
        minute = ca.get(Calendar.MINUTE);

        // getStringExtra returns null for an extra that is absent, so these fields can be null
        // rather than the empty defaults.
        customerId = super.getIntent().getStringExtra("customerId");
        customerName = super.getIntent().getStringExtra("customerName");
        shopId = super.getIntent().getStringExtra("shopId");
        balance = super.getIntent().getStringExtra("balance");

        // 顶部 时间
        tvTime.setText(mYear + "-" + mMonth + "-" + mDay);
        // Fields are not zero-padded: 9 hours and 5 minutes show as "9:5". StringToDate still
        // parses this and sends "09:05:00" for the time part.
        tvTime2.setText(hourOfDay + ":" + minute);

        // Seed riqi so an order submitted without touching either picker still carries the current
        // time.
        riqi = tvTime.getText().toString() + " " + tvTime2.getText().toString();

        // The project section is shown only when saved project JSON exists; otherwise its title
        // and list are hidden.
        String s = SpUtil.getString(this, Constants.xiaofei);
        if (!TextUtils.isEmpty(s)) {
            tvOne.setVisibility(View.VISIBLE);
            recyclerOne.setVisibility(View.VISIBLE);
            listInfosOne = GsonUtils.getInstance().jsonToList(s, ScanCustomerProjectList.class);
            xiaoFeiQueRenAdapter = new XiaoFeiQueRenAdapter(this, listInfosOne, R.layout.activity_xiaofei_queren_item, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerOne.setLayoutManager(layoutManager);
            recyclerOne.setAdapter(xiaoFeiQueRenAdapter);
        } else {
            tvOne.setVisibility(View.GONE);
            recyclerOne.setVisibility(View.GONE);
        }

        // The commodity section is always bound; its adapter's data source is what zhifu2 reads
        // back when building the order.
        String s2 = SpUtil.getString(this, Constants.xiaohao);
        listInfosTwo = GsonUtils.getInstance().jsonToList(s2, CommodityListBean.class);
        xiaoHaoQueRenAdapter = new XiaoHaoQueRenAdapter(this, listInfosTwo, R.layout.activity_xiaohao_queren_item, this);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        recyclerTwo.setLayoutManager(layoutManager2);
        recyclerTwo.setAdapter(xiaoHaoQueRenAdapter);

        // Both payment adapters start on empty lists; setPayData fills the same lists after the
        // payMode request returns.
        payModeAdapter = new PayModeAdapter(this, payModeList2, balance, R.layout.pay_mode_item, this);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(this);
        recyclerPay.setLayoutManager(layoutManager3);
        recyclerPay.setAdapter(payModeAdapter);

        payModeAdapterTwo = new PayModeAdapterTwo(this, payModeList3, balance, R.layout.pay_mode_item_two, this);
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(this);
        recyclerPay2.setLayoutManager(layoutManager4);
        recyclerPay2.setAdapter(payModeAdapterTwo);

        //  计算消耗总金额
        Double moneys = 0.00;
        // Each row adds count2 times its parsed price. For example, one row with count2 2 and
        // price "30.5" gives 61.0, shown as "¥61.0".
        for (int i = 0; i < listInfosTwo.size(); i++) {
            moneys += listInfosTwo.get(i).getCount2() * Double.valueOf(listInfosTwo.get(i).getPrice());
        }

        // Both values start equal; only shijiMoney moves when a voucher is applied.
        totalPrice = String.valueOf(moneys);
        shijiMoney = String.valueOf(moneys);

        // 金额显示 金额/优惠/支付   都需要进行数值显示
        tvMoney1.setText("¥" + moneys);
        // Discount shows zero and the payable amount equals the total until a voucher row is
        // tapped.
        tvMoney3.setText("¥" + 0);
        tvMoney2.setText("¥" + moneys);


        // Only afterTextChanged does work; the other two callbacks are required by TextWatcher.
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The remark always follows the field, so clearing it submits an empty remark.
                remark = s.toString();
            }
        });
    }

    @Override
    public void loadData() {
        // Asks for the customer's payment modes; the reply reaches onSuccess under R.id.payMode
        // and is passed to setPayData.
        OkEntityListRequest<PayMode> request = new OkEntityListRequest<>(R.id.payMode, Constants.payMode, PayMode.class);
        request.addParams("type", type);
        request.addParams("customerId", customerId);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    /**
     * Splits the reply by label. Modes are appended to the two group lists, which are not cleared
     * first.
     */
    private void setPayData(List<PayMode> payMode) {
        if (payMode != null && payMode.size() > 0) {
            for (int i = 0; i < payMode.size(); i++) {
                // Modes with one of these four labels form group one and are flagged zhifuSelect
                // true, because payMethod starts at 1; all others are flagged false.
                if (payMode.get(i).getLabel().equals("支付宝") || payMode.get(i).getLabel().equals("微信") || payMode.get(i).getLabel().equals("刷卡") || payMode.get(i).getLabel().equals("现金")) {
                    payMode.get(i).setZhifuSelect(true);
                    payModeList2.add(payMode.get(i));
                } else {
                    payMode.get(i).setZhifuSelect(false);
                    payModeList3.add(payMode.get(i));
                }
            }
        }
        // With no second-group modes there is nothing to switch to, so that section is hidden, the
        // first header is renamed and its selector icon removed.
        if (payModeList3.size() == 0) {
            linearTwoTwo.setVisibility(View.GONE);
            tvOneOne.setText("支付方式");
            ivOne.setVisibility(View.GONE);
        }
        // The lists passed here are the ones the adapters were built with, so this refreshes the
        // display with the newly added modes.
        payModeAdapter.setDataSource(payModeList2);
        payModeAdapterTwo.setDataSource(payModeList3);
    }


    /**
     * One handler for back, group switching, vouchers, both pickers and the confirm button.
     */
    @OnClick({R.id.linear_back, R.id.linear_one, R.id.linear_two, R.id.linear_youhui, R.id.tv_time, R.id.tv_time2, R.id.btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:        //返回
                finish();
                break;
            case R.id.linear_one:
                // Tapping the group that is already active returns at once, keeping its ticks and
                // typed amounts.
                if (payMethod == 1) return;
                payMethod = 1;
                // Switching to group one enables its rows and clears their amounts. Group two rows
                // are only unticked and keep their typed amounts, which zhifu ignores because it
                // sums ticked rows only.
                for (int i = 0; i < payModeList2.size(); i++) {
                    payModeList2.get(i).setZhifuSelect(true);
                    payModeList2.get(i).setSelect(false);
                    payModeList2.get(i).setInputPrice("");
                }
                for (int i = 0; i < payModeList3.size(); i++) {
                    payModeList3.get(i).setZhifuSelect(false);
                    payModeList3.get(i).setSelect(false);
                }
                ivOne.setBackgroundResource(R.drawable.xuanzhele);
                ivTwo.setBackgroundResource(R.drawable.xuanzhe);
                payModeAdapter.notifyDataSetChanged();
                payModeAdapterTwo.notifyDataSetChanged();
                // Resetting the text blocks confirmation until a mode in the new group is tapped.
                btn.setText("请选择支付方式");
                break;
            case R.id.linear_two:
                if (payMethod == 2) return;
                payMethod = 2;
                // Mirror of the group-one case with the two lists' roles swapped.
                for (int i = 0; i < payModeList2.size(); i++) {
                    payModeList2.get(i).setZhifuSelect(false);
                    payModeList2.get(i).setSelect(false);
                    payModeList2.get(i).setInputPrice("");
                }
                for (int i = 0; i < payModeList3.size(); i++) {
                    payModeList3.get(i).setZhifuSelect(true);
                    payModeList3.get(i).setSelect(false);
                }

                ivOne.setBackgroundResource(R.drawable.xuanzhe);
                ivTwo.setBackgroundResource(R.drawable.xuanzhele);
                payModeAdapter.notifyDataSetChanged();
                payModeAdapterTwo.notifyDataSetChanged();
                btn.setText("请选择支付方式");
                break;
            case R.id.linear_youhui:         //优惠券
                // The voucher list is fetched on the first tap only; the reply builds the dialog
                // in showDialog.
                if (dialog == null) {
                    // 选择优惠券
                    OkEntityListRequest<selectVoucherList> request = new OkEntityListRequest<>(R.id.selectVoucherList, Constants.selectVoucherList, selectVoucherList.class);
                    request.addParams("customerId", customerId);
                    // Vouchers are requested against the pre-discount commodity total.
                    request.addParams("totalPrice", totalPrice);
                    request.setHeader(true);
                    requestOkhttpEntityList(request);
                } else {
                    // Later taps toggle the existing dialog, so the voucher list is not refreshed.
                    if (!dialog.isShowing()) {
                        dialog.show();
                    } else {
                        dialog.dismiss();
                    }
                }
                break;
            case R.id.tv_time:            //时间选择器
                // DatePickerDialog months are 0-based, hence mMonth - 1 going in and month + 1
                // coming out.
                DatePickerDialog datePickerDialog = new DatePickerDialog(XiaoFeiQueRenActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        mYear = year;
                        mMonth = month + 1;
                        mDay = dayOfMonth;
                        String date = year + "-" + (month + 1) + "-" + dayOfMonth;
                        tvTime.setText(date);
                        // riqi is rebuilt here as well so the submitted date tracks the picker.
                        riqi = tvTime.getText().toString() + " " + tvTime2.getText().toString();
                    }
                }, mYear, mMonth - 1, mDay);
                datePickerDialog.show();
                break;
            case R.id.tv_time2:            //时间选择器
                // This local dialog hides the voucher field of the same name inside this case
                // only. The listener's parameters also hide the hourOfDay and minute fields, so
                // they are written back through this, and the picker reopens at the chosen time.
                TimePickerDialog dialog = new TimePickerDialog(XiaoFeiQueRenActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        XiaoFeiQueRenActivity.this.hourOfDay = hourOfDay;
                        XiaoFeiQueRenActivity.this.minute = minute;
                        tvTime2.setText(hourOfDay + ":" + minute);
                        riqi = tvTime.getText().toString() + " " + tvTime2.getText().toString();
                    }
                }, hourOfDay, minute,
                        true);
                dialog.show();
                break;
            case R.id.btn:        //确认支付
                // The button text stands in for a state flag. onOptClick sets the other text on
                // any row tap, even one that unticks, so an all-unticked group can still get past
                // here; zhifu's sum check then rejects it.
                if (btn.getText().toString().equals("请选择支付方式")) {
                    showToast("请选择相关支付");
                } else {
                    zhifu();
                }
                break;
        }
    }

    //   支付有效判断
    private void zhifu() {
        // 判断是否 有效 支付
        if (payMethod == 1) {
            // Group one: sums the typed amounts before comparing them with shijiMoney.
            double xianxia = 0.0;
            for (int i = 0; i < payModeList2.size(); i++) {
                // A row counts only if it is ticked and its amount field is not empty.
                if (payModeList2.get(i).isSelect() && !TextUtils.isEmpty(payModeList2.get(i).getInputPrice())) {
                    xianxia += Double.valueOf(payModeList2.get(i).getInputPrice());
                }
            }
            // The payment only goes ahead when the entered amounts add up to exactly shijiMoney,
            // compared in whole cents. With a total of 61.0, entering 50 and 11 passes, while 50
            // and 10 shows the toast and nothing is sent.
            if (Math.round(xianxia * 100) == Math.round(Double.valueOf(shijiMoney) * 100)) {
                zhifu2();
            } else {
                showToast("请输入正确的支付金额");
                return;
            }
        } else if (payMethod == 2) {
            // Group two is checked the same way against the same shijiMoney.
            double xianshang = 0.0;
            for (int i = 0; i < payModeList3.size(); i++) {
                if (payModeList3.get(i).isSelect() && !TextUtils.isEmpty(payModeList3.get(i).getInputPrice())) {
                    xianshang += Double.valueOf(payModeList3.get(i).getInputPrice());
                }
            }
            if (Math.round(xianshang * 100) == Math.round(Double.valueOf(shijiMoney) * 100)) {
                zhifu2();
            } else {
                showToast("请输入正确的支付金额");
                return;
            }
        }
    }


    /**
     * Asks for confirmation; nothing is sent unless the positive button is pressed, and the
     * negative button just closes the dialog.
     */
    private void zhifu2() {
        new MaterialDialog.Builder(this)
                .title("确认消费")
                .content("将为" + customerName + "添加消费")
                .widgetColor(R.color.colorPrimary)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The progress shown here is hidden again in onSuccess or onFail for
                        // R.id.submitBuyOrder.
                        showProgress("正在提交...");

                        // If riqi cannot be parsed, riqiss stays null and the order goes out with
                        // a null expenseDate.
                        String riqiss = null;
                        try {
                            riqiss = StringToDate(riqi);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        List<commodityList> commodityLists = new ArrayList<>();
                        // Reads the commodity adapter's own data source, so any edits the adapter
                        // made to its rows are what gets submitted.
                        for (int i = 0; i < xiaoHaoQueRenAdapter.getDataSource().size(); i++) {
                            // 商品型 消耗
                            commodityList commodityList = new commodityList();
                            // count2 is sent as the use count and jishiId as the personnel id for
                            // each commodity.
                            commodityList.setUseNum(xiaoHaoQueRenAdapter.getDataSource().get(i).getCount2());
                            commodityList.setCommodityId(xiaoHaoQueRenAdapter.getDataSource().get(i).getCommodityId());
                            commodityList.setPersonnelId(xiaoHaoQueRenAdapter.getDataSource().get(i).getJishiId());
                            commodityList.setPrice(String.valueOf(xiaoHaoQueRenAdapter.getDataSource().get(i).getPrice()));
                            commodityLists.add(commodityList);
                        }
                        List<paymentModeList> paymentModeLists = new ArrayList<>();
                        // 支付方式
                        if (payMethod == 1) {
                            for (int i = 0; i < payModeList2.size(); i++) {
                                if (payModeList2.get(i).isSelect() && !TextUtils.isEmpty(payModeList2.get(i).getInputPrice())) {
                                    paymentModeList paymentModeList = new paymentModeList();
                                    paymentModeList.setPrice(payModeList2.get(i).getInputPrice());
                                    paymentModeList.setValue(payModeList2.get(i).getValue());
                                    paymentModeLists.add(paymentModeList);
                                }
                            }

                        } else if (payMethod == 2) {
                            // Group-two entries also carry the mode's id; group-one entries send
                            // only price and value.
                            for (int i = 0; i < payModeList3.size(); i++) {
                                if (payModeList3.get(i).isSelect() && !TextUtils.isEmpty(payModeList3.get(i).getInputPrice())) {
                                    paymentModeList paymentModeList = new paymentModeList();
                                    paymentModeList.setId(payModeList3.get(i).getId());
                                    paymentModeList.setPrice(payModeList3.get(i).getInputPrice());
                                    paymentModeList.setValue(payModeList3.get(i).getValue());
                                    paymentModeLists.add(paymentModeList);
                                }
                            }
                        }

                        // The reply is routed to onSuccess or onFail under R.id.submitBuyOrder.
                        OkEntityRequest<SubmitBuyOrder> okRequest = new OkEntityRequest<>(R.id.submitBuyOrder, Constants.submitBuyOrder, SubmitBuyOrder.class);
                        okRequest.addParams("shopId", shopId);
                        okRequest.addParams("customerId", customerId);
                        // voucherId is 0 here unless a voucher row was tapped.
                        okRequest.addParams("voucherId", voucherId);
                        okRequest.addParams("remark", remark);
                        okRequest.addParams("expenseDate", riqiss);
                        okRequest.addParams("commodityList", commodityLists);
                        okRequest.addParams("paymentModeList", paymentModeLists);
                        okRequest.setHeader(true);
                        requestOkhttpEntity(okRequest);
                    }
                })
                .positiveText("确定")
                .positiveColor(R.color.colorPrimary)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                })
                .negativeText("取消")
                .negativeColor(R.color.colorPrimary)
                .show();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }


    /**
     * Row callbacks from the adapters: the two payment groups report a row position, and the
     * voucher rows report a position into infos.
     */
    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            case R.id.linear_lay_one:
                // Taps on rows of the inactive group are ignored.
                if (payMethod != 1) return;
                int position = (int) object;
                // Toggles the tapped mode; unticking also clears its typed amount so it cannot be
                // counted later.
                if (payModeList2.get(position).isSelect()) {
                    payModeList2.get(position).setSelect(false);
                    payModeList2.get(position).setInputPrice("");
                } else {
                    payModeList2.get(position).setSelect(true);
                }
                payModeAdapter.notifyDataSetChanged();
                // Set on every tap, tick or untick, which is what lets the confirm button call
                // zhifu.
                btn.setText("已支付确认消费");
                break;
            case R.id.linear_lay_two:
                if (payMethod != 2) return;
                int position2 = (int) object;
                if (payModeList3.get(position2).isSelect()) {
                    payModeList3.get(position2).setSelect(false);
                    payModeList3.get(position2).setInputPrice("");
                } else {
                    payModeList3.get(position2).setSelect(true);
                }
                payModeAdapterTwo.notifyDataSetChanged();
                btn.setText("已支付确认消费");
                break;
            case R.id.linear:
                // A voucher row was picked: store its id and show the discount and the
                // after-discount price.
                int position3 = (int) object;
                voucherId = infos.get(position3).getVoucherId();
                tvMoney3.setText("¥" + infos.get(position3).getSubtractPrice());
                tvMoney2.setText("¥" + infos.get(position3).getSubtractPriceAfter());

                // From here on zhifu compares typed payments against the after-discount price
                // instead of the full total.
                shijiMoney = infos.get(position3).getSubtractPriceAfter();
                // dialog is non-null here because voucher rows exist only inside the dialog built
                // by showDialog.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
        }
    }


    @Override
    protected void onSuccess(int reqId, InfoResult result) {
        switch (reqId) {
            case R.id.payMode:
                // 支付方式 成功
                payModeList = (List<PayMode>) result.getT();
                setPayData(payModeList);
                break;
            case R.id.selectVoucherList:
                // Replaces any earlier list; showDialog handles a null or empty reply by showing
                // the empty state.
                infos = (List<selectVoucherList>) result.getT();
                showDialog();
                break;
            case R.id.submitBuyOrder:
                hideProgress();
                // The order screen opens only when the reply carries an order object; the customer
                // and shop ids are passed on.
                SubmitBuyOrder order = (SubmitBuyOrder) result.getT();
                if (order != null) {
                    order.getOrderId();
                    order.getQrPath();
                    Intent intent = new Intent(this, XiaoHaoQueRenActivity.class);
                    intent.putExtra("customerId", customerId);
                    intent.putExtra("shopId", shopId);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onFail(int reqId, InfoResult result) {
        switch (reqId) {
            case R.id.submitBuyOrder:
                hideProgress();
                showToast(result.getDesc());
                break;
        }
    }

    /**
     * Builds the voucher dialog from infos and keeps it in the dialog field for later toggling.
     */
    private void showDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_youhui, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        LinearLayout linear1 = view.findViewById(R.id.linear1);
        LinearLayout linear2 = view.findViewById(R.id.linear2);
        //创建Builder对象
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("优惠券");

        builder.setView(view);

        // linear1 holds the voucher list and linear2 the empty state; exactly one of them is
        // visible.
        if (infos != null && infos.size() > 0) {
            youHuiAdapter = new YouHuiAdapter(this, infos, R.layout.dialog_youhui_item, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(youHuiAdapter);
            linear1.setVisibility(View.VISIBLE);
            linear2.setVisibility(View.GONE);
        } else {
            linear1.setVisibility(View.GONE);
            linear2.setVisibility(View.VISIBLE);
        }
        // Stored in the field so later voucher taps toggle this dialog instead of requesting the
        // list again.
        dialog = builder.create();
        dialog.show();
        // getWindow is called after show, and the keyboard is kept hidden when the dialog opens.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Converts "y-M-d H:m" text into "yyyy-MM-dd HH:mm:ss" with zero-padding and seconds added;
     * unparsable text throws ParseException, which zhifu2 catches.
     */
    private String StringToDate(String time) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");//注意月份是MM
        Date date = sdf.parse(time);
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf2.format(date);
    }
}
