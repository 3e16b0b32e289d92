/*
 * Lets the user pick one customer from a list fetched for the logged-in user's personnel and shop,
 * filter it with a debounced local search, and hand the choice back through the event bus. init
 * wires the adapter, the state layout's retry and a text watcher. loadData sends the list request,
 * and onSuccess keeps the full list in customers after attaching a pinyin initials string to each
 * name. Typing filters that stored list into the adapter through searchCustomer, while clearing
 * the field refetches the list. A row tap selects one row of the shown list and mirrors it in
 * customer, which submit posts before finishing.
 */
package com.veltevik.ui.user;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.customer.Customer;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.frame.ui.statelayout.StateLayout;
import com.veltevik.ui.user.adapter.SelectCustomerListAdapter;
import com.veltevik.utils.Constants;
import com.veltevik.utils.EventConstants;
import com.veltevik.utils.PinYinUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择顾客
 */
public class SelectCustomerActivity extends BaseActivity implements OptListener, DataStateListener {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linear_submit)
    LinearLayout linearSubmit;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.linear_search)
    LinearLayout linearSearch;

    /**
     * Its data source is either the full fetched list or the latest search result, and onOptClick
     * indexes into whichever is shown.
     */
    private SelectCustomerListAdapter selectCustomerListAdapter;

    /**
     * The full list from the last successful fetch. searchCustomer filters this list, not the
     * adapter's current rows, so a query can be narrowed or widened without refetching.
     */
    private List<Customer> customers = new ArrayList<>();

    /**
     * The selected customer, or null when none is selected. It is reset on every fetch and must be
     * non-null for submit to post.
     */
    private Customer customer = null;
    /**
     * Debounces the two runnables below. Every post first removes both of them, so at most one is
     * pending at a time.
     */
    private Handler handler = new Handler();
    /**
     * A snapshot of the search text taken when delayRun is posted; delayRun reads it when it
     * fires.
     */
    private String keywords = "";

    /**
     * 搜索代码
     **/
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            // Replaces the shown rows with the filtered result. The search runs on the main thread
            // over the whole of customers.
            selectCustomerListAdapter.setDataSource(searchCustomer(keywords));
        }
    };
    /**
     * 获取数据代码
     **/
    private Runnable delayGetData = new Runnable() {
        @Override
        public void run() {
            // A refetch; onSuccess then puts the full list back into the adapter.
            loadData();
        }
    };
    private UserInfo userInfo;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_select_customer;
    }

    @Override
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
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void init() {
        // Must be set before any loadData, because selectCustomerList reads the personnel and shop
        // ids from it.
        userInfo = AppDroid.getInstance().getUserInfo();
        // The activity is passed as both listeners, so row taps arrive at onOptClick and
        // load-state codes arrive at onDataState.
        selectCustomerListAdapter = new SelectCustomerListAdapter(this, customers, R.layout.activity_select_customer_item, this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(selectCustomerListAdapter);

        //空视图刷新实现
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // The retry button on the empty or error view refetches the list.
                loadData();
            }

            @Override
            public void loginClick() {

            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An emptied field refetches the full list after 300 ms instead of filtering.
                // Typing "z" and deleting it within 800 ms cancels the pending search, and only
                // the reload runs.
                if (TextUtils.isEmpty(editable.toString())) {//空
                    if (delayGetData != null) {
                        handler.removeCallbacks(delayRun);
                        handler.removeCallbacks(delayGetData);
                        handler.postDelayed(delayGetData, 300);//重新获取列表
                    }
                } else {
                    if (delayRun != null) {
                        handler.removeCallbacks(delayGetData);
                        handler.removeCallbacks(delayRun);//取消上一次搜索
                        // The text is captured at post time. Each later edit re-posts with the
                        // newer text.
                        keywords = etSearch.getText().toString();
                        // The search runs 800 ms after the last edit. Typing "z" and then "s" 200
                        // ms apart runs one search for "zs", 800 ms after the "s".
                        handler.postDelayed(delayRun, 800);//延时搜索
                    }
                }
            }
        });
    }

    @Override
    public void loadData() {
        selectCustomerList();
    }

    @OnClick({R.id.linear_back, R.id.linear_submit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_submit:
                // With nothing chosen, submit only shows a toast and the screen stays open.
                if (customer == null) {
                    showToast("请选择顾客");
                } else {
                    // Receivers recognise the event by the select_customer flag and read the
                    // Customer from its object.
                    MsgBean bean = new MsgBean();
                    bean.setFlag(EventConstants.select_customer);
                    bean.setObject(customer);
                    getEventBus().post(bean);
                    finish();
                }
                break;
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void onOptClick(View view, Object position) {
        // The position arrives boxed as an Object. It indexes the adapter's current rows, which
        // may be a filtered subset.
        int index = (int) position;
        switch (view.getId()) {
            case R.id.linear_select:
                // Tapping an already selected row clears the selection.
                if (selectCustomerListAdapter.getDataSource().get(index).isSelect()) {
                    selectCustomerListAdapter.getDataSource().get(index).setSelect(false);
                    customer = null;
                } else {
                    selectCustomerListAdapter.getDataSource().get(index).setSelect(true);
                    customer = selectCustomerListAdapter.getDataSource().get(index);
                    // Only rows in the shown list are cleared. While a filter is active, rows it
                    // hides keep their flag.
                    for (int i = 0; i < selectCustomerListAdapter.getDataSource().size(); i++) {
                        if (i == index) {
                            continue;
                        }
                        selectCustomerListAdapter.getDataSource().get(i).setSelect(false);
                    }
                }
                // A full redraw is used because any row's check state may have changed.
                selectCustomerListAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onSuccess(int what, InfoResult result) {
        // Only the reply to the list request is handled; its id matches the one given in
        // selectCustomerList.
        if (what == R.id.selectCustomerList) {
            customers = (List<Customer>) result.getT();
            // The selection is dropped because the list now holds newly parsed objects.
            customer = null;
            if (customers != null && customers.size() > 0) {
                for (int i = 0; i < customers.size(); i++) {
                    // Stores the initials in nameEnglish so that searchCustomer can match letter
                    // queries.
                    String pinyin = PinYinUtil.getFirstSpell(customers.get(i).getName());
                    customers.get(i).setNameEnglish(pinyin);
                }
            }
            selectCustomerListAdapter.setDataSource2(customers, result);
        }
    }

    @Override
    protected void onFail(int what, InfoResult result) {

    }

    @Override
    public void onDataState(int state) {
        // Maps the adapter's codes to views: 1 is no network, 2 is empty, 3 is error and 4 is
        // content. Any other value leaves the view unchanged.
        switch (state) {
            case 2:
                stateLayout.showEmptyView();
                break;
            case 3:
                stateLayout.showErrorView();
                break;
            case 1:
                stateLayout.showNoNetworkView();
                break;
            case 4:
                stateLayout.showContentView();
                break;
        }
    }

    /**
     * 获取顾客列表
     */
    private void selectCustomerList() {

        // The request id routes the reply to onSuccess under R.id.selectCustomerList, and each
        // element is parsed as a Customer.
        OkEntityListRequest request = new OkEntityListRequest<Customer>(R.id.selectCustomerList, Constants.selectCustomerList, Customer.class);
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("shopId", userInfo.getShopId());
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }


    /**
     * 获取搜索到的列表
     */
    private List<Customer> searchCustomer(String keywords) {
        // This local result list shadows the field, so the full list is reached as this.customers.
        List<Customer> customers = new ArrayList<>();

        if (!TextUtils.isEmpty(keywords)) {
            // Splits the query into its Latin letters, lowercased, and its Chinese characters. A
            // mixed query of one Chinese character plus "s" yields that character in zhongwen and
            // "s" in search.
            String search = keywords.trim().replaceAll("[^a-z^A-Z]", "").toLowerCase();//提取出来的首拼音
            String zhongwen = keywords.trim().replaceAll("[^\\u4e00-\\u9fa5]", "");//提取出来的中文

            List<Customer> mailListBeans1 = this.customers;
            if (mailListBeans1 != null && mailListBeans1.size() > 0) {
                for (int i = 0; i < this.customers.size(); i++) {
                    String name = this.customers.get(i).getName();//人名中文
                    String shouzimu1 = this.customers.get(i).getNameEnglish().toLowerCase();//人名中文的首拼音
                    // The Chinese part is tried first. A name containing it matches outright;
                    // otherwise the row falls through to the letter test.
                    if (zhongwen != null && !zhongwen.equals("") && !zhongwen.equals("null")
                            && name != null && !name.equals("") && !name.equals("null")
                            && name.contains(zhongwen)) {
                        customers.add(this.customers.get(i));
                    } else if (search != null && !search.equals("") && !search.equals("null")) {
                        if (shouzimu1 != null && !shouzimu1.equals("") && !shouzimu1.equals("null")) {
                            // The letter test is a prefix match on the first one to four initials,
                            // and queries with more than four letters never match. "zs" matches
                            // the initials "ZSF" because "zsf" starts with "zs".
                            int length = search.length();

                            if (length == 1) {
                                // Safe to take one character because the emptiness check above has
                                // already passed.
                                String shouzimu = shouzimu1.substring(0, 1);
                                if (shouzimu.equals(search)) {
                                    customers.add(this.customers.get(i));
                                }
                            } else if (length == 2) {
                                if (shouzimu1.length() >= 2) {
                                    String shouzimu = shouzimu1.substring(0, 2);//截取前面两个字符
                                    if (shouzimu != null && shouzimu.equals(search)) {
                                        customers.add(this.customers.get(i));
                                    }
                                }
                            } else if (length == 3) {
                                if (shouzimu1.length() >= 3) {
                                    String shouzimu = shouzimu1.substring(0, 3);//截取前面三个字符
                                    if (shouzimu != null && shouzimu.equals(search)) {
                                        customers.add(this.customers.get(i));
                                    }
                                }
                            } else if (length == 4) {
                                if (shouzimu1.length() >= 4) {
                                    String shouzimu = shouzimu1.substring(0, 4);//截取前面四个字符
                                    if (shouzimu != null && shouzimu.equals(search)) {
                                        customers.add(this.customers.get(i));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return customers;
    }


    /**
     * Uses the same Unicode range as the Chinese-extraction pattern in searchCustomer.
     */
    private boolean isChinese(char c) {
        return c >= 0x4E00 && c <= 0x9FA5;// 根据Unicode范围判断
    }


}
