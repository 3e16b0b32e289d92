/*
 * Lets the user pick add-on commodities for a customer, set a quantity on each and optionally
 * assign a technician, then posts the chosen items back on the event bus. init reads openId,
 * payCode and customerId from the intent and builds both adapters. loadData either resolves
 * customerId through selectCustomerInfo first or goes straight to the commodity list request, and
 * onSuccess chains the responses by request id. A search swaps the RecyclerView to a filtered
 * adapter (type 2) whose beans are taken from commodityListBeanList. Every quantity or technician
 * change calls setState to enable or disable confirm, which sends only items with a count above
 * zero.
 */
package com.veltevik.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.customer.SelectCustomerInfo;
import com.veltevik.bean.home.CommodityListBean;
import com.veltevik.bean.home.PersonnelList;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.okhttp.OkEntityRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.ui.customer.adapter.PersonnelListAdapter;
import com.veltevik.ui.customer.adapter.SelectJiaGouProjectAdapter;
import com.veltevik.ui.customer.adapter.SelectJiaGouProjectAdapterSearch;
import com.veltevik.utils.Constants;
import com.veltevik.utils.EventConstants;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

//todo 加购项目
public class SelectJiaGouProjectActivity extends BaseActivity implements DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener, OptListener {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_sure)
    TextView tvSure;


    /**
     * Backs the default list; built in initView with this activity as its OptListener, so row
     * buttons land in onOptClick.
     */
    private SelectJiaGouProjectAdapter selectJiaGouProjectAdapter;
    private SelectJiaGouProjectAdapterSearch selectJiaGouProjectAdapterSearch;
    private String openId;
    private String payCode;
    /**
     * Full commodity list; the field is replaced by the server result in onSuccess and is what a
     * search scans.
     */
    private List<CommodityListBean> commodityListBeanList = new ArrayList<>();
    /**
     * Filtered results; refilled on each search and backing the search adapter.
     */
    private List<CommodityListBean> commodityListBeanListSearch = new ArrayList<>();
    private UserInfo userInfo;
    private int commodityType = 5;
    private String keywords = "";
    private String customerId = "";
    /**
     * Position in the full adapter's list of the project whose technician is being chosen; set on
     * select_jishi and read when a technician row is tapped.
     */
    private int indexProject = -1;
    private List<PersonnelList> personnelListList = new ArrayList<>();
    private String commodityId = "";
    private String selectType = "customerNum";
    /**
     * Filled in init as year and month joined by "-", and sent with every technician request.
     */
    private String monthTime = "";

    /**
     * Details of the last tapped technician; they are copied onto the project at indexProject.
     */
    private String jishiId = "";
    private String jishiName = "";
    private String yuanjia = "";
    private String xianjia = "";
    private String zhicheng = "";
    private PersonnelListAdapter personnelListAdapter;
    private AlertDialog dialog;
    /**
     * Decides which adapter's list the plus, minus and technician buttons index into.
     */
    private int type = 1;//1默认列表，2搜索结果列表
    /**
     * Set only by setState; confirm does nothing but show a toast while it is false.
     */
    private boolean isClick = false;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_select_jiagou_project;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.toolbar)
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
        // Supplies shopId for every request below, so it must be non-null once a request is sent.
        userInfo = AppDroid.getInstance().getUserInfo();
        openId = super.getIntent().getStringExtra("openId");
        payCode = super.getIntent().getStringExtra("payCode");
        customerId = super.getIntent().getStringExtra("customerId");
        // Must run before the watcher below, which swaps in selectJiaGouProjectAdapter.
        initView();
        Calendar currentTime = Calendar.getInstance();
        String years = currentTime.get(Calendar.YEAR) + "";
        // Calendar.MONTH is zero-based, hence +1; there is no zero padding, so month 3 yields
        // "-3", not "-03".
        String monts = (currentTime.get(Calendar.MONTH) + 1) + "";
        monthTime = years + "-" + monts;//获取当前的月份和年份
        //搜索
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing does not search; only clearing the text returns to the full list, while
                // filtering waits for the search icon.
                if (TextUtils.isEmpty(s.toString())) {
                    type = 1;
                    recyclerView.setAdapter(selectJiaGouProjectAdapter);
                }
            }
        });
    }

    @OnClick({R.id.linear_back, R.id.iv_search, R.id.tv_sure})
    public void OnClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.linear_back) {
            finish();
        } else if (viewId == R.id.iv_search) {
            if (TextUtils.isEmpty(etSearch.getText().toString())) {
                showToast("请输入搜索内容");
            } else {
                type = 2;//搜索
                // The old results are cleared only when the full list has items.
                if (this.commodityListBeanList != null && this.commodityListBeanList.size() > 0) {
                    this.commodityListBeanListSearch.clear();
                }
                // Plain case-sensitive substring match on the name: text "ab" matches "xabc" but
                // not "AB".
                for (int i = 0; i < this.commodityListBeanList.size(); i++) {
                    if (this.commodityListBeanList.get(i).getName().contains(etSearch.getText().toString())) {
                        this.commodityListBeanListSearch.add(this.commodityListBeanList.get(i));
                    }
                }
                selectJiaGouProjectAdapterSearch.setDataSource(this.commodityListBeanListSearch);
                recyclerView.setAdapter(selectJiaGouProjectAdapterSearch);
            }
        } else if (viewId == R.id.tv_sure) {
            if (isClick) {
                List<CommodityListBean> commodityListBeansList = new ArrayList<>();
                // Reads from the full adapter, not the search one, so the search list is never
                // consulted here.
                for (int i = 0; i < selectJiaGouProjectAdapter.getDataSource().size(); i++) {
                    if (selectJiaGouProjectAdapter.getDataSource().get(i).getCount() > 0) {
                        commodityListBeansList.add(selectJiaGouProjectAdapter.getDataSource().get(i));
                    }
                }
                MsgBean msgBean = new MsgBean();
                msgBean.setObject(commodityListBeansList);
                msgBean.setFlag(EventConstants.jiagou_project);
                // The receiver gets a List of CommodityListBean under the jiagou_project flag.
                getEventBus().post(msgBean);
                finish();
            } else {
                showToast("请选择加购项目");
            }
        }
    }

    private boolean isZhengQue() {
        for (int i = 0; i < selectJiaGouProjectAdapter.getDataSource().size(); i++) {
            if (selectJiaGouProjectAdapter.getDataSource().get(i).getCount() > 0
                    && isEmpty(selectJiaGouProjectAdapter.getDataSource().get(i).getCommodityId())) {
                break;
            }
        }
        return true;
    }

    private void initView() {
        // Both adapters share one row layout and route row clicks to onOptClick with the row
        // position.
        selectJiaGouProjectAdapter = new SelectJiaGouProjectAdapter(SelectJiaGouProjectActivity.this, commodityListBeanList,
                R.layout.activity_select_jiagou_peoject_item,
                this);
        selectJiaGouProjectAdapterSearch = new SelectJiaGouProjectAdapterSearch(SelectJiaGouProjectActivity.this, commodityListBeanListSearch,
                R.layout.activity_select_jiagou_peoject_item,
                this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SelectJiaGouProjectActivity.this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The full list is shown first, matching the initial type of 1.
        recyclerView.setAdapter(selectJiaGouProjectAdapter);
    }

    @Override
    public void loadData() {
        // With no customerId (null or empty) the customer is first looked up by payCode and
        // openId; onSuccess then calls selectCommodityList with the id it got.
        if (TextUtils.isEmpty(customerId)) {
            OkEntityRequest okEntityRequest = new OkEntityRequest<>(R.id.selectCustomerInfo, Constants.selectCustomerInfo, SelectCustomerInfo.class);
            okEntityRequest.addParams("payCode", payCode);
            okEntityRequest.addParams("shopId", userInfo.getShopId());
            okEntityRequest.addParams("openId", openId);
            okEntityRequest.setHeader(true);
            requestOkhttpEntity(okEntityRequest);
        } else {
            selectCommodityList();
        }
    }

    //todo 加购项目列表
    private void selectCommodityList() {
        OkEntityListRequest okEntityListRequest = new OkEntityListRequest<>(R.id.selectCommodityList, Constants.selectCommodityList, CommodityListBean.class);
        okEntityListRequest.addParams("shopId", userInfo.getShopId());
        okEntityListRequest.addParams("type", 0);
        okEntityListRequest.addParams("customerId", customerId);
        // Nothing in this class changes keywords, so the server list is unfiltered and search
        // filters it locally.
        okEntityListRequest.addParams("keywords", keywords);
        okEntityListRequest.setHeader(true);
        requestOkhttpEntityList(okEntityListRequest);
    }

    @Override
    public void onDataState(int flag) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * 选择技师、点击技师条目、加减数量事件
     */
    @Override
    public void onOptClick(View view, Object object) {
        // The row position in whichever adapter fired the click; for relayout it is a position in
        // the technician dialog's list.
        int index = (int) object;
        switch (view.getId()) {
            case R.id.select_jishi://todo 选择技师
                // In search mode the tapped search bean is looked up in the full list to get its
                // position there; if search shows full-list items 4 and 7, tapping search row 1
                // gives indexProject 7.
                indexProject = this.type == 2
                        ? selectJiaGouProjectAdapter.getDataSource().indexOf(selectJiaGouProjectAdapterSearch.getDataSource().get(index))
                        : index;
                commodityId = selectJiaGouProjectAdapter.getDataSource().get(indexProject).getCommodityId();
                // Emptied before the request; onSuccess replaces the field with the response
                // anyway.
                if (this.personnelListList != null && this.personnelListList.size() > 0) {
                    this.personnelListList.clear();
                }
                // The response arrives in onSuccess under personnelList, which opens the
                // technician dialog.
                OkEntityListRequest okEntityListRequest = new OkEntityListRequest<>(R.id.personnelList, Constants.personnelList, PersonnelList.class);
                okEntityListRequest.addParams("shopId", userInfo.getShopId());
                okEntityListRequest.addParams("commodityId", commodityId);
                okEntityListRequest.addParams("customerId", customerId);
                okEntityListRequest.addParams("monthTime", monthTime);
                okEntityListRequest.addParams("selectType", selectType);
                okEntityListRequest.setHeader(true);
                requestOkhttpEntityList(okEntityListRequest);
                break;
            case R.id.relayout://todo 指定技师 选择技师点击
                // Rows with this id live in the technician dialog, so dialog and
                // personnelListAdapter are already set when this runs.
                jishiId = this.personnelListAdapter.getDataSource().get(index).getPersonnelId();
                jishiName = this.personnelListAdapter.getDataSource().get(index).getName();
                yuanjia = this.personnelListAdapter.getDataSource().get(index).getLevelOriginalPrice();
                xianjia = this.personnelListAdapter.getDataSource().get(index).getLevelPrice();
                zhicheng = this.personnelListAdapter.getDataSource().get(index).getLevelTypeLabel();
                // The technician is written onto the full-list bean at indexProject.
                this.selectJiaGouProjectAdapter.getDataSource().get(indexProject).setJishiId(jishiId);
                this.selectJiaGouProjectAdapter.getDataSource().get(indexProject).setJishiName(jishiName);
                this.selectJiaGouProjectAdapter.getDataSource().get(indexProject).setYuanjia(yuanjia);
                this.selectJiaGouProjectAdapter.getDataSource().get(indexProject).setXianjia(xianjia);
                this.selectJiaGouProjectAdapter.getDataSource().get(indexProject).setZhicheng(zhicheng);
                this.selectJiaGouProjectAdapter.notifyDataSetChanged();
                setState();
                dialog.dismiss();
                break;
            case R.id.tv_jia:
                if (this.type == 1) {
                    // No upper limit; each tap adds one.
                    int num = this.selectJiaGouProjectAdapter.getDataSource().get(index).getCount() + 1;
                    this.selectJiaGouProjectAdapter.getDataSource().get(index).setCount(num);
                    this.selectJiaGouProjectAdapter.notifyDataSetChanged();
                } else if (this.type == 2) {
                    int num = this.selectJiaGouProjectAdapterSearch.getDataSource().get(index).getCount() + 1;
                    this.selectJiaGouProjectAdapterSearch.getDataSource().get(index).setCount(num);
                    this.selectJiaGouProjectAdapterSearch.notifyDataSetChanged();
                }
                setState();
                break;
            case R.id.tv_jian:
                if (this.type == 1) {
                    int num = selectJiaGouProjectAdapter.getDataSource().get(index).getCount();
                    // Counts never go below zero; returning early also skips setState, since
                    // nothing changed.
                    if (num == 0) {
                        return;
                    }
                    selectJiaGouProjectAdapter.getDataSource().get(index).setCount(num - 1);
                    selectJiaGouProjectAdapter.notifyDataSetChanged();
                } else if (this.type == 2) {
                    int num = this.selectJiaGouProjectAdapterSearch.getDataSource().get(index).getCount();
                    if (num == 0) {
                        return;
                    }
                    this.selectJiaGouProjectAdapterSearch.getDataSource().get(index).setCount(num - 1);
                    this.selectJiaGouProjectAdapterSearch.notifyDataSetChanged();
                }
                setState();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onSuccess(int what, InfoResult infoResult) {
        switch (what) {
            case R.id.selectCustomerInfo:
                SelectCustomerInfo selectCustomerInfo = (SelectCustomerInfo) infoResult.getT();
                // A null result stops the chain, so no commodity list is requested.
                if (selectCustomerInfo != null) {
                    customerId = selectCustomerInfo.getCustomerId();
                    selectCommodityList();
                }
                break;
            case R.id.selectCommodityList:
                // Reassigning the field means later searches scan this new list.
                commodityListBeanList = (List<CommodityListBean>) infoResult.getT();
                this.selectJiaGouProjectAdapter.setDataSource(commodityListBeanList);
                break;
            case R.id.personnelList:
                personnelListList = (List<PersonnelList>) infoResult.getT();
                // A fresh dialog is built on each successful technician request.
                showDialogTwo();
                break;
        }
    }

    @Override
    protected void onFail(int what, InfoResult infoResult) {
        // Each of the three requests reports the server's description; none is retried.
        switch (what) {
            case R.id.selectCustomerInfo:
                showToast(infoResult.getDesc());
                break;
            case R.id.selectCommodityList:
                showToast(infoResult.getDesc());
                break;
            case R.id.personnelList:
                showToast(infoResult.getDesc());
                break;
        }
    }

    /**
     * 当有选择项目的技师之后，并且加购后面的加减数量大于0时
     */
    private boolean isState() {
        boolean isG = false;
        if (this.selectJiaGouProjectAdapter != null) {
            if (this.selectJiaGouProjectAdapter.getDataSource() != null && this.selectJiaGouProjectAdapter.getDataSource().size() > 0) {
                for (int i = 0; i < this.selectJiaGouProjectAdapter.getDataSource().size(); i++) {
                    if (this.selectJiaGouProjectAdapter.getDataSource().get(i).getCount() > 0) {
                        if (!isEmpty(this.selectJiaGouProjectAdapter.getDataSource().get(i).getJishiId())) {
                            isG = true;
                            break;
                        }
                    }
                }
            }
        }
        return isG;
    }

    /**
     * 是否有数量大于0的项目
     */
    private boolean isState2() {
        // Scans the full adapter's list; counts [0, 2, 0] give true at index 1.
        boolean isG = false;
        if (this.selectJiaGouProjectAdapter != null) {
            if (this.selectJiaGouProjectAdapter.getDataSource() != null && this.selectJiaGouProjectAdapter.getDataSource().size() > 0) {
                for (int i = 0; i < this.selectJiaGouProjectAdapter.getDataSource().size(); i++) {
                    if (this.selectJiaGouProjectAdapter.getDataSource().get(i).getCount() > 0) {
                        isG = true;
                        break;
                    }
                }
            }
        }
        return isG;
    }


    private boolean isEmpty(String string) {
        // Null, "", the literal text "null" and a single space all count as empty; two spaces do
        // not.
        if (string == null || string.equals("") || string.equals("null") || string.equals(" ")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 点击确定条件：有数量大于0的项目
     */
    private void setState() {
        // Called after every count or technician change, so the button state and isClick follow
        // the current counts.
        if (isState2()) {//完成
            isClick = true;
            tvSure.setTextColor(Color.parseColor("#ffffff"));
            tvSure.setBackgroundColor(Color.parseColor("#C2242B"));
        } else {//未编辑
            isClick = false;
            tvSure.setTextColor(Color.parseColor("#999999"));
            tvSure.setBackgroundColor(Color.parseColor("#F0F0F0"));
        }
    }


    //选择员工对话框
    private void showDialogTwo() {
        // Inflated with no parent; the AlertDialog hosts it through setView.
        View view = LayoutInflater.from(SelectJiaGouProjectActivity.this).inflate(R.layout.dialog_select_jishi, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        TextView tvReset = view.findViewById(R.id.tv_reset);
        AlertDialog.Builder builder = new AlertDialog.Builder(SelectJiaGouProjectActivity.this);
        builder.setTitle("选择技师");
        builder.setView(view);
        // Gets this activity as listener, so tapping a technician row arrives in onOptClick as
        // relayout.
        personnelListAdapter = new PersonnelListAdapter(SelectJiaGouProjectActivity.this,
                personnelListList,
                R.layout.activity_select_personnel_list_item,
                this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SelectJiaGouProjectActivity.this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(personnelListAdapter);
        dialog = builder.create();
        dialog.show();
        // Keeps the soft keyboard hidden when the dialog opens.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
}
