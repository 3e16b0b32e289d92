/*
 * Shows a paged list of customers for the signed-in user's shop and staff member, always requested
 * with experienceStatus 1, together with a header count, a keyword search and two single-choice
 * filters whose options come from server dictionaries. Each server call is tagged with a resource
 * id, and the answers come back through onSuccess and onFail, which switch on that id to fill the
 * list, fill the count, build a filter dialog or reload after a save. Filter state lives in fields
 * that selectCustomerList reads on every load, so each filter change is followed by an adapter
 * reset and a reload. Row buttons arrive through onOptClick, which stores the row index in
 * position, and the follow-up menu, reminder dialog and date-range dialog then act on that row.
 */
package com.veltevik.ui.tiyanke;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.DataDictionaryBean;
import com.veltevik.bean.SelectCustomerTotalNumBean;
import com.veltevik.bean.customer.Customer;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.okhttp.OkEntityRequest;
import com.veltevik.frame.okhttp.OkSimpleRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.frame.ui.statelayout.StateLayout;
import com.veltevik.ui.customer.AddCustomerTailRecordTwo;
import com.veltevik.ui.customer.MeiYouChengJiaoYuanYinActivity;
import com.veltevik.ui.customer.TiYanCustomerActivityDetails;
import com.veltevik.ui.tiyanke.adapter.DataDictionnaryAdapter;
import com.veltevik.ui.tiyanke.adapter.TiYanKeCustomerAdapterTwo;
import com.veltevik.ui.user.AddYuYueActivityTwo;
import com.veltevik.utils.Constants;
import com.veltevik.utils.EventConstants;
import com.veltevik.utils.ItemClickSupport;
import com.veltevik.utils.screen.ScreenUtil;

import java.io.Serializable;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * Acts as the listener for its own adapters: OptListener receives row buttons and dictionary chip
 * taps, DataStateListener receives numeric list states, and PullLoadMoreListener receives
 * pull-to-refresh and load-more events from the list view.
 */
public class TiYanKeActivity extends BaseActivity implements OptListener, DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv1)
    TextView tv1;

    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.linear_search)
    LinearLayout linearSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;

    /**
     * Read once in init. Every request in this class reads its shop id and personnel id, so init
     * must run before any request is built.
     */
    private UserInfo userInfo;
    /**
     * Holds only the most recent page handed to the adapter; the rows on screen are read back
     * through tiYanKeCustomerAdapter.getDataSource().
     */
    private List<Customer> customers = new ArrayList<>();
    private List<Customer> customersSearch = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private TiYanKeCustomerAdapterTwo tiYanKeCustomerAdapter;
    /**
     * Copied from the search box on every edit, before the delayed search runs, and also used by
     * the search button, refresh and load-more requests.
     */
    private String keywords = "";
    private String customerID = "";
    private String shopId = "";
    private String operation = "";
    private String sort = "";
    private String menstrualType = "";
    private String payRecodeType = "";
    private String expenseRecodeType = "";
    /**
     * customerType is the display label put on tv3 after OK, while customerTypeValue is the
     * dictionary value actually sent as the customerType parameter. A chip tap sets both, a second
     * tap on the same chip or resetData clears both.
     */
    private String customerType = "";
    private String customerTypeValue = "";
    /**
     * Same pairing as customerType: experienceNumType is the label shown on tv2,
     * experienceNumTypeValue is sent as experienceNumType in the list request.
     */
    private String experienceNumType = "";
    private String experienceNumTypeValue = "";
    private String remindType = "";
    /**
     * The value -1 means selectCustomerList leaves customerStatus out of the request;
     * experienceStatus is always sent.
     */
    private int customerStatus = -1;
    private int experienceStatus = 1;
    private String balance = "";

    /**
     * Created with the constructing thread's looper, so delayRun executes on the UI thread and may
     * touch views and the adapter.
     */
    private Handler handler = new Handler();
    // Runs the search once typing has paused
    private Runnable delayRun = new Runnable() {
        public void run() {
            // Resetting the adapter before loading makes the keyword search start a fresh list
            // instead of asking for a further page of the old one.
            tiYanKeCustomerAdapter.reset();
            loadData();
        }
    };

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Uses the toolbar as the title bar and enables keyboard handling so the layout can move
        // when the soft keyboard opens over the search box.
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
    public int getLayoutResId() {
        return R.layout.activity_tiyanke;
    }

    @Override
    public void init() {
        userInfo= AppDroid.getInstance().getUserInfo();
        // The adapter has to exist before the text watcher below is added, because delayRun calls
        // tiYanKeCustomerAdapter.reset() when it fires.
        initViews();

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Debounce: each edit cancels the pending run and schedules a new one 800 ms
                // later. Typing three letters 300 ms apart therefore cancels twice and loads once,
                // 800 ms after the last letter, with the full text in keywords.
                if (delayRun != null) {
                    handler.removeCallbacks(delayRun);
                    keywords = etSearch.getText().toString();
                    handler.postDelayed(delayRun, 800);
                }
            }
        });
        // Shared yyyy-MM-dd formatter for the reminder flow; setDate and showOperator use it, so
        // it must be created here before any row menu can open.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        // Default reminder date is today, in the same yyyy-MM-dd form the reminder dialog shows.
        remindDate=simpleDateFormat.format(date);
        getSelectCustomerTotalNum();
    }

    @Override
    public void loadData() {
        // The loading view stays up until onSuccess, onFail or onDataState switches the state
        // layout.
        stateLayout.showLoadingView();
        selectCustomerList();
    }

    @SuppressWarnings("unchecked")
    private void getSelectCustomerTotalNum(){
        // The header count always sends experienceStatus 1 and customerStatus 1 and none of the
        // filter fields, so choosing a filter does not change the number shown in tv1.
        OkEntityRequest okEntityRequest = new OkEntityRequest(R.id.selectCustomerTotalNum,Constants.selectCustomerTotalNum, SelectCustomerTotalNumBean.class);
        okEntityRequest.addParams("shopId",userInfo.getShopId());
        okEntityRequest.addParams("personnelId",userInfo.getPersonnelId());
        okEntityRequest.addParams("experienceStatus",1);
        okEntityRequest.addParams("customerStatus",1);
        okEntityRequest.setHeader(true);
        requestOkhttpEntity(okEntityRequest);
    }

    @SuppressWarnings("unchecked")
    private void selectCustomerList() {
        // Builds the list query from the current filter fields; the reply is handled under
        // R.id.selectCustomerList in onSuccess or onFail.
        OkEntityListRequest okEntityListRequest = new OkEntityListRequest(R.id.selectCustomerList, Constants.selectCustomerList, Customer.class);
        okEntityListRequest.addParams("shopId", userInfo.getShopId());
        okEntityListRequest.addParams("personnelId", userInfo.getPersonnelId());
        okEntityListRequest.addParams("keywords", keywords);
        // The page number comes from the adapter, so a fresh list needs
        // tiYanKeCustomerAdapter.reset() before this call, while onLoadMore calls it without a
        // reset to fetch the next page. Pages hold 10 rows.
        okEntityListRequest.addParams("page", tiYanKeCustomerAdapter.getPage());
        okEntityListRequest.addParams("pageSize", 10);
        // The value fields are sent here, not the label fields, which only decorate tv2 and tv3.
        okEntityListRequest.addParams("experienceNumType",experienceNumTypeValue);
        okEntityListRequest.addParams("operation",operation);
        okEntityListRequest.addParams("sort",sort);
        okEntityListRequest.addParams("menstrualType",menstrualType);
        okEntityListRequest.addParams("payRecodeType",payRecodeType);
        okEntityListRequest.addParams("expenseRecodeType",expenseRecodeType);
        okEntityListRequest.addParams("customerType",customerTypeValue);
        okEntityListRequest.addParams("remindType",remindType);
        // Sends customerStatus only when it differs from the -1 sentinel.
        if (customerStatus!=-1){
            okEntityListRequest.addParams("customerStatus",customerStatus);
        }
        okEntityListRequest.addParams("experienceStatus",experienceStatus);
        okEntityListRequest.setHeader(true);
        requestOkhttpEntityList(okEntityListRequest);
    }


    @OnClick({R.id.linear_back, R.id.linear_search, R.id.tv1, R.id.tv4, R.id.tv2, R.id.tv3})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back:
                finish();
                break;
            // Runs the same search as the debounced watcher but at once, reading keywords as last
            // stored by afterTextChanged.
            case R.id.linear_search:
                stateLayout.showLoadingView();
                tiYanKeCustomerAdapter.reset();
                selectCustomerList();
                break;
            case R.id.tv2:
                // type tells onOptClick which dictionary adapter a chip tap belongs to, so it must
                // be set before the dialog can be used.
                type=1;
                // On first use only the dictionary is requested; the dialog itself is built and
                // shown from onSuccess once the options arrive.
                if (dialogCiShu==null){
                    selectCustomerCiShuList();
                }else {
                    if (!dialogCiShu.isShowing()){
                        dialogCiShu.show();
                    }
                }
                break;
            case R.id.tv3:
                type=2;
                if (dialogLeiXing==null){
                    selectCustomerLeiXingList();
                }else {
                    if (!dialogLeiXing.isShowing()){
                        dialogLeiXing.show();
                    }
                }
                break;
            // Clears both dictionary filters, then reloads the header count and the first page.
            // The keyword text is kept.
            case R.id.tv4:
                stateLayout.showLoadingView();
                resetData();
                tiYanKeCustomerAdapter.reset();
                getSelectCustomerTotalNum();
                selectCustomerList();
                break;

            default:
                break;
        }
    }

    /**
     * Shared by row actions and by dictionary chip taps, since both arrive through onOptClick.
     * handlerMeg (customer_add_tail) and customerMenstrualSet read whichever index was stored
     * last, so a chip tap in between changes the row they act on.
     */
    private int position;

    @Override
    public void onOptClick(View v, Object o) {
        // Row adapter and chip adapters both pass an index as the Object, so the cast holds for
        // every view id handled here.
        position = (int) o;
        switch (v.getId()) {
            case R.id.iv_phone:
                // Kept in a field because the call dialog opens later, from the permission
                // callback.
                call = tiYanKeCustomerAdapter.getDataSource().get(position).getPhone();
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The phone text goes to the clipboard before the empty check, so a customer
                // without a phone puts an empty text there.
                clipboardManager.setText(call);
                if (TextUtils.isEmpty(call)){
                    showToast("该顾客暂无电话信息");
                }else {
                    // Request code 100 routes a grant to doSomething, which opens the call
                    // confirmation.
                    PermissionGen.needPermission(this, 100, new String[]{Manifest.permission.CALL_PHONE});
                }
                break;
            case R.id.tv:
                if (type==1){

                    // Toggle with single choice: tapping the selected chip clears it and the
                    // filter; tapping another chip selects it and the loop below clears the rest.
                    // With chips 0 to 2 and chip 1 selected, tapping chip 2 leaves only chip 2
                    // selected.
                    if (dataDictionnaryAdapterCiShu.getDataSource().get(position).isSelect()){
                        dataDictionnaryAdapterCiShu.getDataSource().get(position).setSelect(false);
                        experienceNumType="";
                        experienceNumTypeValue="";
                    }else {
                        dataDictionnaryAdapterCiShu.getDataSource().get(position).setSelect(true);
                        // Label shown on tv2 after OK, for example label A with num 5 gives A（5人).
                        // The value is applied to the next list load even if the dialog is later
                        // cancelled.
                        experienceNumType=dataDictionnaryAdapterCiShu.getDataSource().get(position).getLabel()+"（"+dataDictionnaryAdapterCiShu.getDataSource().get(position).getNum()+"人)";
                        experienceNumTypeValue=dataDictionnaryAdapterCiShu.getDataSource().get(position).getValue();
                    }
                    // Clears every other chip so at most one stays selected.
                    for (int i = 0; i < dataDictionnaryAdapterCiShu.getDataSource().size(); i++) {
                        if (i!=position){
                            dataDictionnaryAdapterCiShu.getDataSource().get(i).setSelect(false);
                        }
                    }
                    dataDictionnaryAdapterCiShu.notifyDataSetChanged();

                }else if (type==2){
                    // Same toggle as above, for the source dictionary and its customerType fields.
                    if (dataDictionnaryAdapter.getDataSource().get(position).isSelect()){
                        dataDictionnaryAdapter.getDataSource().get(position).setSelect(false);
                        customerType="";
                        customerTypeValue="";
                    }else {
                        dataDictionnaryAdapter.getDataSource().get(position).setSelect(true);
                        customerType=dataDictionnaryAdapter.getDataSource().get(position).getLabel()+"（"+dataDictionnaryAdapter.getDataSource().get(position).getNum()+"人)";
                        customerTypeValue=dataDictionnaryAdapter.getDataSource().get(position).getValue();
                    }
                    for (int i = 0; i < dataDictionnaryAdapter.getDataSource().size(); i++) {
                        if (i!=position){
                            dataDictionnaryAdapter.getDataSource().get(i).setSelect(false);
                        }
                    }
                    dataDictionnaryAdapter.notifyDataSetChanged();

                }
                break;
            case R.id.iv_genjin:
                // The menu receives the index directly, but position was also set above, so a
                // remark event that follows a follow-up record lands on this same row.
                showOperator(position);
                break;
            // Opens the date-range dialog; position now names the row that customerMenstrualSet
            // sends.
            case R.id.tv4:
                showDialogTwo();
                break;

            default:
                break;
        }
    }

    @Override
    public void onDataState(int state) {
        // State codes from the list: 1 no network, 2 empty, 3 error, 4 content; other values leave
        // the view unchanged.
        switch (state) {
            case 1:
                stateLayout.showNoNetworkView();
                break;
            case 2:
                stateLayout.showEmptyView();
                break;
            case 3:
                stateLayout.showErrorView();
                break;
            case 4:
                stateLayout.showContentView();
                break;
            default:
                break;
        }
    }

    /**
     * add_addNoPayRecrod reloads the list. customer_add_tail carries a remark string, which is
     * written into the row at the last stored position.
     */
    @Override
    public void handlerMeg(MsgBean msgBean) {
        // The base class handles the message first; the flags below only add list-specific
        // reactions.
        super.handlerMeg(msgBean);
        if (msgBean.getFlag() == EventConstants.add_addNoPayRecrod) {
            loadData();
        }else if (msgBean.getFlag()==EventConstants.customer_add_tail){
            String remark= (String) msgBean.getObject();
            tiYanKeCustomerAdapter.getDataSource().get(position).setRemark(remark);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onSuccess(int requestCode, InfoResult result) {
        switch (requestCode) {
            case R.id.selectCustomerList:
                // The content view is shown before the adapter update, and the swipe spinner is
                // stopped so a pull-to-refresh ends here.
                stateLayout.showContentView();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                customers = (List<Customer>) result.getT();
                // The adapter receives the page together with the whole result, so it can decide
                // on paging and empty or end states from the result.
                tiYanKeCustomerAdapter.addDataSource(customers, result);
                break;
            case R.id.selectCustomerTotalNum:
                SelectCustomerTotalNumBean selectCustomerTotalNumBean= (SelectCustomerTotalNumBean) result.getT();
                // A missing body shows a count of 0 instead of leaving the previous header text.
                if (selectCustomerTotalNumBean!=null){
                    tv1.setText("客户"+selectCustomerTotalNumBean.getTotalNum()+"人");
                }else {
                    tv1.setText("客户0人");
                }
                break;
            case R.id.dataDictionary_customer_leixing:
                // The list field must be replaced before selectCustomerLeiXing runs, because that
                // method builds its adapter on dataDictionaryBeans.
                dataDictionaryBeans= (List<DataDictionaryBean>) result.getT();
                selectCustomerLeiXing();
                break;
            case R.id.dataDictionary_customer_cishu:
                // Same order as above for the count dictionary and selectCustomerCiShu.
                dataDictionaryBeansCiShu= (List<DataDictionaryBean>) result.getT();
                selectCustomerCiShu();
                break;
            // After a reminder is saved, the progress is hidden, the server message is shown and
            // the list is reloaded from page one.
            case R.id.addCustomerRemind:
                hideProgress();
                showToast(result.getDesc());
                tiYanKeCustomerAdapter.reset();
                loadData();
                break;
            case R.id.customerMenstrualSet:
                // Same handling as a saved reminder: hide the progress from the date-range dialog,
                // show the server message and reload from page one.
                hideProgress();
                showToast(result.getDesc());
                tiYanKeCustomerAdapter.reset();
                loadData();
                break;

            default:
                break;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onFail(int requestCode, InfoResult result) {
        switch (requestCode) {
            case R.id.selectCustomerList:
                // Mirrors the success path so the spinner stops and the adapter also receives a
                // failing result for its state handling.
                stateLayout.showContentView();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                customers = (List<Customer>) result.getT();
                tiYanKeCustomerAdapter.addDataSource(customers, result);
                break;
            case R.id.selectCustomerTotalNum:
                // A failed count request still updates the header, showing 0 when no body was
                // returned.
                SelectCustomerTotalNumBean selectCustomerTotalNumBean= (SelectCustomerTotalNumBean) result.getT();
                if (selectCustomerTotalNumBean!=null){
                    tv1.setText("客户"+selectCustomerTotalNumBean.getTotalNum()+"人");
                }else {
                    tv1.setText("客户0人");
                }
                break;
            case R.id.dataDictionary_customer_leixing:
                showToast(result.getDesc());
                break;
            case R.id.addCustomerRemind:
            case R.id.customerMenstrualSet:
                // Hides the progress shown by submitTips or by the date-range OK button, then
                // shows the server message; the list is not reloaded.
                hideProgress();
                showToast(result.getDesc());
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    private void initViews() {
        // The retry button on the state layout reloads without a reset, so it requests whatever
        // page the adapter currently holds.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                loadData();
            }

            @Override
            public void loginClick() {

            }
        });
        // The list view is wired to the recycler and swipe layout before the adapter and the pull
        // listener are set on it.
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        // This activity is passed twice, once as OptListener for row buttons and once as
        // DataStateListener for list states.
        tiYanKeCustomerAdapter = new TiYanKeCustomerAdapterTwo(this, R.layout.fragment_tiyanke_customer_item, pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(tiYanKeCustomerAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // customerID, shopId and balance are overwritten on each row tap and only
                // forwarded to the details screen.
                customerID = tiYanKeCustomerAdapter.getDataSource().get(position).getCustomerId();
                shopId=tiYanKeCustomerAdapter.getDataSource().get(position).getShopId();
                balance=tiYanKeCustomerAdapter.getDataSource().get(position).getBalance();
                Intent intent=new Intent(TiYanKeActivity.this,TiYanCustomerActivityDetails.class);
                intent.putExtra("customerID",customerID);
                intent.putExtra("shopId",shopId);
                intent.putExtra("position",position);
                intent.putExtra("balance",balance);
                intent.putExtra("name",tiYanKeCustomerAdapter.getDataSource().get(position).getName());
                intent.putExtra("phone",tiYanKeCustomerAdapter.getDataSource().get(position).getPhone());
                // The cast requires Customer to be Serializable; otherwise this line throws
                // ClassCastException when a row is tapped.
                intent.putExtra("customer", (Serializable) tiYanKeCustomerAdapter.getDataSource().get(position));
                startActivity(intent);
            }
        });
    }

    /**
     * Restores only the two dictionary filters and their tab labels; keywords and the other query
     * fields keep their values.
     */
    private void resetData(){
        tv2.setText("体验次数");
        tv3.setText("来源");
        customerType="";
        customerTypeValue="";
        experienceNumType="";
        experienceNumTypeValue="";
        // The dialog adapters are built on these same lists, so clearing the flags here and
        // notifying the adapters makes a reopened dialog show no chip selected.
        if (dataDictionaryBeans != null && dataDictionaryBeans.size() > 0) {
            for (int i = 0; i < dataDictionaryBeans.size(); i++) {
                dataDictionaryBeans.get(i).setSelect(false);
            }
        }
        if (dataDictionnaryAdapter != null) {
            dataDictionnaryAdapter.notifyDataSetChanged();
        }
        if (dataDictionaryBeansCiShu != null && dataDictionaryBeansCiShu.size() > 0) {
            for (int i = 0; i < dataDictionaryBeansCiShu.size(); i++) {
                dataDictionaryBeansCiShu.get(i).setSelect(false);
            }
        }
        if (dataDictionnaryAdapterCiShu != null) {
            dataDictionnaryAdapterCiShu.notifyDataSetChanged();
        }
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh starts again from page one and also refreshes the header count; the two
        // requests run independently.
        tiYanKeCustomerAdapter.reset();
        selectCustomerList();
        getSelectCustomerTotalNum();
    }

    @Override
    public void onLoadMore() {
        // No reset here, so the adapter's current page decides which rows are requested next.
        selectCustomerList();
    }

    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        dialogPhone();
    }

    @PermissionSuccess(requestCode = 200)
    public void doSome() {
    }

    /**
     * The last phone number taken from a row; dialogPhone dials whatever this holds when the user
     * confirms.
     */
    private String call;

    private void dialogPhone() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认呼叫？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // ACTION_CALL dials directly and needs CALL_PHONE, which was granted before this
                // dialog could open.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + call));
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Source filter dialog, built lazily after the source dictionary arrives and then reused.
     */
    private Dialog dialogLeiXing;
    private LinearLayout linear_cancle, linear_ok;
    private TextView tv_title_content;
    private RecyclerView recycler;
    private List<DataDictionaryBean> dataDictionaryBeans = new ArrayList<>();
    private DataDictionnaryAdapter dataDictionnaryAdapter;

    @SuppressWarnings("unchecked")
    private void selectCustomerLeiXingList() {
        // Source options come from the customer type list endpoint, restricted to experienceStatus
        // 1.
        OkEntityListRequest okEntityListRequest = new OkEntityListRequest(R.id.dataDictionary_customer_leixing, Constants.customerTypeList, DataDictionaryBean.class);
        okEntityListRequest.addParams("shopId", userInfo.getShopId());
        okEntityListRequest.addParams("personnelId", userInfo.getPersonnelId());
        okEntityListRequest.addParams("experienceStatus",1);
        okEntityListRequest.setHeader(true);
        requestOkhttpEntityList(okEntityListRequest);
    }

    private void selectCustomerLeiXing() {
        // Rebuilt when no dialog exists yet or when the fetched list is empty; otherwise the
        // existing dialog is shown again.
        if (dialogLeiXing == null||dataDictionaryBeans.size()==0) {
            dialogLeiXing = new Dialog(this, R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_zidian, null);
            linear_cancle = (LinearLayout) view.findViewById(R.id.linear_cancle);
            linear_ok = (LinearLayout) view.findViewById(R.id.linear_ok);
            tv_title_content = (TextView) view.findViewById(R.id.tv_title_content);
            recycler = (RecyclerView) view.findViewById(R.id.recycler);
            tv_title_content.setText("选择体验客来源");
            // The adapter is built on dataDictionaryBeans itself, which is why resetData can clear
            // flags on that list and then notify this adapter.
            dataDictionnaryAdapter = new DataDictionnaryAdapter(this, dataDictionaryBeans, R.layout.item_dialog_one, this);
            // Options are laid out three per row.
            recycler.setLayoutManager(new GridLayoutManager(this, 3));
            recycler.setAdapter(dataDictionnaryAdapter);
            linear_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogLeiXing.isShowing()) {
                        dialogLeiXing.dismiss();
                    }

                }
            });
            linear_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // OK requires a chosen source; Cancel only closes the dialog, leaving any
                    // chosen value in customerTypeValue for later loads.
                    if (TextUtils.isEmpty(customerType)) {
                        showToast("请选择会员来源类型");
                    } else {
                        tv3.setText(customerType);
                        dialogLeiXing.dismiss();
                        tiYanKeCustomerAdapter.reset();
                        loadData();

                    }

                }
            });
            dialogLeiXing.setContentView(view);
            Window dialogWindow = dialogLeiXing.getWindow();
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            // Shown at the bottom at full screen width; back and outside taps are disabled, so
            // only Cancel or a valid OK closes it.
            dialogWindow.setGravity(Gravity.BOTTOM);
            Rect rect = new Rect();
            View view1 = dialogWindow.getDecorView();
            view1.getWindowVisibleDisplayFrame(rect);
            params.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(params);
            dialogLeiXing.setCanceledOnTouchOutside(false);
            dialogLeiXing.setCancelable(false);
            dialogLeiXing.show();
        } else {
            if (!dialogLeiXing.isShowing()) {
                dialogLeiXing.show();
            }
        }
    }

    /**
     * postion is final so the menu callback, which runs later, can read it.
     */
    public void showOperator(final int postion) {
        new MaterialDialog.Builder(this)
                .title("类型选择")
                .items("添加提醒", "添加预约", "添加跟进","未成交原因")
                .itemsColor(ContextCompat.getColor(this, R.color.staying))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                })
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Item indices: 0 reminder dialog, 1 appointment screen, 2 follow-up
                        // record screen, 3 reason screen for no deal.
                        if (which == 0) {
                            customerIDTips=tiYanKeCustomerAdapter.getDataSource().get(postion).getCustomerId();
                            customerNameTips=tiYanKeCustomerAdapter.getDataSource().get(postion).getName();
                            // The reminder date and remark are reset before showDialog, which
                            // copies them into the reused dialog, so each reminder starts from
                            // today with an empty text.
                            long time = System.currentTimeMillis();
                            Date date = new Date(time);
                            remindDate=simpleDateFormat.format(date);
                            remark="";
                            showDialog();
                        }else if (which==1){
                            String customerId=tiYanKeCustomerAdapter.getDataSource().get(postion).getCustomerId();
                            String customerName=tiYanKeCustomerAdapter.getDataSource().get(postion).getName();
                            Intent intent=new Intent(TiYanKeActivity.this, AddYuYueActivityTwo.class);
                            intent.putExtra("customerId",customerId);
                            intent.putExtra("customerName",customerName);
                            startActivity(intent);
                        }else if (which==2){
                            Customer customer=tiYanKeCustomerAdapter.getDataSource().get(postion);
                            Intent intent=new Intent(TiYanKeActivity.this,AddCustomerTailRecordTwo.class);
                            intent.putExtra("customerId",customer.getCustomerId());
                            // The current remark is passed along; a later customer_add_tail event
                            // writes the new remark back into the row at position.
                            intent.putExtra("remark",customer.getRemark());
                            startActivity(intent);
                        }else if (which==3){
                            Customer customer=tiYanKeCustomerAdapter.getDataSource().get(postion);
                            Intent intent=new Intent(TiYanKeActivity.this,MeiYouChengJiaoYuanYinActivity.class);
                            intent.putExtra("customerId",customer.getCustomerId());
                            intent.putExtra("customerName",customer.getName());
                            startActivity(intent);
                        }
                    }
                }).
                negativeText("取消").negativeColor(ContextCompat.getColor(this, R.color.colorPrimary)).
                show();
    }

    private Dialog dialogTip;
    private ImageView imageViewTip;
    private TextView tv_ok, tv_staff_name, tv_customer_name,tv_time;
    private LinearLayout linear_staff_name, linear_time;
    private EditText et_tips_remark;
    private SimpleDateFormat simpleDateFormat;
    /**
     * Target customer and form values for the reminder; remark mirrors the edit box through its
     * text watcher and remindDate is set by setDate.
     */
    private String customerIDTips = "";
    private String customerNameTips = "";
    private String remindDate = "";
    private String remark = "";

    private void showDialog() {
        // Built once; later calls only refresh the three text views before showing the same dialog
        // again.
        if (dialogTip == null) {
            dialogTip = new Dialog(this, R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_tip_add, null);
            imageViewTip = (ImageView) view.findViewById(R.id.image2);
            tv_ok=(TextView)view.findViewById(R.id.tv_ok);
            tv_staff_name = (TextView) view.findViewById(R.id.tv_staff_name);
            tv_customer_name = (TextView) view.findViewById(R.id.tv_customer_name);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            linear_staff_name = (LinearLayout) view.findViewById(R.id.linear_staff_name);
            linear_time = (LinearLayout) view.findViewById(R.id.linear_time);
            et_tips_remark = (EditText) view.findViewById(R.id.et_tips_remark);
            tv_time.setText(remindDate);
            tv_customer_name.setText(customerNameTips);
            et_tips_remark.setText(remark);

            // Tapping the date row opens the date picker, which writes remindDate and tv_time.
            linear_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setDate();
                }
            });

            // The close icon dismisses without submitting; the typed remark remains until the next
            // reminder resets it.
            imageViewTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogTip.isShowing()) {
                        dialogTip.dismiss();
                    }
                }
            });

            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks the remark field, not the box. afterTextChanged stores every text,
                    // so clearing the box clears the remark.
                    if (TextUtils.isEmpty(remark)) {
                        showToast("请输入提醒");
                    } else {
                        // The dialog is closed before the request starts; the outcome arrives
                        // under R.id.addCustomerRemind.
                        if (dialogTip.isShowing()){
                            dialogTip.dismiss();
                        }
                        submitTips();
                    }
                }
            });

            et_tips_remark.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Keeps remark in step with the box, so tv_ok and submitTips read the text
                    // without touching the view.
                    remark = s.toString();
                }
            });

            dialogTip.setContentView(view);
            Window dialogWindow = dialogTip.getWindow();
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            // Unlike the filter dialogs, this one sits at the top of the screen at full width.
            dialogWindow.setGravity(Gravity.TOP);
            Rect rect = new Rect();
            View view1 = dialogWindow.getDecorView();
            view1.getWindowVisibleDisplayFrame(rect);
            params.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(params);
            dialogTip.show();
        } else {
            if (!dialogTip.isShowing()) {
                // Setting the box text fires afterTextChanged, which stores the same value back
                // into remark.
                et_tips_remark.setText(remark);
                tv_time.setText(remindDate);
                tv_customer_name.setText(customerNameTips);
                dialogTip.show();
            }
        }


    }

    private void setDate() {
        // The picker always starts on today, not on the date already in remindDate; the listener
        // reuses this same calendar.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker and Calendar both count months from zero, so the values are set
                // without adjustment.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // The chosen day is formatted as yyyy-MM-dd, so month index 2 and day 5 end in
                // -03-05.
                remindDate = simpleDateFormat.format(calendar.getTime());
                tv_time.setText(remindDate);
            }
        }, year, month, day);
        datePickerDialog.show();
    }

    @SuppressWarnings("unchecked")
    private void submitTips() {
        // The progress stays up until onSuccess or onFail handles R.id.addCustomerRemind.
        showProgress("正在提交...");
        final OkSimpleRequest okSimpleRequest = new OkSimpleRequest(R.id.addCustomerRemind, Constants.addCustomerRemind);
        okSimpleRequest.addParams("customerId", customerIDTips);
        okSimpleRequest.addParams("shopId", userInfo.getShopId());
        okSimpleRequest.addParams("personnelId", userInfo.getPersonnelId());
        okSimpleRequest.addParams("remark", remark);
        // The server gets a full timestamp; the day comes from the picker and the time is fixed at
        // midnight.
        okSimpleRequest.addParams("remindDate", remindDate+" 00:00:00");
        okSimpleRequest.setHeader(true);
        requestOkhttpSimple(okSimpleRequest);
    }

    private Dialog dialogCiShu;
    private LinearLayout linear_cancleCiShu, linear_okCiShu;
    private TextView tv_title_contentCiShu;
    private RecyclerView recyclerCiShu;
    private List<DataDictionaryBean> dataDictionaryBeansCiShu = new ArrayList<>();
    private DataDictionnaryAdapter dataDictionnaryAdapterCiShu;
    /**
     * Selects the dictionary that chip taps in onOptClick update: 1 for the count dialog, 2 for
     * the source dialog.
     */
    private int type=1;


    @SuppressWarnings("unchecked")
    private void selectCustomerCiShuList() {
        // Count options come from the shared dictionary endpoint, selected by the
        // EXPERIENCE_NUM_TYPE type key.
        OkEntityListRequest okEntityListRequest = new OkEntityListRequest(R.id.dataDictionary_customer_cishu, Constants.dataDictionary, DataDictionaryBean.class);
        okEntityListRequest.addParams("type","EXPERIENCE_NUM_TYPE");
        okEntityListRequest.addParams("shopId", userInfo.getShopId());
        okEntityListRequest.addParams("personnelId", userInfo.getPersonnelId());
        okEntityListRequest.setHeader(true);
        requestOkhttpEntityList(okEntityListRequest);
    }


    private void selectCustomerCiShu() {
        // Same build-or-reuse rule as the source dialog, applied to the count dictionary.
        if (dialogCiShu == null||dataDictionaryBeansCiShu.size()==0) {
            dialogCiShu = new Dialog(this, R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_zidian, null);
            linear_cancleCiShu = (LinearLayout) view.findViewById(R.id.linear_cancle);
            linear_okCiShu = (LinearLayout) view.findViewById(R.id.linear_ok);
            tv_title_contentCiShu = (TextView) view.findViewById(R.id.tv_title_content);
            recyclerCiShu = (RecyclerView) view.findViewById(R.id.recycler);
            tv_title_contentCiShu.setText("选择体验客体验次数");
            dataDictionnaryAdapterCiShu = new DataDictionnaryAdapter(this, dataDictionaryBeansCiShu, R.layout.item_dialog_one, this);
            recyclerCiShu.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerCiShu.setAdapter(dataDictionnaryAdapterCiShu);
            linear_cancleCiShu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogCiShu.isShowing()) {
                        dialogCiShu.dismiss();
                    }

                }
            });
            linear_okCiShu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // OK requires a chosen count option; Cancel closes the dialog and keeps any
                    // value already stored.
                    if (TextUtils.isEmpty(experienceNumType)) {
                        showToast("请选择会员来源类型");
                    } else {
                        tv2.setText(experienceNumType);
                        dialogCiShu.dismiss();
                        tiYanKeCustomerAdapter.reset();
                        loadData();

                    }

                }
            });
            dialogCiShu.setContentView(view);
            Window dialogWindow = dialogCiShu.getWindow();
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM);
            Rect rect = new Rect();
            View view1 = dialogWindow.getDecorView();
            view1.getWindowVisibleDisplayFrame(rect);
            params.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(params);
            dialogCiShu.setCanceledOnTouchOutside(false);
            dialogCiShu.setCancelable(false);
            dialogCiShu.show();
        } else {
            if (!dialogCiShu.isShowing()) {
                dialogCiShu.show();
            }
        }
    }

    private void showDialogTwo() {
        // Built anew on each call, so both pickers start from the current date every time.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_date, null);
        final DatePicker startTime = (DatePicker) view.findViewById(R.id.st);
        final DatePicker endTime = (DatePicker) view.findViewById(R.id.et);
        final TextView tv1 = (TextView) view.findViewById(R.id.tv1);
        final TextView tv2 = (TextView) view.findViewById(R.id.tv2);
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from zero, hence the +1; month index 2 appears as 3 with no
        // leading zero.
        int month = calendar.get(Calendar.MONTH) + 1;
        tv1.setText("开始时间(" + calendar.get(Calendar.YEAR) + "-" + month + "-" + calendar.get(Calendar.DAY_OF_MONTH) + ")");
        tv2.setText("结束时间(" + calendar.get(Calendar.YEAR) + "-" + month + "-" + calendar.get(Calendar.DAY_OF_MONTH) + ")");
        // Moves the start picker to day 1 of its month. The listener is attached only afterwards,
        // so this move does not write menstrualStartDate.
        startTime.updateDate(startTime.getYear(), startTime.getMonth(), 1);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择时间");
        builder.setView(view);
        startTime.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                int month = startTime.getMonth() + 1;
                // Stored unpadded as year-month-day, for example month 3 and day 5 give Y-3-5;
                // customerMenstrualSet pads it later.
                menstrualStartDate = startTime.getYear() + "-" + month + "-" + startTime.getDayOfMonth();
                tv1.setText("开始时间(" + menstrualStartDate + ")");
            }
        });
        endTime.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(@NonNull DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                int month = endTime.getMonth() + 1;
                menstrualEndDate = endTime.getYear() + "-" + month + "-" + endTime.getDayOfMonth();
                tv2.setText("结束时间(" + menstrualEndDate + ")");
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both dates are written only by the change listeners, so a picker left untouched
                // keeps the value from an earlier dialog, or empty on first use, which shows a
                // prompt. The AlertDialog closes after any button press, including these prompt
                // cases.
                if (menstrualStartDate.equals("") || menstrualStartDate.equals(" ")) {
                    showToast("请选择开始时间");
                } else if (menstrualEndDate.equals("") || menstrualEndDate.equals(" ")) {
                    showToast("请选择结束时间");
                } else {
                    showProgress("正在请求...");
                    customerMenstrualSet();
                }
            }
        });
        // A null listener makes Cancel only close the dialog.
        builder.setNegativeButton("取消", null);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // Keeps the soft keyboard hidden so it does not cover the date pickers.
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Kept between dialogs; only the date pickers' change listeners assign them.
     */
    private String menstrualStartDate = "";
    private String menstrualEndDate = "";

    @SuppressWarnings("unchecked")
    private void customerMenstrualSet() {
        OkSimpleRequest okSimpleRequest = new OkSimpleRequest(R.id.customerMenstrualSet, Constants.customerMenstrualSet);
        // Reads the row stored in position by the last onOptClick, expected to be the tv4 tap that
        // opened the date-range dialog.
        okSimpleRequest.addParams("customerId", tiYanKeCustomerAdapter.getDataSource().get(position).getCustomerId());
        okSimpleRequest.addParams("shopId", tiYanKeCustomerAdapter.getDataSource().get(position).getShopId());
        // Parsing and formatting again pads the fields: Y-3-5 00:00:00 goes out as Y-03-05
        // 00:00:00.
        okSimpleRequest.addParams("menstrualStartDate", dateToStrLong(strToDate(menstrualStartDate + " 00:00:00")));
        okSimpleRequest.addParams("menstrualEndDate", dateToStrLong(strToDate(menstrualEndDate + " 00:00:00")));
        okSimpleRequest.setHeader(true);
        requestOkhttpSimple(okSimpleRequest);
    }


    /**
     * Formats a date as yyyy-MM-dd HH:mm:ss with a new formatter on each call, so no formatter is
     * shared between calls.
     */
    public String dateToStrLong(Date dateDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = formatter.format(dateDate);
        return dateString;
    }

    /**
     * With a ParsePosition, SimpleDateFormat.parse returns null instead of throwing when the text
     * does not match. The default lenient parsing accepts one-digit months and days.
     */
    public Date strToDate(String strDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = formatter.parse(strDate, pos);
        return strtodate;
    }

}
