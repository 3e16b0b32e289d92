/*
 * Shows one customer's spending analysis: a year total, a visit count for a chosen month, the
 * items of the most recent purchase, the customers this customer referred, and the remarks for a
 * chosen month with photos that can be viewed full screen. newInstance stores the customer id and
 * name in the arguments; init reads them, sets both month labels to the current yyyy-MM, wires the
 * three lists and the image viewer, and loadData then sends five requests, each tagged with a
 * resource id. onSuccess and onFail route every reply back by that id to its views. The two month
 * pickers rewrite year_monthTime or year_monthTime3 and resend only their own request; all
 * requests read customerId, userInfo and the month strings set in init, so init has to have run
 * first.
 */
package com.veltevik.ui.customer;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import byc.imagewatcher.ImageWatcher;
import byc.imagewatcher.ImageWatcherHelper;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.LookPicBean;
import com.veltevik.bean.SelectCustomerRemarkBean;
import com.veltevik.bean.customer.Customer;
import com.veltevik.bean.customer.CustomerMonthExpenseNum;
import com.veltevik.bean.customer.CustomerRecentlyExpense;
import com.veltevik.bean.customer.CustomerYearExpense;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.okhttp.OkEntityRequest;
import com.veltevik.frame.ui.fragment.BaseFragment;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.ui.body.BodyActivity;
import com.veltevik.ui.customer.adapter.CustomeKeQingAdapter;
import com.veltevik.ui.customer.adapter.CustomerRecentlyExpenseAdapter;
import com.veltevik.ui.customer.adapter.CustomerZhuanAdapter;
import com.veltevik.ui.customer.view.CustomDotIndexProvider;
import com.veltevik.ui.customer.view.CustomLoadingUIProvider;
import com.veltevik.ui.customer.view.GlideSimpleLoader;
import com.veltevik.ui.customer.view.Utils;
import com.veltevik.utils.Constants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FragmentFenXi extends BaseFragment implements OptListener, ImageWatcher.OnPictureLongPressListener {

    @BindView(R.id.tv_total_yuan)
    TextView tvTotalYuan;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.linear_year)
    LinearLayout linearYear;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_zhuanjieshao)
    TextView tvZhuanjieshao;
    @BindView(R.id.recycler2)
    RecyclerView recycler2;
    @BindView(R.id.recycler3)
    RecyclerView recycler3;
    @BindView(R.id.tv_year3)
    TextView tvYear3;
    @BindView(R.id.linear_year3)
    LinearLayout linearYear3;
    @BindView(R.id.linear_body)
    LinearLayout linearBody;
    /**
     * Each calendar holds the last date picked in its own picker; both start at the current time
     * and give that picker its initial year, month and day.
     */
    private Calendar calendar = Calendar.getInstance();
    private Calendar calendar3 = Calendar.getInstance();
    private YearPickerDialog yearPickerDialog;
    /**
     * Sent as the yearTime parameter of the year-total request; init sets it to the current year
     * and no picker changes it.
     */
    private String yearTime;
    /**
     * Month parameter of the visit-count request, always in zero-padded yyyy-MM form, both from
     * init and from the first picker.
     */
    private String year_monthTime;
    /**
     * Month parameter of the remark request, set by init and then only by the second picker.
     */
    private String year_monthTime3;
    private String yearTime3;
    /**
     * Replaced wholesale by the recent-expense reply; the starting empty list is never shown,
     * because that list's adapter is only created in onSuccess.
     */
    private List<CustomerRecentlyExpense.CommodityListBean> infos = new ArrayList<>();
    private CustomerRecentlyExpenseAdapter customerRecentlyExpenseAdapter;
    private ImageWatcherHelper iwHelper;
    private CustomeKeQingAdapter customeKeQingAdapter;
    /**
     * The adapters are built over these empty lists in init; each reply replaces the field and
     * hands the new list to setDataSource2.
     */
    private List<Customer> customers = new ArrayList<>();
    private CustomerZhuanAdapter customerZhuanAdapter;
    private UserInfo userInfo;
    private List<SelectCustomerRemarkBean> selectCustomerRemarkBeans = new ArrayList<>();

    /**
     * Exposes the image viewer built in init; it is null until init has run.
     */
    public ImageWatcherHelper getIwHelper() {
        return iwHelper;
    }

    public void setIwHelper(ImageWatcherHelper iwHelper) {
        this.iwHelper = iwHelper;
    }

    /**
     * Each instance reads these from its own arguments bundle in init.
     */
    private String customerId;
    private String customerName;

    /**
     * The id and name are put in the arguments bundle, so they survive recreation.
     */
    public static FragmentFenXi newInstance(String id, String name) {
        FragmentFenXi fragmentFenXi = new FragmentFenXi();
        Bundle args = new Bundle();
        args.putString("customerId", id);
        args.putString("customerName", name);
        fragmentFenXi.setArguments(args);
        return fragmentFenXi;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_fenxi;
    }

    @Override
    public void init() {
        // Without arguments the id and name stay null, and every request then sends a null
        // customerId.
        Bundle args = getArguments();
        if (args != null) {
            customerId = args.getString("customerId");
            customerName = args.getString("customerName");
        }
        tvZhuanjieshao.setText(customerName + "转介绍的顾客");
        userInfo = AppDroid.getInstance().getUserInfo();
        //设置初始日期
        yearTime = String.valueOf(getYear());
        year_monthTime = calendar.get(Calendar.YEAR) + "" + (calendar.get(Calendar.MONTH) + 1);
        // The yyyy-MM pattern zero-pads the month, which is the same form the pickers produce, so
        // both labels and both month requests start on the current month.
        String s = new SimpleDateFormat("yyyy-MM").format(new Date(System.currentTimeMillis()));
        year_monthTime = s;
        year_monthTime3 = s;
        tvYear.setText(year_monthTime3);
        tvYear3.setText(year_monthTime3);
        // The recent-expense list never scrolls vertically itself; its adapter is attached later,
        // in onSuccess.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycler.setLayoutManager(linearLayoutManager);
        customerZhuanAdapter = new CustomerZhuanAdapter(getActivity(), customers, R.layout.activity_zhuan_jie_shao_item);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
        recycler2.setLayoutManager(linearLayoutManager2);
        recycler2.setAdapter(customerZhuanAdapter);
        // Passing this fragment as the listener routes picture taps in a remark row to onOptClick.
        customeKeQingAdapter = new CustomeKeQingAdapter(getActivity(), selectCustomerRemarkBeans, R.layout.item_keqing, FragmentFenXi.this);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(getActivity());
        recycler3.setLayoutManager(linearLayoutManager3);
        recycler3.setAdapter(customeKeQingAdapter);
        //图片浏览
        iwHelper = ImageWatcherHelper.with(getActivity(), new GlideSimpleLoader())
                .setTranslucentStatus(Utils.calcStatusBarHeight(getActivity())) //沉浸式状态栏
                .setErrorImageRes(R.mipmap.error_picture)    //图片加载出错的drawable资源
                .setOnPictureLongPressListener(this)
                .setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
                    // Each viewer state update is only logged; onStateChanged does nothing.
                    @Override
                    public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView imageView, int i, Uri uri, float v, int i1) {
                        Log.e("IW", "onStateChangeUpdate [" + i + "][" + uri + "][" + v + "][" + i1 + "]");
                    }

                    @Override
                    public void onStateChanged(ImageWatcher imageWatcher, int i, Uri uri, int i1) {

                    }
                })
                .setIndexProvider(new CustomDotIndexProvider()).setLoadingUIProvider(new CustomLoadingUIProvider());//自定义loading界面
    }

    @Override
    public void loadData() {
        // All five requests go out at once without waiting for each other; every reply is handled
        // by its id, so handling does not depend on the order of arrival.
        getcustomerYearExpense();
        getcustomerMonthExpenseNum();
        getcustomerRecentlyExpense();
        selectCustomerList();
        selectCustomerKeQingList();
    }

    private void getcustomerMonthExpenseNum() {
        // The resource id ties the reply to its case in onSuccess and onFail, which also hide the
        // progress shown by the first picker.
        OkEntityRequest request = new OkEntityRequest<CustomerMonthExpenseNum>(R.id.getcustomerMonthExpenseNum, Constants.customerMonthExpenseNum, CustomerMonthExpenseNum.class);
        request.addParams("customerId", customerId);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("monthTime", year_monthTime);
        request.setHeader(true);
        requestOkhttpEntity(request);
    }

    /**
     * The year total always covers yearTime, that is the current year.
     */
    private void getcustomerYearExpense() {
        OkEntityRequest request = new OkEntityRequest<CustomerYearExpense>(R.id.getcustomerYearExpense, Constants.customerYearExpense, CustomerYearExpense.class);
        request.addParams("customerId", customerId);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("yearTime", yearTime);
        request.setHeader(true);
        requestOkhttpEntity(request);
    }

    private void getcustomerRecentlyExpense() {
        // Takes no date parameter; the reply carries one record with a list of items and one
        // creation date.
        OkEntityRequest request = new OkEntityRequest<CustomerRecentlyExpense>(R.id.customerRecentlyExpense, Constants.customerRecentlyExpense, CustomerRecentlyExpense.class);
        request.addParams("customerId", customerId);
        request.addParams("shopId", userInfo.getShopId());
        request.setHeader(true);
        requestOkhttpEntity(request);
    }

    //获取系统当前年份
    private int getYear() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.YEAR);
    }

    /**
     * Formats the calendar's time with the given SimpleDateFormat pattern; for example, pattern
     * yyyy-MM gives the year and the two-digit month.
     */
    public String clanderTodatetime(Calendar createDatecalendar, String s) {
        SimpleDateFormat sdf = new SimpleDateFormat(s);
        return sdf.format(createDatecalendar.getTime());
    }


    @OnClick({R.id.linear_year, R.id.linear_year3, R.id.linear_body})
    public void OnClick(View view) {
        // All three click areas land here through the binding class and are told apart by view id.
        switch (view.getId()) {
            case R.id.linear_year:
                //选择月份，刷新当月消费次数
                new YearPickerDialog(getActivity(), AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // The chosen date is written back, so the picker reopens on it.
                        calendar.set(year, monthOfYear, dayOfMonth);
                        // Example: month index 2 of year Y gives "Y-3"; parsing and reformatting
                        // with yyyy-MM turns it into "Y-03", the form init uses.
                        year_monthTime = year + "" + "-" + (monthOfYear + 1);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM");
                        Date date = null;
                        try {
                            date = df.parse(year_monthTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        year_monthTime = sdf.format(date);
                        tvYear.setText(year_monthTime);
                        // This progress indicator is hidden in onSuccess or onFail for the
                        // visit-count request.
                        showProgress("正在请求...");
                        getcustomerMonthExpenseNum();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)).show();
                break;
            case R.id.linear_year3:
                //选择月份，刷新客情记录
                new YearPickerDialog(getActivity(), AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Same rule as the first picker: calendar3 follows the selection.
                        calendar3.set(year, monthOfYear, dayOfMonth);
                        // Same round trip as in the first picker: month index 2 becomes "-3", then
                        // "-03".
                        year_monthTime3 = year + "" + "-" + (monthOfYear + 1);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM");
                        Date date = null;
                        try {
                            date = df.parse(year_monthTime3);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        year_monthTime3 = sdf.format(date);
                        tvYear3.setText(year_monthTime3);
                        showProgress("正在请求...");
                        // Only the remark list is fetched again; the other four sections keep
                        // their data.
                        selectCustomerKeQingList();
                    }
                }, calendar3.get(Calendar.YEAR), calendar3.get(Calendar.MONTH), calendar3.get(Calendar.DATE)).show();
                break;
            case R.id.linear_body:
                // Opens the body screen for the same customer this fragment shows.
                Intent intent = new Intent(getActivity(), BodyActivity.class);
                // Forwards this instance's id and name.
                intent.putExtra("customerId", customerId);
                intent.putExtra("customerName", customerName);
                startActivity(intent);
                break;
        }
    }

    /**
     * 年月选择
     */
    public class YearPickerDialog extends DatePickerDialog {
        /**
         * A date picker dialog whose day field is hidden, so only year and month can be chosen;
         * the listener still receives a day, which stays the one passed in.
         */
        public YearPickerDialog(Context context, int theme, OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
            super(context, theme, listener, year, monthOfYear, dayOfMonth);

            // Relies on the picker's internal view tree: the first child of the DatePicker, then
            // that child's first child, holds the year, month and day fields.
            ViewGroup group = (ViewGroup) this.getDatePicker().getChildAt(0);
            ViewGroup group2 = (ViewGroup) group.getChildAt(0);
            // The day field is found by its id, since the locale orders the fields (month, day,
            // year in en-US); the third child stands in when it is not found.
            View day = group2.findViewById(Resources.getSystem().getIdentifier("day", "id", "android"));
            (day != null ? day : group2.getChildAt(2)).setVisibility(View.GONE);//屏蔽掉日期
        }

        @Override
        public void onDateChanged(DatePicker arg0, int arg1, int arg2, int arg3) {
            super.onDateChanged(arg0, arg1, arg2, arg3);
        }
    }

    //点击事件
    @Override
    public void onOptClick(View view, Object o) {
        // Picture taps come from the remark adapter, which receives this fragment as its listener
        // in init.
        switch (view.getId()) {
            case R.id.imageView_details:
                // The bean locates the tapped picture: fartherIndex is the remark row, leafIndex
                // the picture within it. Example: the second picture of the first remark gives 0
                // and 1, so remark 0's files become the URI list and the viewer opens at index 1.
                LookPicBean lookPicBean = (LookPicBean) o;
                int fartherIndex = lookPicBean.getFartherIndex();
                int leafIndex = lookPicBean.getLeafIndex();
                //查看图片
                List<Uri> urls = new ArrayList<>();
                // Reads the adapter's current data, so after a month change the URIs come from the
                // newly loaded remarks.
                for (int j = 0; j < customeKeQingAdapter.getDataSource().get(fartherIndex).getFileList().size(); j++) {
                    urls.add(Uri.parse(customeKeQingAdapter.getDataSource().get(fartherIndex).getFileList().get(j).getFilePath()));
                }
                iwHelper.show(urls, leafIndex);
                break;
        }
    }

    @Override
    protected void onSuccess(int id, InfoResult result) {
        switch (id) {
            case R.id.getcustomerYearExpense:
                //当年消费总额
                CustomerYearExpense customerYearExpense = (CustomerYearExpense) result.getT();
                // A reply without a payload shows zero, just like onFail does.
                if (customerYearExpense != null) {
                    tvTotalYuan.setText(customerYearExpense.getTotalPrice() + "元");
                } else {
                    tvTotalYuan.setText("0元");
                }
                break;
            case R.id.getcustomerMonthExpenseNum:
                //当月消费次数
                hideProgress();
                CustomerMonthExpenseNum customerMonthExpenseNum = (CustomerMonthExpenseNum) result.getT();
                if (customerMonthExpenseNum != null) {
                    tvCount.setText(customerMonthExpenseNum.getTotalNum() + "次");
                } else {
                    tvCount.setText("0次");
                }
                break;
            case R.id.customerRecentlyExpense:
                //最近消费信息
                CustomerRecentlyExpense customerRecentlyExpense = (CustomerRecentlyExpense) result.getT();
                if (customerRecentlyExpense != null) {
                    if (customerRecentlyExpense.getCommodityList() != null && customerRecentlyExpense.getCommodityList().size() > 0) {
                        // Each item takes the record's createDate through setTime, so every row
                        // carries the same date.
                        infos = customerRecentlyExpense.getCommodityList();
                        for (int i = 0; i < infos.size(); i++) {
                            infos.get(i).setTime(customerRecentlyExpense.getCreateDate());
                        }
                        // A new adapter is built per non-empty reply; an empty or missing item
                        // list leaves the rows shown before unchanged.
                        customerRecentlyExpenseAdapter = new CustomerRecentlyExpenseAdapter(getActivity(), infos, R.layout.customer_zuijin_xiaofei_item);
                        recycler.setAdapter(customerRecentlyExpenseAdapter);
                    }
                }
                break;
            case R.id.selectCustomerList:
                //转介绍客户列表
                customers = (List<Customer>) result.getT();
                customerZhuanAdapter.setDataSource2(customers, result);
                break;
            case R.id.selectCustomerRemark:
                //客情情况
                hideProgress();
                selectCustomerRemarkBeans = (List<SelectCustomerRemarkBean>) result.getT();
                customeKeQingAdapter.setDataSource2(selectCustomerRemarkBeans, result);
                break;
        }
    }

    @Override
    protected void onFail(int id, InfoResult result) {
        switch (id) {
            case R.id.getcustomerYearExpense:
                tvTotalYuan.setText("0元");
                break;
            case R.id.getcustomerMonthExpenseNum:
                hideProgress();
                tvCount.setText("0次");
                break;
            case R.id.selectCustomerRemark:
                hideProgress();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // 选择转介绍分析
    private void selectCustomerList() {
        // Asks for page 1 with a page size of 100000; no later page is ever requested.
        OkEntityListRequest request = new OkEntityListRequest<Customer>(R.id.selectCustomerList, Constants.selectCustomerList, Customer.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("page", 1);
        request.addParams("pageSize", 100000);
        // Filters the list to customers whose referrer is this customer.
        request.addParams("referrerCustomerId", customerId);//客户id
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    //选择客户客情情况
    private void selectCustomerKeQingList() {
        OkEntityListRequest request = new OkEntityListRequest<SelectCustomerRemarkBean>(R.id.selectCustomerRemark, Constants.selectCustomerRemark, SelectCustomerRemarkBean.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        // The month comes from the second picker, or the current month until it is used.
        request.addParams("monthTime", year_monthTime3);
        request.addParams("customerId", customerId);
        request.addParams("page", 1);
        request.addParams("pageSize", 100000);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void onPictureLongPress(ImageView imageView, Uri uri, int i) {

    }

}
