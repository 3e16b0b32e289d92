/*
 * Shows a paged customer list for the logged-in user's shop and personnel, filtered by a debounced
 * keyword and by seven single-choice dictionary filters, and runs per-customer actions from each
 * row. Every server call goes through the base class's requestOkhttp* helpers under an R.id key,
 * and the result comes back to onSuccess or onFail, which switch on that key. Row buttons, filter
 * items and photo slots all report taps through onOptClick, which stores the tapped index in the
 * shared position field that later steps read. Photos for a customer note go through permission,
 * camera or gallery, crop, upload, and an upload message in handlerMeg before the note is saved.
 * The operator field must be set before a code-100 permission request, because doSomething reads
 * it to choose whether to call, scan or text.
 */
package com.veltevik.ui.customer;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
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
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.matisse.Matisse;
import com.matisse.MimeType;
import com.matisse.engine.impl.GlideEngine;
import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.alibabaoss.OssUploadFilesTask;
import com.veltevik.bean.DataDictionaryBean;
import com.veltevik.bean.LocalPicBean;
import com.veltevik.bean.SelectCustomerTotalNumBean;
import com.veltevik.bean.customer.Customer;
import com.veltevik.bean.customer.JingQiBean;
import com.veltevik.bean.submit.LocalPicSubmitBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.okhttp.OkEntityRequest;
import com.veltevik.frame.okhttp.OkSimpleRequest;
import com.veltevik.frame.ui.fragment.BaseFragment;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.frame.ui.statelayout.StateLayout;
import com.veltevik.ui.customer.adapter.CustomerAdapter;
import com.veltevik.ui.customer.adapter.DialogTwoAdapter;
import com.veltevik.ui.home.ScanActivityTwo;
import com.veltevik.ui.location.CustomersMapActivity;
import com.veltevik.ui.task.adapter.LocalPicAdapter;
import com.veltevik.ui.tiyanke.TiYanKeActivity;
import com.veltevik.ui.tiyanke.adapter.DataDictionnaryAdapter;
import com.veltevik.ui.user.AddYuYueActivityTwo;
import com.veltevik.utils.Constants;
import com.veltevik.utils.EventConstants;
import com.veltevik.utils.ItemClickSupport;
import com.veltevik.utils.file.FileUtils;
import com.veltevik.utils.screen.ScreenUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.zyyoona7.popup.EasyPopup;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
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
 * The adapters send row and item taps back through OptListener, the pull-to-refresh view calls
 * onRefresh and onLoadMore, and onDataState switches the StateLayout between loading, empty,
 * error, content and no-network views.
 */
public class CustomerFragmentTwo extends BaseFragment implements OptListener, DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener {

    @BindView(R.id.customer_map)
    LinearLayout customerMap;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.scan)
    LinearLayout scan;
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
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.shixiao_customer)
    LinearLayout shixiaoCustomer;
    @BindView(R.id.tiyan_customer)
    LinearLayout tiyanCustomer;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.tv8)
    TextView tv8;
    /**
     * Holds the list rows and the page number that selectCustomerList sends. reset() is called
     * before every query that should start over (filter confirm, reset button, search button,
     * debounced typing, pull-to-refresh), but not by onLoadMore, which asks for the adapter's
     * current page instead.
     */
    private CustomerAdapter customerAdapter;
    private UserInfo userInfo;
    /**
     * Replaced by each selectCustomerList response, so it holds only the most recently received
     * page, not everything the adapter shows; search() filters only this list.
     */
    private List<Customer> customers = new ArrayList<>();
    /**
     * Scratch list that search() clears and refills with matches, then installs as the adapter's
     * data source.
     */
    private List<Customer> customersSearch = new ArrayList<>();

    /**
     * Updated on every edit of the search box and sent as the "keywords" parameter. Because the
     * field keeps its last value, later filter and paging requests also carry it.
     */
    private String keywords = "";
    /**
     * Built once in init and reused by every birthday tap; only its name and birthday text views
     * change between showings.
     */
    private EasyPopup easyPopup;
    private TextView tvName;
    private TextView tvBirthday;

    //跳转参数
    private String customerID = "";
    /**
     * customerID, customerName, balance and shopId are overwritten from the tapped row on each
     * list-item click, just before they are copied into the detail activity's extras.
     */
    private String customerName = "";
    private String balance = "";
    private String shopId = "";
    //跳转参数

    //搜索参数
    private String operation = "";
    /**
     * sort, like operation above and menstrualType below, is assigned only the empty string in
     * this class (here and in resetData), so the list request always sends these three empty.
     */
    private String sort = "";
    private String menstrualType = "";
    /**
     * Each filter keeps two strings: the display text (label plus head count) that goes onto its
     * button and is checked for emptiness before confirming, and the matching ...Value that
     * selectCustomerList actually sends. An empty pair means the filter is off.
     */
    private String customerType = "";//会员来源类型
    private String customerTypeValue = "";//会员来源类型
    private String expenseRecodeType = "";//进店类型
    private String expenseRecodeTypeValue = "";//进店类型
    private String payRecodeType = "";//消费类型
    private String payRecodeTypeValue = "";//消费类型
    private String remindType = "";//提醒
    private String remindTypeValue = "";//提醒
    private String customerLevelType = "";//会员类型
    private String customerLevelTypeValue = "";//会员类型
    private String customerLevel = "";//会员级别
    private String customerLevelValue = "";//会员级别
    private String experienceNumType = "";//进店操作
    private String experienceNumTypeValue = "";//进店操作
    /**
     * customerStatus and experienceStatus are sent unchanged with every list request; resetData
     * leaves them alone, and getSelectCustomerTotalNum sends the same 1 and 0 as literals.
     */
    private int customerStatus = 1;
    private int experienceStatus = 0;

    //经期相关参数
    private String menstrualStartDate = "";
    /**
     * The menstrual range is written only by the two DatePicker listeners in showDialogTwo, as
     * year-month-day with the month and day unpadded. It is never cleared, so the dates picked
     * last time count as filled when the dialog is opened again.
     */
    private String menstrualEndDate = "";

    /**
     * recyclerViewDialog2, imageView2 and dialogTwoAdapter are created only inside
     * createJingQiDialog, which displays jingQiBeans in a three-column grid.
     */
    private RecyclerView recyclerViewDialog2;
    private ImageView imageView2;
    private DialogTwoAdapter dialogTwoAdapter;
    private List<JingQiBean> jingQiBeans = new ArrayList<>();

    //跟进及客情相关
    private String customerIDTips = "";
    /**
     * customerNameTips is shown in the reminder dialog; together with customerIDTips it identifies
     * who submitTips, submitKeQing and the upload handler act on.
     */
    private String customerNameTips = "";
    /**
     * Kept in yyyy-MM-dd form by simpleDateFormat. It starts as today, is reset to today whenever
     * the reminder entry of the action menu is chosen, and submitTips sends it with " 00:00:00"
     * appended.
     */
    private String remindDate = "";
    /**
     * Mirrors the reminder text box through its TextWatcher; the OK button checks this field
     * rather than the EditText.
     */
    private String remark = "";
    /**
     * The single yyyy-MM-dd formatter used for remindDate in init, showOperator and setDate; all
     * of these run on the UI thread, which is why one shared instance is used for all of them.
     */
    private SimpleDateFormat simpleDateFormat;
    /**
     * The reminder dialog and the views below it are built once by showDialog, and later calls
     * reuse them.
     */
    private Dialog dialogTip;

    private LinearLayout linear_staff_name;
    private TextView tv_staff_name;
    private TextView tv_customer_name;
    private TextView tv_time;
    private LinearLayout linear_time;
    private EditText et_tips_remark;
    private TextView tv_ok;
    private ImageView imageViewTip;
    /**
     * Index of the row last passed to onOptClick. Every onOptClick call overwrites it, including
     * taps on filter-dialog items and photo slots, so customerMenstrualSet and the
     * customer_add_tail handler use whichever index arrived last.
     */
    private int position;
    //跟进及客情相关

    //客情相关
    private LocalPicAdapter localPicAdapter;
    /**
     * The customer-note dialog, built on first use by selectCustomerKeQing and only hidden
     * afterwards, so its text box and photo slots keep their state between openings.
     */
    private Dialog dialogKeQing;
    private RecyclerView recyclerViewPic;
    private EditText etkeqing;
    private LinearLayout linear_cancle_keqing;
    private LinearLayout linear_ok_keqing;
    /**
     * Note text. It is copied from the EditText only when OK is pressed with non-empty text, and
     * then read by submitKeQing or by the upload-success branch of handlerMeg.
     */
    private String keqing = "";
    /**
     * The three photo slots behind localPicAdapter. An empty localPath marks a free slot; a crop
     * result fills slot position3, and the delete button empties a slot again.
     */
    private List<LocalPicBean> localPicBeans = new ArrayList<>();
    /**
     * Rebuilt on each note confirmation from the non-empty slot paths; each one is turned into a
     * File and uploaded only if that file exists.
     */
    private List<String> localImages = new ArrayList<>();
    /**
     * Cleared on each note confirmation, then replaced by the list of uploaded paths carried in
     * the upload-success message.
     */
    private List<String> netImages = new ArrayList<>();
    /**
     * Holds the upload task most recently started by uploadImages or uploadVoice; the task is
     * given this fragment, and its result comes back as a message to handlerMeg.
     */
    private OssUploadFilesTask ossImageTask;
    private String voicePath = "";
    //客情相关

    //打电话相关参数
    private int operator = 1;
    /**
     * Phone number of the row whose call or SMS button was tapped; it is also copied to the
     * clipboard, and doSomething and dialogPhone build tel: and smsto: URIs from it.
     */
    private String call;
    //打电话相关参数

    //多选弹窗：
    private int type = 1;//1 会员来源类型；2 会员进店类型；3 会员消费类型；4 会员提醒类型；5 会员类型；6 会员级别；8 会员进店操作
    /**
     * Each filter dialog owns a group like this one: cancel and OK containers, a title, a
     * three-column recycler, the dialog itself, the list of dictionary entries from the server and
     * the adapter that shows them.
     */
    private LinearLayout linearJLeiXing;
    private TextView tv_title_contentLeiXing;
    private LinearLayout linear_ok_LeiXing;
    private RecyclerView recyclerLeiXing;
    private Dialog dialogLeiXing;
    /**
     * Replaced by each dictionary response. The adapter is bound to the list object that exists
     * when the dialog is built, and resetData clears the selection flags on whatever list this
     * field points to.
     */
    private List<DataDictionaryBean> dataDictionaryBeansLeiXing = new ArrayList<>();
    private DataDictionnaryAdapter dataDictionnaryAdapterLeiXing;

    private LinearLayout linearJinDian;
    private TextView tv_title_contentJinDian;
    private LinearLayout linear_ok_JinDian;
    private RecyclerView recyclerJinDian;
    private Dialog dialogJinDian;
    private List<DataDictionaryBean> dataDictionaryBeansJinDian = new ArrayList<>();
    private DataDictionnaryAdapter dataDictionnaryAdapterJinDian;

    private LinearLayout linearGrade;
    private TextView tv_title_contentGrade;
    private LinearLayout linear_ok_grade;
    private RecyclerView recyclerGrade;
    private Dialog dialogGrade;
    private List<DataDictionaryBean> dataDictionaryBeansGrade = new ArrayList<>();
    private DataDictionnaryAdapter dataDictionnaryAdapterGrade;

    private LinearLayout linearXiaoFei;
    private TextView tv_title_contentXiaoFei;
    private LinearLayout linear_ok_XiaoFei;
    private RecyclerView recyclerXiaoFei;
    private Dialog dialogXiaoFei;
    private List<DataDictionaryBean> dataDictionaryBeansXiaoFei = new ArrayList<>();
    private DataDictionnaryAdapter dataDictionnaryAdapterXiaoFei;

    private LinearLayout linear_tingxing;
    private TextView tv_title_contentTiXing;
    private LinearLayout linear_ok_tingxing;
    private RecyclerView recycler_tingxing;
    private Dialog dialogTingXing;
    private List<DataDictionaryBean> dataDictionaryBeansTingXing = new ArrayList<>();
    private DataDictionnaryAdapter dataDictionnaryAdapterTingXing;


    /**
     * Backs the type-5 filter (tv5, CUSTOMER_TYPE dictionary); the selection is stored in
     * customerLevelType and customerLevelTypeValue, not in customerType.
     */
    private List<DataDictionaryBean> dataDictionaryBeans = new ArrayList<>();
    private DataDictionnaryAdapter dataDictionnaryCustomerTypeAdapter;
    private LinearLayout linear_cancle_customer_type;
    private TextView tv_title_contentType;
    private LinearLayout linear_ok_customer_type;
    private RecyclerView recycler_customer_type;
    private Dialog dialogCustomerType;

    private LinearLayout linearJinDianQingKuang;
    private TextView tv_title_contentJinDianQingKuang;
    private LinearLayout linear_ok_JinDianQingKuang;
    private RecyclerView recyclerJinDianQingKuang;
    private Dialog dialogJinDianQingKuang;
    private List<DataDictionaryBean> dataDictionaryBeansJinDianQingKuang = new ArrayList<>();
    private DataDictionnaryAdapter dataDictionnaryAdapterJinDianQingKuang;

    //多选弹窗



    @Override
    public void init() {
        // Runs the one-time setup: reads the logged-in user that every request takes its shopId
        // and personnelId from, builds the birthday popup and the list adapter, wires row clicks
        // and debounced search, starts remindDate at today, and asks for the total head count. The
        // list itself is first loaded through loadData.
        userInfo = AppDroid.getInstance().getUserInfo();
        easyPopup = EasyPopup.create().setContentView(getActivity(), R.layout.layout_center_pop)
                .setAnimationStyle(R.style.BottomPopAnim)
                .setFocusAndOutsideEnable(true).apply();
        tvName = easyPopup.findViewById(R.id.tv_name);
        tvBirthday = easyPopup.findViewById(R.id.tv_birthday);
        // The retry action on the StateLayout's error and empty views reloads the current query
        // through loadData; the login action does nothing.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                loadData();
            }

            @Override
            public void loginClick() {

            }
        });
        // The pull-to-refresh wrapper is initialised on the recycler and swipe layout before the
        // adapter and listener are attached; the adapter is handed the wrapper so it can report
        // paging and data state.
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        customerAdapter = new CustomerAdapter(getActivity(), R.layout.fragment_customer_item_two, pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(customerAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        // A white progress background and three copies of the accent color make the refresh
        // spinner a single color.
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);

        // A whole-row tap copies four fields into the fragment, then opens the detail screen with
        // those fields, the row index and the Customer object itself. The object is cast to
        // Serializable, so it must implement that interface when put into the Intent.
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(
                new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                        customerID = customerAdapter.getDataSource().get(position).getCustomerId();
                        customerName = customerAdapter.getDataSource().get(position).getName();
                        shopId = customerAdapter.getDataSource().get(position).getShopId();
                        balance = customerAdapter.getDataSource().get(position).getBalance();

                        Intent intent = new Intent(getActivity(), CustomerActivityDetails.class);
                        intent.putExtra("customerID", customerID);
                        intent.putExtra("customerName", customerName);
                        intent.putExtra("balance", balance);
                        intent.putExtra("shopId", shopId);
                        intent.putExtra("position", position);
                        intent.putExtra("name", customerAdapter.getDataSource().get(position).getName());
                        intent.putExtra("phone", customerAdapter.getDataSource().get(position).getPhone());
                        intent.putExtra("customer", (Serializable) customerAdapter.getDataSource().get(position));
                        startActivity(intent);

                    }
                }
        );


        // Only afterTextChanged does work; the other two callbacks are required by TextWatcher and
        // stay empty.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removing the pending delayRun and posting it again restarts an 800 ms window, so
                // a burst of typing sends one request. For example, edits at 0, 300 and 600 ms
                // leave a single reload at 1400 ms, with keywords holding the text from the last
                // edit.
                if (delayRun != null) {
                    handler.removeCallbacks(delayRun);
                    keywords = etSearch.getText().toString();
                    //延迟800毫秒
                    handler.postDelayed(delayRun, 800);
                }
            }
        });

        // Builds the shared formatter and sets remindDate to today before any reminder dialog can
        // read it.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        final Date date = new Date(System.currentTimeMillis());
        remindDate = simpleDateFormat.format(date);
        // Sets tv1 to the member count; this request ignores the current filters.
        getSelectCustomerTotalNum();
    }

    /**
     * Local filter over the last loaded page: it keeps customers whose name or phone contains the
     * keyword as a substring and shows them. When customers is empty it returns without touching
     * the adapter, so the list on screen stays as it was.
     */
    private void search(String keyword) {
        if (customers != null && customers.size() > 0) {
            if (customersSearch != null && customersSearch.size() > 0) {
                customersSearch.clear();
            }
            for (int i = 0; i < customers.size(); i++) {
                if (customers.get(i).getName().contains(keyword) || customers.get(i).getPhone().contains(keyword)) {
                    customersSearch.add(customers.get(i));
                }
            }
            customerAdapter.setDataSource(customersSearch);
            customerAdapter.notifyDataSetChanged();
        }

    }


    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment; delayRun therefore touches the views on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Debounced search action: start over from the adapter's first state and reload with the
     * keywords captured when the last edit happened.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            customerAdapter.reset();
            loadData();
        }
    };


    /**
     * Shows the loading view, then sends the list request for the adapter's current page. Callers
     * that want page one call customerAdapter.reset() first.
     */
    @Override
    public void loadData() {
        stateLayout.showLoadingView();
        selectCustomerList();
    }

    /**
     * The count request always sends experienceStatus 0 and customerStatus 1 and no filter values.
     * onSuccess and onFail both write tv1 from the result, falling back to a zero count when the
     * result carries no bean.
     */
    private void getSelectCustomerTotalNum() {
        OkEntityRequest okEntityRequest = new OkEntityRequest(R.id.selectCustomerTotalNum, Constants.selectCustomerTotalNum, SelectCustomerTotalNumBean.class);
        okEntityRequest.addParams("shopId", userInfo.getShopId());
        okEntityRequest.addParams("personnelId", userInfo.getPersonnelId());
        okEntityRequest.addParams("experienceStatus", 0);
        okEntityRequest.addParams("customerStatus", 1);
        okEntityRequest.setHeader(true);
        requestOkhttpEntity(okEntityRequest);
    }


    /**
     * Sends every active filter as its ...Value string, together with keywords, the adapter's page
     * and a page size of 10. The response arrives under R.id.selectCustomerList and is handed to
     * the adapter in onSuccess or onFail.
     */
    private void selectCustomerList() {
        OkEntityListRequest entityListRequest = new OkEntityListRequest(R.id.selectCustomerList, Constants.selectCustomerList, Customer.class);
        entityListRequest.addParams("shopId", userInfo.getShopId());
        entityListRequest.addParams("personnelId", userInfo.getPersonnelId());
        entityListRequest.addParams("keywords", keywords);
        entityListRequest.addParams("page", customerAdapter.getPage());
        entityListRequest.addParams("pageSize", 10);
        entityListRequest.addParams("operation", operation);
        entityListRequest.addParams("sort", sort);
        entityListRequest.addParams("menstrualType", menstrualType);
        entityListRequest.addParams("experienceNumType", experienceNumTypeValue);
        entityListRequest.addParams("payRecodeType", payRecodeTypeValue);
        entityListRequest.addParams("expenseRecodeType", expenseRecodeTypeValue);
        entityListRequest.addParams("customerType", customerTypeValue);
        entityListRequest.addParams("remindType", remindTypeValue);
        entityListRequest.addParams("customerLevelType", customerLevelTypeValue);
        entityListRequest.addParams("customerLevel", customerLevelValue);
        entityListRequest.addParams("customerStatus", customerStatus);
        entityListRequest.addParams("experienceStatus", experienceStatus);
        entityListRequest.setHeader(true);
        requestOkhttpEntityList(entityListRequest);
    }


    /**
     * ButterKnife routes the header buttons here. Each filter button (tv1 to tv6, tv8) first
     * records its number in type, which onOptClick later uses to find the matching adapter.
     */
    @OnClick({R.id.customer_map, R.id.scan, R.id.linear_search, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8, R.id.tiyan_customer, R.id.shixiao_customer})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.customer_map:
                switchTo(getActivity(), CustomersMapActivity.class, false);
                break;
            case R.id.scan:
                // The scanner needs camera and storage access; operator 2 makes doSomething open
                // ScanActivityTwo once PermissionGen reports the grant.
                operator = 2;
                PermissionGen.needPermission(this,
                        100,
                        new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA}
                );
                break;

            // The search button skips the 800 ms delay and queries at once with the current
            // keywords, starting from the adapter's reset state.
            case R.id.linear_search:
                stateLayout.showLoadingView();
                customerAdapter.reset();
                selectCustomerList();
                break;

            // A filter button with no dialog yet asks the server for its options and lets
            // onSuccess build and show the dialog. onFail has no case for the dictionary ids, so
            // after a failed request the dialog stays null and the next tap asks again.
            case R.id.tv1:
                type = 1;
                if (dialogLeiXing == null) {
                    selectCustomerLeiXingList();
                } else {
                    if (!dialogLeiXing.isShowing()) {
                        dialogLeiXing.show();
                    }
                }
                break;
            // Button 2 works the same way for the EXPENSE_RECORD_TYPE dictionary, which is stored
            // in expenseRecodeType.
            case R.id.tv2:
                type = 2;
                if (dialogJinDian == null) {
                    selectCustomerJinDianList();
                } else {
                    if (!dialogJinDian.isShowing()) {
                        dialogJinDian.show();
                    }
                }
                break;
            // Button 3 covers the PAY_RECORD_TYPE dictionary, which is stored in payRecodeType.
            case R.id.tv3:
                type = 3;
                if (dialogXiaoFei == null) {
                    selectCustomerXiaoFeiList();
                } else {
                    if (!dialogXiaoFei.isShowing()) {
                        dialogXiaoFei.show();
                    }
                }
                break;
            // Button 4 covers the REMIND_TYPE dictionary, which is stored in remindType.
            case R.id.tv4:
                type = 4;
                if (dialogTingXing == null) {
                    selectCustomerTiXingList();
                } else {
                    if (!dialogTingXing.isShowing()) {
                        dialogTingXing.show();
                    }
                }
                break;
            // Button 5 covers the CUSTOMER_TYPE dictionary, which is stored in customerLevelType.
            case R.id.tv5:
                type = 5;
                if (dialogCustomerType == null) {
                    selectCustomerTypeList();
                } else {
                    if (!dialogCustomerType.isShowing()) {
                        dialogCustomerType.show();
                    }
                }
                break;
            // Button 6 covers the CUSTOMER_LEVEL dictionary, which is stored in customerLevel.
            case R.id.tv6:
                type = 6;
                if (dialogGrade == null) {
                    selectCustomerGradeList();
                } else {
                    if (!dialogGrade.isShowing()) {
                        dialogGrade.show();
                    }
                }
                break;
            case R.id.tv7://重置
                //请求筛选接口
                stateLayout.showLoadingView();
                // Order matters: resetData clears every filter and restores the button labels
                // except tv1, the adapter is reset to start over, the count request restores tv1's
                // text, and only then is the unfiltered list requested.
                resetData();
                customerAdapter.reset();
                getSelectCustomerTotalNum();
                selectCustomerList();
                break;
            // Button 8 covers the EXPENSE_NUM_TYPE dictionary, which is stored in
            // experienceNumType. Type 7 is never assigned, because tv7 is the reset button.
            case R.id.tv8:
                type = 8;
                if (dialogJinDianQingKuang == null) {
                    selectCustomerJInDianQingKuangList();
                } else {
                    if (!dialogJinDianQingKuang.isShowing()) {
                        dialogJinDianQingKuang.show();
                    }
                }
                break;
            case R.id.shixiao_customer:
                switchTo(getActivity(), ShiXiaoCustomerListActivity.class, false);
                break;
            case R.id.tiyan_customer:
                switchTo(getActivity(), TiYanKeActivity.class, false);
                break;
        }
    }


    /**
     * obj is always cast to an Integer index, whether it comes from a customer row, a
     * filter-dialog item or a photo slot, and it is stored in position before the switch.
     */
    @Override
    public void onOptClick(View view, Object obj) {
        position = (int) obj;
        switch (view.getId()) {
            case R.id.linear_message:
                // The reminder badge counts as set unless its color is null, empty, a single space
                // or the text "null"; only then does the tips screen open, with type 2 and the
                // row's remindType.
                String remindColor = customerAdapter.getDataSource().get(position).getRemindColor();
                if (remindColor != null && !remindColor.equals("") && !remindColor.equals(" ") && !remindColor.equals("null")) {
                    Customer data = customerAdapter.getDataSource().get(position);
                    Intent intent = new Intent(getActivity(), CustomerTipsActivity.class);
                    intent.putExtra("customerId", data.getCustomerId());
                    intent.putExtra("customerName", data.getName());
                    intent.putExtra("remindType", data.getRemindType());
                    intent.putExtra("type", 2);
                    startActivity(intent);
                }
                break;
            case R.id.linear_birthday:
                // The birthday popup uses the same four-way emptiness test on the row's birthday
                // color, then fills in the name and birthday and anchors itself to the tapped
                // badge view.
                String birthdayColor = customerAdapter.getDataSource().get(position).getBirthdayColor();
                if (birthdayColor != null && !birthdayColor.equals("") && !birthdayColor.equals(" ") && !birthdayColor.equals("null")) {
                    tvName.setText(customerAdapter.getDataSource().get(position).getName());
                    tvBirthday.setText(customerAdapter.getDataSource().get(position).getBirthday());
                    easyPopup.showAtAnchorView(view, 0, 1, 0, 0);
                }
                break;
            // Stores the row's customer id for the reminder and note flows before showing the
            // four-item action menu.
            case R.id.iv_genjin:
                customerIDTips = customerAdapter.getDataSource().get(position).getCustomerId();
                showOperator(position);
                break;
            // This R.id.tv3 arrives through the adapter callback from a row, not from the header
            // button of the same id. It opens the date-range dialog, and customerMenstrualSet
            // later reads the row from position.
            case R.id.tv3:
                showDialogTwo();
                break;
            // The number is copied to the clipboard before the emptiness check, so a customer
            // without a phone still leaves an empty string on the clipboard. Otherwise the
            // CALL_PHONE grant leads to the confirmation dialog through doSomething.
            case R.id.iv_phone:
                operator = 1;
                call = customerAdapter.getDataSource().get(position).getPhone();
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(call);
                if (!TextUtils.isEmpty(call)) {
                    PermissionGen.needPermission(this,
                            100,
                            new String[]{
                                    Manifest.permission.CALL_PHONE,}
                    );
                } else {
                    showToast("该顾客暂无电话信息");
                }
                break;
            // Same flow as the call button, but with SEND_SMS and operator 3, which ends in an SMS
            // compose screen addressed to the number.
            case R.id.iv_duanxin:
                operator = 3;
                call = customerAdapter.getDataSource().get(position).getPhone();
                ClipboardManager cmb1 = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb1.setText(call);
                if (!TextUtils.isEmpty(call)) {
                    PermissionGen.needPermission(this,
                            100,
                            new String[]{
                                    Manifest.permission.SEND_SMS,}
                    );
                } else {
                    showToast("该顾客暂无电话信息");
                }
                break;
            // Photo-slot tap. The slot index is saved in position3 so the crop result lands in the
            // same slot, and only an empty slot starts the permission and picture-choice flow;
            // tapping a filled slot does nothing.
            case R.id.imageView:
                position3 = (int) obj;
                if (TextUtils.isEmpty(localPicAdapter.getDataSource().get(position3).getLocalPath())) {
                    rxPermissionPic();
                }
                break;
            // Clears the slot's path so it counts as free again and is skipped when the note is
            // submitted.
            case R.id.tv_delete_pic:
                int deleteIndex = (int) obj;
                localPicAdapter.getDataSource().get(deleteIndex).setLocalPath("");
                localPicAdapter.notifyDataSetChanged();
                break;
            // Filter-dialog item tap. type picks the adapter. Tapping a selected item deselects it
            // and empties both filter strings. Tapping another item selects it, stores
            // "label（count人)" for the button and the item's value for the request, and the loop
            // then deselects every other index, which keeps each filter to a single choice.
            case R.id.tv:
                // For example, if item 0 is selected and item 2 (num 5) is tapped, item 2 becomes
                // selected, customerType becomes its label followed by "（5人)", and item 0 is
                // cleared; tapping item 2 again empties both strings.
                if (type == 1) {
                    if (dataDictionnaryAdapterLeiXing.getDataSource().get(position).isSelect()) {
                        dataDictionnaryAdapterLeiXing.getDataSource().get(position).setSelect(false);
                        customerType = "";
                        customerTypeValue = "";
                    } else {
                        dataDictionnaryAdapterLeiXing.getDataSource().get(position).setSelect(true);
                        customerType = dataDictionnaryAdapterLeiXing.getDataSource().get(position).getLabel() + "（" + dataDictionnaryAdapterLeiXing.getDataSource().get(position).getNum() + "人)";
                        customerTypeValue = dataDictionnaryAdapterLeiXing.getDataSource().get(position).getValue();
                    }
                    for (int i = 0; i < dataDictionnaryAdapterLeiXing.getDataSource().size(); i++) {
                        if (i != position) {
                            dataDictionnaryAdapterLeiXing.getDataSource().get(i).setSelect(false);
                        }
                    }
                    dataDictionnaryAdapterLeiXing.notifyDataSetChanged();
                } else if (type == 2) {
                    if (dataDictionnaryAdapterJinDian.getDataSource().get(position).isSelect()) {
                        dataDictionnaryAdapterJinDian.getDataSource().get(position).setSelect(false);
                        expenseRecodeType = "";
                        expenseRecodeTypeValue = "";
                    } else {
                        dataDictionnaryAdapterJinDian.getDataSource().get(position).setSelect(true);
                        expenseRecodeType = dataDictionnaryAdapterJinDian.getDataSource().get(position).getLabel() + "（" + dataDictionnaryAdapterJinDian.getDataSource().get(position).getNum() + "人)";
                        expenseRecodeTypeValue = dataDictionnaryAdapterJinDian.getDataSource().get(position).getValue();
                    }
                    for (int i = 0; i < dataDictionnaryAdapterJinDian.getDataSource().size(); i++) {
                        if (i != position) {
                            dataDictionnaryAdapterJinDian.getDataSource().get(i).setSelect(false);
                        }
                    }
                    dataDictionnaryAdapterJinDian.notifyDataSetChanged();
                } else if (type == 3) {
                    if (dataDictionnaryAdapterXiaoFei.getDataSource().get(position).isSelect()) {
                        dataDictionnaryAdapterXiaoFei.getDataSource().get(position).setSelect(false);
                        payRecodeType = "";
                        payRecodeTypeValue = "";
                    } else {
                        dataDictionnaryAdapterXiaoFei.getDataSource().get(position).setSelect(true);
                        payRecodeType = dataDictionnaryAdapterXiaoFei.getDataSource().get(position).getLabel() + "（" + dataDictionnaryAdapterXiaoFei.getDataSource().get(position).getNum() + "人)";
                        payRecodeTypeValue = dataDictionnaryAdapterXiaoFei.getDataSource().get(position).getValue();
                    }
                    for (int i = 0; i < dataDictionnaryAdapterXiaoFei.getDataSource().size(); i++) {
                        if (i != position) {
                            dataDictionnaryAdapterXiaoFei.getDataSource().get(i).setSelect(false);
                        }
                    }
                    dataDictionnaryAdapterXiaoFei.notifyDataSetChanged();
                } else if (type == 4) {
                    if (dataDictionnaryAdapterTingXing.getDataSource().get(position).isSelect()) {
                        dataDictionnaryAdapterTingXing.getDataSource().get(position).setSelect(false);
                        remindType = "";
                        remindTypeValue = "";
                    } else {
                        dataDictionnaryAdapterTingXing.getDataSource().get(position).setSelect(true);
                        remindType = dataDictionnaryAdapterTingXing.getDataSource().get(position).getLabel() + "（" + dataDictionnaryAdapterTingXing.getDataSource().get(position).getNum() + "人)";
                        remindTypeValue = dataDictionnaryAdapterTingXing.getDataSource().get(position).getValue();
                    }
                    for (int i = 0; i < dataDictionnaryAdapterTingXing.getDataSource().size(); i++) {
                        if (i != position) {
                            dataDictionnaryAdapterTingXing.getDataSource().get(i).setSelect(false);
                        }
                    }
                    dataDictionnaryAdapterTingXing.notifyDataSetChanged();
                } else if (type == 5) {
                    if (dataDictionnaryCustomerTypeAdapter.getDataSource().get(position).isSelect()) {
                        dataDictionnaryCustomerTypeAdapter.getDataSource().get(position).setSelect(false);
                        customerLevelType = "";
                        customerLevelTypeValue = "";
                    } else {
                        dataDictionnaryCustomerTypeAdapter.getDataSource().get(position).setSelect(true);
                        customerLevelType = dataDictionnaryCustomerTypeAdapter.getDataSource().get(position).getLabel() + "（" + dataDictionnaryCustomerTypeAdapter.getDataSource().get(position).getNum() + "人)";
                        customerLevelTypeValue = dataDictionnaryCustomerTypeAdapter.getDataSource().get(position).getValue();
                    }
                    for (int i = 0; i < dataDictionnaryCustomerTypeAdapter.getDataSource().size(); i++) {
                        if (i != position) {
                            dataDictionnaryCustomerTypeAdapter.getDataSource().get(i).setSelect(false);
                        }
                    }
                    dataDictionnaryCustomerTypeAdapter.notifyDataSetChanged();
                } else if (type == 6) {
                    if (dataDictionnaryAdapterGrade.getDataSource().get(position).isSelect()) {
                        dataDictionnaryAdapterGrade.getDataSource().get(position).setSelect(false);
                        customerLevel = "";
                        customerLevelValue = "";
                    } else {
                        dataDictionnaryAdapterGrade.getDataSource().get(position).setSelect(true);
                        customerLevel = dataDictionnaryAdapterGrade.getDataSource().get(position).getLabel() + "（" + dataDictionnaryAdapterGrade.getDataSource().get(position).getNum() + "人)";
                        customerLevelValue = dataDictionnaryAdapterGrade.getDataSource().get(position).getValue();
                    }
                    for (int i = 0; i < dataDictionnaryAdapterGrade.getDataSource().size(); i++) {
                        if (i != position) {
                            dataDictionnaryAdapterGrade.getDataSource().get(i).setSelect(false);
                        }
                    }
                    dataDictionnaryAdapterGrade.notifyDataSetChanged();
                } else if (type == 8) {
                    if (dataDictionnaryAdapterJinDianQingKuang.getDataSource().get(position).isSelect()) {
                        dataDictionnaryAdapterJinDianQingKuang.getDataSource().get(position).setSelect(false);
                        experienceNumType = "";
                        experienceNumTypeValue = "";
                    } else {
                        dataDictionnaryAdapterJinDianQingKuang.getDataSource().get(position).setSelect(true);
                        experienceNumType = dataDictionnaryAdapterJinDianQingKuang.getDataSource().get(position).getLabel() + "（" + dataDictionnaryAdapterJinDianQingKuang.getDataSource().get(position).getNum() + "人)";
                        experienceNumTypeValue = dataDictionnaryAdapterJinDianQingKuang.getDataSource().get(position).getValue();
                    }
                    for (int i = 0; i < dataDictionnaryAdapterJinDianQingKuang.getDataSource().size(); i++) {
                        if (i != position) {
                            dataDictionnaryAdapterJinDianQingKuang.getDataSource().get(i).setSelect(false);
                        }
                    }
                    dataDictionnaryAdapterJinDianQingKuang.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Handles messages from other screens and from the upload task. The two remark updates change
     * the Customer object in the adapter's list but do not call notify, so the row shows the new
     * remark the next time it is bound.
     */
    @Override
    public void handlerMeg(final MsgBean msgBean) {
        super.handlerMeg(msgBean);
        if (msgBean.getFlag() == EventConstants.add_jichu_xinxi) {
            // add_jichu_xinxi carries its own row index in the message object and the new remark
            // in objectTwo.
            int position = (int) msgBean.getObject();
            String remark = msgBean.getObjectTwo();
            customerAdapter.getDataSource().get(position).setRemark(remark);
        } else if (msgBean.getFlag() == EventConstants.customer_add_tail) {
            // customer_add_tail carries only the remark and writes it to the row at the shared
            // position field, the index of the last onOptClick.
            String remark = (String) msgBean.getObject();
            customerAdapter.getDataSource().get(position).setRemark(remark);
        } else if (msgBean.getFlag() == EventConstants.upload_images_sucess4) {
            // The message carries the uploaded paths. Each path is wrapped as a LocalPicSubmitBean
            // and sent as fileList, together with the note text in keqing, for customerIDTips.
            netImages = (List<String>) msgBean.getObject();
            List<LocalPicSubmitBean> localPicSubmitBeans = new ArrayList<>();
            for (int i = 0; i < netImages.size(); i++) {
                LocalPicSubmitBean localPicSubmitBean = new LocalPicSubmitBean();
                localPicSubmitBean.setFilePath(netImages.get(i));
                localPicSubmitBeans.add(localPicSubmitBean);
            }
            // The progress indicator shown before the upload stays up until this save request's
            // result reaches the saveCustomerRemark case in onSuccess or onFail.
            OkSimpleRequest okSimpleRequest = new OkSimpleRequest(R.id.saveCustomerRemark, Constants.saveCustomerRemark);
            okSimpleRequest.addParams("customerId", customerIDTips);
            okSimpleRequest.addParams("shopId", userInfo.getShopId());
            okSimpleRequest.addParams("personnelId", userInfo.getPersonnelId());
            okSimpleRequest.addParams("remark", keqing);
            okSimpleRequest.addParams("fileList", localPicSubmitBeans);
            okSimpleRequest.setHeader(true);
            requestOkhttpSimple(okSimpleRequest);
        } else if (msgBean.getFlag() == EventConstants.upload_images_sucess4) {
            List<String> path = (List<String>) msgBean.getObject();
            if (path != null && path.size() > 0) {
                voicePath = path.get(0);
            }
        }
    }

    /**
     * Results are routed by the R.id each request was created with. For each dictionary, the
     * response list replaces the stored list and then the matching builder creates or re-shows
     * that filter's dialog.
     */
    @Override
    protected void onSuccess(int id, InfoResult result) {
        switch (id) {
            case R.id.dataDictionaryGrade:
                dataDictionaryBeansGrade = (List<DataDictionaryBean>) result.getT();
                selectCustomerGrade();
                break;
            case R.id.selectCustomerTotalNum:
                // The total-count bean sets tv1's text; a missing bean shows a zero count.
                SelectCustomerTotalNumBean selectCustomerTotalNumBean = (SelectCustomerTotalNumBean) result.getT();
                if (selectCustomerTotalNumBean != null) {
                    tv1.setText("会员" + selectCustomerTotalNumBean.getTotalNum() + "人");
                } else {
                    tv1.setText("会员0人");
                }
                break;
            // Stops the pull spinner if it is running and hands the page and the whole result to
            // the adapter, which reports list state back through onDataState. customers is
            // replaced by this page.
            case R.id.selectCustomerList:
                stateLayout.showContentView();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                customers = (List<Customer>) result.getT();
                customerAdapter.addDataSource(customers, result);
                break;
            case R.id.saveCustomerRemark:
                hideProgress();
                showToast(result.getDesc());
                break;
            // A reminder or menstrual-date save shows the server's message, then reloads the list
            // from its reset state so the rows are fetched again after the change.
            case R.id.addCustomerRemind:
            case R.id.customerMenstrualSet:
                hideProgress();
                showToast(result.getDesc());
                customerAdapter.reset();
                loadData();
                break;
            case R.id.dataDictionary_customer_qingkuang:
                dataDictionaryBeansJinDianQingKuang = (List<DataDictionaryBean>) result.getT();
                selectCustomerJinDianQingKuang();
                break;
            case R.id.dataDictionary_customer_type:
                dataDictionaryBeans = (List<DataDictionaryBean>) result.getT();
                selectCustomerType();
                break;
            case R.id.dataDictionary_customer_tixing:
                dataDictionaryBeansTingXing = (List<DataDictionaryBean>) result.getT();
                selectCustomerTingXing();
                break;
            case R.id.dataDictionary_customer_xiaofei:
                dataDictionaryBeansXiaoFei = (List<DataDictionaryBean>) result.getT();
                selectCustomerXiaoFei();
                break;
            case R.id.dataDictionary_customer_jindian:
                dataDictionaryBeansJinDian = (List<DataDictionaryBean>) result.getT();
                selectCustomerJinDian();
                break;
            case R.id.dataDictionary_customer_leixing:
                dataDictionaryBeansLeiXing = (List<DataDictionaryBean>) result.getT();
                selectCustomerLeiXing();
                break;
        }
    }

    /**
     * Failure routing. The list and count failures run the same steps as success, so the adapter
     * and tv1 still receive whatever the failed result carries. Note and reminder failures hide
     * the progress indicator and show the server's message.
     */
    @Override
    protected void onFail(int id, InfoResult result) {
        switch (id) {
            case R.id.getcustomer:
                swipeRefreshLayout.setRefreshing(false);
                showToast(result.getDesc());
                break;
            case R.id.saveCustomerRemark:
                hideProgress();
                showToast(result.getDesc());
                break;
            case R.id.selectCustomerTotalNum:
                SelectCustomerTotalNumBean selectCustomerTotalNumBean = (SelectCustomerTotalNumBean) result.getT();
                if (selectCustomerTotalNumBean != null) {
                    tv1.setText("会员" + selectCustomerTotalNumBean.getTotalNum() + "人");
                } else {
                    tv1.setText("会员0人");
                }
                break;
            case R.id.selectCustomerList:
                stateLayout.showContentView();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                customers = (List<Customer>) result.getT();
                customerAdapter.addDataSource(customers, result);
                break;
            case R.id.addCustomerRemind:
                hideProgress();
                showToast(result.getDesc());
                break;
        }
    }

    /**
     * Created and shown only by createJingQiDialog on its first call.
     */
    private Dialog dialog2;

    /**
     * Builds the bottom sheet once, full screen width, with a close icon, and shows it in that
     * first call. Later calls return the same dialog without showing it.
     */
    private Dialog createJingQiDialog() {
        if (dialog2 == null) {
            dialog2 = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog2, null);
            imageView2 = view.findViewById(R.id.image2);
            recyclerViewDialog2 = view.findViewById(R.id.recycler2);

            GridLayoutManager linearLayoutManager2 = new GridLayoutManager(getActivity(), 3);
            recyclerViewDialog2.setLayoutManager(linearLayoutManager2);
            dialogTwoAdapter = new DialogTwoAdapter(getActivity(), jingQiBeans, R.layout.dialog_one_item2, this);

            recyclerViewDialog2.setAdapter(dialogTwoAdapter);

            imageView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog2.isShowing()) {
                        dialog2.dismiss();
                    }
                }
            });

            dialog2.setContentView(view);

            Window dialogWindow2 = dialog2.getWindow();
            WindowManager.LayoutParams lp = dialogWindow2.getAttributes();
            dialogWindow2.setGravity(Gravity.BOTTOM);
            Rect frame = new Rect();
            dialogWindow2.getDecorView().getWindowVisibleDisplayFrame(frame);
            lp.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow2.setAttributes(lp);
            dialog2.show();
        }
        return dialog2;
    }

    /**
     * List state codes from the adapter: 1 no network, 2 empty, 3 error and 4 content. Any other
     * code leaves the StateLayout unchanged.
     */
    @Override
    public void onDataState(int dataState) {
        switch (dataState) {
            case 2:
                stateLayout.showEmptyView();
                break;
            case 3:
                stateLayout.showErrorView();
                break;
            case 4:
                stateLayout.showContentView();
                break;
            case 1:
                stateLayout.showNoNetworkView();
                break;
        }
    }

    /**
     * dialog3 is the camera-or-gallery chooser built by showDialog3; linear_camera and linear_pic
     * are its two choices.
     */
    private Dialog dialog3;
    private LinearLayout linear_camera;
    private LinearLayout linear_pic;
    /**
     * The camera writes to these URIs through EXTRA_OUTPUT and returns no image data, so
     * onActivityResult crops from whichever one camera() stored.
     */
    private Uri mProviderUri;
    private Uri mUri;

    private String pathPhoto = "";
    /**
     * Path of the last successful crop; it is set to empty when the crop activity reports an
     * error.
     */
    private String pathCrop = "";
    /**
     * Index of the photo slot that started the current pick; the crop result is written into this
     * slot.
     */
    private int position3;

    /**
     * PermissionGen calls this for request code 100 once the requested permissions are granted.
     * Call, scan and SMS all use that code, and operator tells them apart.
     */
    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        if (operator == 1) {
            dialogPhone();//弹出拨打电话确认框
        } else if (operator == 2) {
            switchTo(getActivity(), ScanActivityTwo.class, false);
        } else if (operator == 3) {
            // An smsto: URI sent with ACTION_SENDTO opens a messaging app addressed to the number,
            // with no message body.
            String smsto = "smsto:" + call;
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SENDTO);
            sendIntent.addCategory(Intent.CATEGORY_DEFAULT);
            sendIntent.setData(Uri.parse(smsto));
            startActivity(sendIntent);
        }
    }

    /**
     * ACTION_CALL dials at once instead of showing the dialer, which is why a confirmation step
     * comes first and why CALL_PHONE is requested beforehand.
     */
    private void dialogPhone() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("确认呼叫？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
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
     * Date-range dialog for the row at position. Both labels start with today's date, adding 1
     * because Calendar months count from zero. The start picker is moved to day 1 before its
     * listener is attached, so that move does not fill menstrualStartDate; each picker must be
     * changed by the user.
     */
    private void showDialogTwo() {
        View view = LayoutInflater.from(getActivity()).inflate(
                R.layout.dialog_date, null);
        DatePicker startTime = (DatePicker) view.findViewById(R.id.st);
        DatePicker endTime = (DatePicker) view.findViewById(R.id.et);

        TextView tv1 = (TextView) view.findViewById(R.id.tv1);
        TextView tv2 = (TextView) view.findViewById(R.id.tv2);

        Calendar calendar = Calendar.getInstance();
        int i = calendar.get(Calendar.MONTH) + 1;
        tv1.setText("开始时间(" + calendar.get(Calendar.YEAR) + "-" + i + "-" + calendar.get(Calendar.DAY_OF_MONTH) + ")");
        tv2.setText("结束时间(" + calendar.get(Calendar.YEAR) + "-" + i + "-" + calendar.get(Calendar.DAY_OF_MONTH) + ")");
        startTime.updateDate(startTime.getYear(), startTime.getMonth(), 1);
        AlertDialog.Builder builder2 = new AlertDialog.Builder(getActivity());
        builder2.setTitle("选择时间");
        builder2.setView(view);

        // Each listener rebuilds its date string from the picker, for example month index 2 and
        // day 5 give "-3-5" after the year, and shows it in the label.
        startTime.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                int i = startTime.getMonth() + 1;
                menstrualStartDate = startTime.getYear() + "-" + i + "-" + startTime.getDayOfMonth();
                tv1.setText("开始时间(" + menstrualStartDate + ")");
            }
        });
        endTime.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                int i = endTime.getMonth() + 1;
                menstrualEndDate = endTime.getYear() + "-" + i + "-" + endTime.getDayOfMonth();
                tv2.setText("结束时间(" + menstrualEndDate + ")");
            }
        });
        builder2.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dates that are empty or a single space count as missing. Only when both are
                // present does a progress indicator appear and the request go out; it returns
                // under R.id.customerMenstrualSet.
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
        builder2.setNegativeButton("取消", null);
        AlertDialog dialog = builder2.create();
        dialog.show();
        // The pickers contain editable fields, and SOFT_INPUT_STATE_HIDDEN keeps the keyboard from
        // opening when the dialog appears.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }


    private void customerMenstrualSet() {
        OkSimpleRequest okSimpleRequest = new OkSimpleRequest(R.id.customerMenstrualSet, Constants.customerMenstrualSet);
        // Sends the customer and shop of the row at position, so this index must still point to
        // the row whose button opened the dialog.
        okSimpleRequest.addParams("customerId", customerAdapter.getDataSource().get(position).getCustomerId());
        okSimpleRequest.addParams("shopId", customerAdapter.getDataSource().get(position).getShopId());
        // The unpadded y-M-d strings are parsed with " 00:00:00" appended and formatted back,
        // giving zero-padded values: "-3-5" in the middle becomes "-03-05 00:00:00".
        okSimpleRequest.addParams("menstrualStartDate", dateToStrLong(strToDate(menstrualStartDate + " 00:00:00")));
        okSimpleRequest.addParams("menstrualEndDate", dateToStrLong(strToDate(menstrualEndDate + " 00:00:00")));
        okSimpleRequest.setHeader(true);
        requestOkhttpSimple(okSimpleRequest);
    }

    /**
     * 将Date类型转换为字符串
     */
    public String dateToStrLong(Date dateDate) {
        // A new formatter is built on every call. Passing null, which strToDate returns when
        // parsing fails, makes format throw a NullPointerException.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = formatter.format(dateDate);
        return dateString;
    }

    /**
     * 将yyyy-MM-dd HH:mm:ss格式字符串转换为时间
     */
    public Date strToDate(String strDate) {
        // Parsing with a ParsePosition returns null instead of throwing on bad input and ignores
        // trailing text; numeric fields separated by "-" also accept one-digit months and days.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = formatter.parse(strDate, pos);
        return strtodate;
    }


    /**
     * Action menu for one row, with items 0 to 3: reminder, appointment, follow-up and note. The
     * index is captured as a final parameter here, separate from the position field.
     */
    public void showOperator(final int position) {

        new MaterialDialog.Builder(getActivity())
                .title("类型选择")
                .items(new String[]{"添加提醒", "添加预约", "添加跟进", "添加客情"})
                .itemsColor(ContextCompat.getColor(getContext(), R.color.staying))//字体颜色
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    }
                })
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        if (which == 0) {
                            customerIDTips = customerAdapter.getDataSource().get(position).getCustomerId();
                            customerNameTips = customerAdapter.getDataSource().get(position).getName();
                            // The reminder flow starts from today's date and an empty text each
                            // time, and showDialog copies these into the reused dialog.
                            final Date date = new Date(System.currentTimeMillis());
                            remindDate = simpleDateFormat.format(date);
                            remark = "";
                            showDialog();
                        } else if (which == 1) {
                            String customerId = customerAdapter.getDataSource().get(position).getCustomerId();
                            String customerName = customerAdapter.getDataSource().get(position).getName();
                            Intent intent = new Intent(getActivity(), AddYuYueActivityTwo.class);
                            intent.putExtra("customerId", customerId);
                            intent.putExtra("customerName", customerName);
                            startActivity(intent);
                        } else if (which == 2) {
                            // The follow-up screen receives the current remark; its result comes
                            // back as a customer_add_tail message handled in handlerMeg.
                            Customer customer = customerAdapter.getDataSource().get(position);
                            Intent intent = new Intent(getActivity(), AddCustomerTailRecordTwo.class);
                            intent.putExtra("customerId", customer.getCustomerId());
                            intent.putExtra("remark", customer.getRemark());
                            startActivity(intent);
                        } else if (which == 3) {
                            // The note text is cleared before the dialog opens, but its photo
                            // slots are not, so paths picked for an earlier note stay in their
                            // slots.
                            keqing = "";
                            selectCustomerKeQing();
                        }
                    }
                })
                .negativeText("取消")
                .negativeColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                .show();
    }


    /**
     * Builds the note dialog once, with three empty photo slots shown in a three-column grid.
     * Later calls only refresh the text from keqing and show the dialog again.
     */
    private void selectCustomerKeQing() {
        if (dialogKeQing == null) {
            dialogKeQing = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_keqing, null);
            linear_cancle_keqing = view.findViewById(R.id.linear_cancle);
            recyclerViewPic = view.findViewById(R.id.recyclerview_pic);
            etkeqing = view.findViewById(R.id.et);
            for (int i = 0; i < 3; i++) {
                LocalPicBean localPicBean = new LocalPicBean();
                localPicBean.setLocalPath("");
                localPicBeans.add(localPicBean);
            }
            localPicAdapter = new LocalPicAdapter(getActivity(), localPicBeans, R.layout.item_local_pic, this);
            GridLayoutManager linearLayoutManager3 = new GridLayoutManager(getActivity(), 3);
            recyclerViewPic.setLayoutManager(linearLayoutManager3);
            recyclerViewPic.setAdapter(localPicAdapter);

            etkeqing.setText(keqing);
            linear_ok_keqing = view.findViewById(R.id.linear_ok);
            linear_cancle_keqing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogKeQing.isShowing()) {
                        dialogKeQing.dismiss();
                    }
                }
            });

            linear_ok_keqing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // OK needs non-empty text. It then stores the text, hides the dialog, gathers
                    // the non-empty slot paths, and either uploads the files (the save then
                    // happens in handlerMeg) or saves the text alone.
                    if (TextUtils.isEmpty(etkeqing.getText().toString())) {
                        showToast("请输入客情");
                    } else {
                        keqing = etkeqing.getText().toString();
                        if (dialogKeQing.isShowing()) {
                            dialogKeQing.dismiss();
                        }
                        if (localImages != null && localImages.size() > 0) {
                            localImages.clear();
                        }
                        if (netImages != null && netImages.size() > 0) {
                            netImages.clear();
                        }
                        for (int i = 0; i < localPicAdapter.getDataSource().size(); i++) {
                            if (!TextUtils.isEmpty(localPicAdapter.getDataSource().get(i).getLocalPath())) {
                                localImages.add(localPicAdapter.getDataSource().get(i).getLocalPath());
                            }
                        }
                        if (localImages != null && localImages.size() > 0) {
                            List<File> ossImages = new ArrayList<>();
                            for (int i = 0; i < localImages.size(); i++) {
                                File file = new File(localImages.get(i));
                                // Paths whose files no longer exist are skipped, so only files
                                // present on disk are passed to uploadImages.
                                if (file.exists()) {
                                    ossImages.add(file);
                                }
                            }
                            showProgress("正在提交...");
                            uploadImages(ossImages);
                        } else {
                            submitKeQing();
                        }
                    }
                }
            });
            dialogKeQing.setContentView(view);

            Window dialogWindow2 = dialogKeQing.getWindow();
            WindowManager.LayoutParams lp = dialogWindow2.getAttributes();
            dialogWindow2.setGravity(Gravity.BOTTOM);
            Rect frame = new Rect();
            dialogWindow2.getDecorView().getWindowVisibleDisplayFrame(frame);
            lp.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow2.setAttributes(lp);
            dialogKeQing.show();
            // The dialog cannot be closed by back or an outside tap; only its cancel and OK
            // controls close it.
            dialogKeQing.setCanceledOnTouchOutside(false);
            dialogKeQing.setCancelable(false);
        } else {
            etkeqing.setText(keqing);
            if (!dialogKeQing.isShowing()) {
                dialogKeQing.show();
            }
        }
    }

    /**
     * Builds the reminder dialog once, anchored at the top and full width. On later calls, if the
     * dialog is hidden, it refreshes the name, date and text from the fields and shows it.
     */
    private void showDialog() {
        if (dialogTip == null) {
            dialogTip = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_tip_add, null);
            imageViewTip = view.findViewById(R.id.image2);
            tv_ok = view.findViewById(R.id.tv_ok);
            tv_staff_name = view.findViewById(R.id.tv_staff_name);
            tv_customer_name = view.findViewById(R.id.tv_customer_name);
            tv_time = view.findViewById(R.id.tv_time);
            linear_staff_name = view.findViewById(R.id.linear_staff_name);
            linear_time = view.findViewById(R.id.linear_time);
            et_tips_remark = view.findViewById(R.id.et_tips_remark);
            tv_time.setText(remindDate);
            tv_customer_name.setText(customerNameTips);
            et_tips_remark.setText(remark);
            // Tapping the date row opens a system date picker, which writes remindDate and this
            // dialog's date label.
            linear_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setDate();
                }
            });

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
                    // The check reads the remark field kept in step by the watcher below; a
                    // non-empty remark hides the dialog and sends the reminder.
                    if (TextUtils.isEmpty(remark)) {
                        showToast("请输入提醒");
                    } else {
                        if (dialogTip.isShowing()) {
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
                    String keyword = s.toString();
                    // Clearing the text also clears the remark, so the OK check above then
                    // asks for a reminder.
                    if (!TextUtils.isEmpty(keyword)) {
                        remark = s.toString();
                    } else {
                        remark = "";
                    }

                }
            });


            dialogTip.setContentView(view);

            Window dialogWindow = dialogTip.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.TOP);
            Rect frame = new Rect();
            dialogWindow.getDecorView().getWindowVisibleDisplayFrame(frame);
            lp.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(lp);
            dialogTip.show();
        } else {
            // If the dialog is already showing, its fields are left as they are.
            if (!dialogTip.isShowing()) {
                et_tips_remark.setText(remark);
                tv_time.setText(remindDate);
                tv_customer_name.setText(customerNameTips);
                dialogTip.show();
            }
        }

    }

    /**
     * Saves note text without files. The photo path instead goes through upload and then sends the
     * same endpoint with a fileList.
     */
    private void submitKeQing() {
        showProgress("正在提交...");
        OkSimpleRequest okSimpleRequest = new OkSimpleRequest(R.id.saveCustomerRemark, Constants.saveCustomerRemark);
        okSimpleRequest.addParams("customerId", customerIDTips);
        okSimpleRequest.addParams("shopId", userInfo.getShopId());
        okSimpleRequest.addParams("personnelId", userInfo.getPersonnelId());
        okSimpleRequest.addParams("remark", keqing);
        okSimpleRequest.setHeader(true);
        requestOkhttpSimple(okSimpleRequest);
    }


    /**
     * Sends the reminder for customerIDTips with remindDate as midnight of the chosen day, for
     * example "yyyy-MM-dd 00:00:00"; the result reaches the addCustomerRemind case.
     */
    private void submitTips() {
        showProgress("正在提交...");
        OkSimpleRequest okSimpleRequest = new OkSimpleRequest(R.id.addCustomerRemind, Constants.addCustomerRemind);
        okSimpleRequest.addParams("customerId", customerIDTips);
        okSimpleRequest.addParams("shopId", userInfo.getShopId());
        okSimpleRequest.addParams("personnelId", userInfo.getPersonnelId());
        okSimpleRequest.addParams("remark", remark);
        okSimpleRequest.addParams("remindDate", remindDate + " 00:00:00");
        okSimpleRequest.setHeader(true);
        requestOkhttpSimple(okSimpleRequest);
    }

    /**
     * The picker always opens on today rather than on the current remindDate. The chosen year,
     * zero-based month and day go into the same Calendar, which is then formatted with the shared
     * yyyy-MM-dd formatter.
     */
    private void setDate() {
        //设置当前时间
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                //把选中的日期赋给日历
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, month);
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                //通过SimpleDateFormat格式化日期
                remindDate = simpleDateFormat.format(c.getTime());
                tv_time.setText(remindDate);
            }
        }, year, month, day);
        //显示当前选择器
        dialog.show();
    }

    /**
     * Unlike the other filters, the source-type options come from customerTypeList, sent with
     * experienceStatus 0, rather than from the dataDictionary endpoint with a type key.
     */
    private void selectCustomerLeiXingList() {
        OkEntityListRequest okEntityListRequest = new OkEntityListRequest(R.id.dataDictionary_customer_leixing,
                Constants.customerTypeList, DataDictionaryBean.class);
        okEntityListRequest.addParams("shopId", userInfo.getShopId());
        okEntityListRequest.addParams("personnelId", userInfo.getPersonnelId());
        okEntityListRequest.addParams("experienceStatus", 0);
        okEntityListRequest.setHeader(true);
        requestOkhttpEntityList(okEntityListRequest);
    }

    /**
     * Options for the type-8 filter, using dictionary type EXPENSE_NUM_TYPE.
     */
    private void selectCustomerJInDianQingKuangList() {
        OkEntityListRequest okEntityListRequest = new OkEntityListRequest(R.id.dataDictionary_customer_qingkuang,
                Constants.dataDictionary, DataDictionaryBean.class);
        okEntityListRequest.addParams("shopId", userInfo.getShopId());
        okEntityListRequest.addParams("personnelId", userInfo.getPersonnelId());
        okEntityListRequest.addParams("type", "EXPENSE_NUM_TYPE");
        okEntityListRequest.setHeader(true);
        requestOkhttpEntityList(okEntityListRequest);
    }

    /**
     * Builds the dialog when none exists or when the options list is empty, so an empty response
     * builds a new dialog each time it arrives. Cancel only hides the dialog, so the selection
     * stays. OK needs a selection, puts its label on tv1, and reloads from the reset state.
     */
    private void selectCustomerLeiXing() {
        if (dialogLeiXing == null || dataDictionaryBeansLeiXing.size() == 0) {
            dialogLeiXing = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_zidian, null);
            linearJLeiXing = view.findViewById(R.id.linear_cancle);
            tv_title_contentLeiXing = view.findViewById(R.id.tv_title_content);
            linear_ok_LeiXing = view.findViewById(R.id.linear_ok);
            recyclerLeiXing = view.findViewById(R.id.recycler);
            tv_title_contentLeiXing.setText("会员来源类型");

            dataDictionnaryAdapterLeiXing = new DataDictionnaryAdapter(getActivity(), dataDictionaryBeansLeiXing, R.layout.item_dialog_one, this);
            recyclerLeiXing.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            recyclerLeiXing.setAdapter(dataDictionnaryAdapterLeiXing);
            linearJLeiXing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogLeiXing.isShowing()) {
                        dialogLeiXing.dismiss();
                    }
                }
            });
            linear_ok_LeiXing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(customerType)) {
                        showToast("请选择会员来源类型");
                    } else {
                        // The label replaces the member count on tv1. resetData does not restore
                        // it; the count request made by the reset button does.
                        tv1.setText(customerType);
                        dialogLeiXing.dismiss();
                        customerAdapter.reset();
                        loadData();
                    }
                }
            });
            dialogLeiXing.setContentView(view);

            Window dialogWindow = dialogLeiXing.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM);
            Rect frame = new Rect();
            dialogWindow.getDecorView().getWindowVisibleDisplayFrame(frame);
            lp.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(lp);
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
     * Options for the type-2 filter, using dictionary type EXPENSE_RECORD_TYPE.
     */
    private void selectCustomerJinDianList() {
        OkEntityListRequest okEntityListRequest = new OkEntityListRequest(R.id.dataDictionary_customer_jindian,
                Constants.dataDictionary, DataDictionaryBean.class);
        okEntityListRequest.addParams("type", "EXPENSE_RECORD_TYPE");
        okEntityListRequest.addParams("shopId", userInfo.getShopId());
        okEntityListRequest.addParams("personnelId", userInfo.getPersonnelId());
        okEntityListRequest.setHeader(true);
        requestOkhttpEntityList(okEntityListRequest);
    }

    /**
     * Same build-once and confirm rules as the source-type dialog; OK writes expenseRecodeType
     * onto tv2 and reloads.
     */
    private void selectCustomerJinDian() {
        if (dialogJinDian == null || dataDictionaryBeansJinDian.size() == 0) {
            dialogJinDian = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_zidian, null);
            linearJinDian = view.findViewById(R.id.linear_cancle);
            tv_title_contentJinDian = view.findViewById(R.id.tv_title_content);
            linear_ok_JinDian = view.findViewById(R.id.linear_ok);
            recyclerJinDian = view.findViewById(R.id.recycler);
            tv_title_contentJinDian.setText("会员进店类型");

            dataDictionnaryAdapterJinDian = new DataDictionnaryAdapter(getActivity(), dataDictionaryBeansJinDian, R.layout.item_dialog_one, this);
            recyclerJinDian.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            recyclerJinDian.setAdapter(dataDictionnaryAdapterJinDian);
            linearJinDian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogJinDian.isShowing()) {
                        dialogJinDian.dismiss();
                    }
                }
            });
            linear_ok_JinDian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(expenseRecodeType)) {
                        showToast("请选择会员进店类型");
                    } else {
                        tv2.setText(expenseRecodeType);
                        dialogJinDian.dismiss();
                        customerAdapter.reset();
                        loadData();
                    }
                }
            });
            dialogJinDian.setContentView(view);

            Window dialogWindow = dialogJinDian.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM);
            Rect frame = new Rect();
            dialogWindow.getDecorView().getWindowVisibleDisplayFrame(frame);
            lp.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(lp);
            dialogJinDian.setCanceledOnTouchOutside(false);
            dialogJinDian.setCancelable(false);
            dialogJinDian.show();
        } else {
            if (!dialogJinDian.isShowing()) {
                dialogJinDian.show();
            }
        }
    }

    /**
     * Options for the type-6 filter, using dictionary type CUSTOMER_LEVEL.
     */
    private void selectCustomerGradeList() {
        OkEntityListRequest okEntityListRequest = new OkEntityListRequest(R.id.dataDictionaryGrade,
                Constants.dataDictionary, DataDictionaryBean.class);
        okEntityListRequest.addParams("type", "CUSTOMER_LEVEL");
        okEntityListRequest.addParams("shopId", userInfo.getShopId());
        okEntityListRequest.addParams("personnelId", userInfo.getPersonnelId());
        okEntityListRequest.setHeader(true);
        requestOkhttpEntityList(okEntityListRequest);
    }

    /**
     * Same build-once and confirm rules; OK writes customerLevel onto tv6 and reloads.
     */
    private void selectCustomerGrade() {
        if (dialogGrade == null || dataDictionaryBeansGrade.size() == 0) {
            dialogGrade = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_zidian, null);
            linearGrade = view.findViewById(R.id.linear_cancle);
            linear_ok_grade = view.findViewById(R.id.linear_ok);
            recyclerGrade = view.findViewById(R.id.recycler);
            tv_title_contentGrade = view.findViewById(R.id.tv_title_content);
            tv_title_contentGrade.setText("会员级别");

            dataDictionnaryAdapterGrade = new DataDictionnaryAdapter(getActivity(), dataDictionaryBeansGrade, R.layout.item_dialog_one, this);
            recyclerGrade.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            recyclerGrade.setAdapter(dataDictionnaryAdapterGrade);
            linearGrade.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogGrade.isShowing()) {
                        dialogGrade.dismiss();
                    }
                }
            });
            linear_ok_grade.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(customerLevel)) {
                        showToast("请选择会员级别");
                    } else {
                        tv6.setText(customerLevel);
                        dialogGrade.dismiss();
                        customerAdapter.reset();
                        loadData();
                    }
                }
            });
            dialogGrade.setContentView(view);

            Window dialogWindow = dialogGrade.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM);
            Rect frame = new Rect();
            dialogWindow.getDecorView().getWindowVisibleDisplayFrame(frame);
            lp.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(lp);
            dialogGrade.setCanceledOnTouchOutside(false);
            dialogGrade.setCancelable(false);
            dialogGrade.show();
        } else {
            if (!dialogGrade.isShowing()) {
                dialogGrade.show();
            }
        }
    }

    /**
     * Options for the type-3 filter, using dictionary type PAY_RECORD_TYPE.
     */
    private void selectCustomerXiaoFeiList() {
        OkEntityListRequest okEntityListRequest = new OkEntityListRequest(R.id.dataDictionary_customer_xiaofei,
                Constants.dataDictionary, DataDictionaryBean.class);
        okEntityListRequest.addParams("type", "PAY_RECORD_TYPE");
        okEntityListRequest.addParams("shopId", userInfo.getShopId());
        okEntityListRequest.addParams("personnelId", userInfo.getPersonnelId());
        okEntityListRequest.setHeader(true);
        requestOkhttpEntityList(okEntityListRequest);
    }

    /**
     * Same build-once and confirm rules; OK writes payRecodeType onto tv3 and reloads.
     */
    private void selectCustomerXiaoFei() {
        if (dialogXiaoFei == null || dataDictionaryBeansXiaoFei.size() == 0) {
            dialogXiaoFei = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_zidian, null);
            linearXiaoFei = view.findViewById(R.id.linear_cancle);
            linear_ok_XiaoFei = view.findViewById(R.id.linear_ok);
            recyclerXiaoFei = view.findViewById(R.id.recycler);
            tv_title_contentXiaoFei = view.findViewById(R.id.tv_title_content);
            tv_title_contentXiaoFei.setText("会员消费类型");

            dataDictionnaryAdapterXiaoFei = new DataDictionnaryAdapter(getActivity(), dataDictionaryBeansXiaoFei, R.layout.item_dialog_one, this);
            recyclerXiaoFei.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            recyclerXiaoFei.setAdapter(dataDictionnaryAdapterXiaoFei);
            linearXiaoFei.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogXiaoFei.isShowing()) {
                        dialogXiaoFei.dismiss();
                    }
                }
            });
            linear_ok_XiaoFei.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(payRecodeType)) {
                        showToast("请选择会员消费类型");
                    } else {
                        tv3.setText(payRecodeType);
                        dialogXiaoFei.dismiss();
                        customerAdapter.reset();
                        loadData();
                    }
                }
            });

            dialogXiaoFei.setContentView(view);

            Window dialogWindow = dialogXiaoFei.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM);
            Rect frame = new Rect();
            dialogWindow.getDecorView().getWindowVisibleDisplayFrame(frame);
            lp.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(lp);
            dialogXiaoFei.setCanceledOnTouchOutside(false);
            dialogXiaoFei.setCancelable(false);
            dialogXiaoFei.show();
        } else {
            if (!dialogXiaoFei.isShowing()) {
                dialogXiaoFei.show();
            }
        }
    }


    /**
     * Options for the type-4 filter, using dictionary type REMIND_TYPE.
     */
    private void selectCustomerTiXingList() {
        OkEntityListRequest okEntityListRequest = new OkEntityListRequest(R.id.dataDictionary_customer_tixing,
                Constants.dataDictionary, DataDictionaryBean.class);
        okEntityListRequest.addParams("type", "REMIND_TYPE");
        okEntityListRequest.addParams("shopId", userInfo.getShopId());
        okEntityListRequest.addParams("personnelId", userInfo.getPersonnelId());
        okEntityListRequest.setHeader(true);
        requestOkhttpEntityList(okEntityListRequest);
    }

    /**
     * Same build-once and confirm rules; OK writes remindType onto tv4 and reloads.
     */
    private void selectCustomerTingXing() {
        if (dialogTingXing == null || dataDictionaryBeansTingXing.size() == 0) {
            dialogTingXing = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_zidian, null);
            linear_tingxing = view.findViewById(R.id.linear_cancle);
            linear_ok_tingxing = view.findViewById(R.id.linear_ok);
            recycler_tingxing = view.findViewById(R.id.recycler);
            tv_title_contentTiXing = view.findViewById(R.id.tv_title_content);
            tv_title_contentTiXing.setText("会员提醒类型");

            dataDictionnaryAdapterTingXing = new DataDictionnaryAdapter(getActivity(), dataDictionaryBeansTingXing, R.layout.item_dialog_one, this);
            recycler_tingxing.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            recycler_tingxing.setAdapter(dataDictionnaryAdapterTingXing);
            linear_tingxing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogTingXing.isShowing()) {
                        dialogTingXing.dismiss();
                    }
                }
            });
            linear_ok_tingxing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(remindType)) {
                        showToast("请选择会员提醒类型");
                    } else {
                        tv4.setText(remindType);
                        dialogTingXing.dismiss();
                        customerAdapter.reset();
                        loadData();
                    }
                }
            });

            dialogTingXing.setContentView(view);

            Window dialogWindow = dialogTingXing.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM);
            Rect frame = new Rect();
            dialogWindow.getDecorView().getWindowVisibleDisplayFrame(frame);
            lp.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(lp);
            dialogTingXing.setCanceledOnTouchOutside(false);
            dialogTingXing.setCancelable(false);
            dialogTingXing.show();
        } else {
            if (!dialogTingXing.isShowing()) {
                dialogTingXing.show();
            }
        }
    }

    /**
     * Options for the type-5 filter, using dictionary type CUSTOMER_TYPE.
     */
    private void selectCustomerTypeList() {
        OkEntityListRequest okEntityListRequest = new OkEntityListRequest(R.id.dataDictionary_customer_type,
                Constants.dataDictionary, DataDictionaryBean.class);
        okEntityListRequest.addParams("type", "CUSTOMER_TYPE");
        okEntityListRequest.addParams("shopId", userInfo.getShopId());
        okEntityListRequest.addParams("personnelId", userInfo.getPersonnelId());
        okEntityListRequest.setHeader(true);
        requestOkhttpEntityList(okEntityListRequest);
    }

    /**
     * Same build-once and confirm rules, except that the dialog is shown before being made
     * non-cancelable; OK writes customerLevelType onto tv5 and reloads.
     */
    private void selectCustomerType() {
        if (dialogCustomerType == null || dataDictionaryBeans.size() == 0) {
            dialogCustomerType = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_zidian, null);
            linear_cancle_customer_type = view.findViewById(R.id.linear_cancle);
            linear_ok_customer_type = view.findViewById(R.id.linear_ok);
            recycler_customer_type = view.findViewById(R.id.recycler);
            tv_title_contentType = view.findViewById(R.id.tv_title_content);
            tv_title_contentType.setText("会员类型");

            dataDictionnaryCustomerTypeAdapter = new DataDictionnaryAdapter(getActivity(), dataDictionaryBeans, R.layout.item_dialog_one, this);
            recycler_customer_type.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            recycler_customer_type.setAdapter(dataDictionnaryCustomerTypeAdapter);
            linear_cancle_customer_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogCustomerType.isShowing()) {
                        dialogCustomerType.dismiss();
                    }
                }
            });
            linear_ok_customer_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(customerLevelType)) {
                        showToast("请选择会员类型");
                    } else {
                        tv5.setText(customerLevelType);
                        dialogCustomerType.dismiss();
                        customerAdapter.reset();
                        loadData();
                    }
                }
            });
            dialogCustomerType.setContentView(view);

            Window dialogWindow = dialogCustomerType.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM);
            Rect frame = new Rect();
            dialogWindow.getDecorView().getWindowVisibleDisplayFrame(frame);
            lp.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(lp);
            dialogCustomerType.show();
            dialogCustomerType.setCanceledOnTouchOutside(false);
            dialogCustomerType.setCancelable(false);
        } else {
            if (!dialogCustomerType.isShowing()) {
                dialogCustomerType.show();
            }
        }
    }

    /**
     * Clears every filter string pair, unticks every loaded option and redraws the adapters that
     * exist. It also restores the default text of buttons 2 to 6 and 8; tv1 is left for the count
     * request, and customerStatus and experienceStatus are not touched.
     */
    private void resetData() {
        operation = "";
        sort = "";
        menstrualType = "";
        experienceNumType = "";//进店操作
        experienceNumTypeValue = "";//进店操作
        customerType = "";//会员来源类型
        customerTypeValue = "";//会员来源类型
        expenseRecodeType = "";//进店类型
        expenseRecodeTypeValue = "";//进店类型
        payRecodeType = "";//消费类型
        payRecodeTypeValue = "";//消费类型
        remindType = "";//提醒
        remindTypeValue = "";//提醒
        customerLevelType = "";
        customerLevelTypeValue = "";
        customerLevel = "";
        customerLevelValue = "";

        if (dataDictionaryBeansLeiXing != null && dataDictionaryBeansLeiXing.size() > 0) {
            for (int i = 0; i < dataDictionaryBeansLeiXing.size(); i++) {
                dataDictionaryBeansLeiXing.get(i).setSelect(false);
            }
        }
        if (dataDictionnaryAdapterLeiXing != null) {
            dataDictionnaryAdapterLeiXing.notifyDataSetChanged();
        }
        tv2.setText("进店");
        if (dataDictionaryBeansJinDian != null && dataDictionaryBeansJinDian.size() > 0) {
            for (int i = 0; i < dataDictionaryBeansJinDian.size(); i++) {
                dataDictionaryBeansJinDian.get(i).setSelect(false);
            }
        }
        if (dataDictionnaryAdapterJinDian != null) {
            dataDictionnaryAdapterJinDian.notifyDataSetChanged();
        }
        tv3.setText("消费");
        if (dataDictionaryBeansXiaoFei != null && dataDictionaryBeansXiaoFei.size() > 0) {
            for (int i = 0; i < dataDictionaryBeansXiaoFei.size(); i++) {
                dataDictionaryBeansXiaoFei.get(i).setSelect(false);
            }
        }
        if (dataDictionnaryAdapterXiaoFei != null) {
            dataDictionnaryAdapterXiaoFei.notifyDataSetChanged();
        }
        tv4.setText("提醒");
        if (dataDictionaryBeansTingXing != null && dataDictionaryBeansTingXing.size() > 0) {
            for (int i = 0; i < dataDictionaryBeansTingXing.size(); i++) {
                dataDictionaryBeansTingXing.get(i).setSelect(false);
            }
        }
        if (dataDictionnaryAdapterTingXing != null) {
            dataDictionnaryAdapterTingXing.notifyDataSetChanged();
        }
        tv5.setText("类型");
        if (dataDictionaryBeans != null && dataDictionaryBeans.size() > 0) {
            for (int i = 0; i < dataDictionaryBeans.size(); i++) {
                dataDictionaryBeans.get(i).setSelect(false);
            }
        }
        if (dataDictionnaryCustomerTypeAdapter != null) {
            dataDictionnaryCustomerTypeAdapter.notifyDataSetChanged();
        }
        tv6.setText("级别");
        if (dataDictionaryBeansGrade != null && dataDictionaryBeansGrade.size() > 0) {
            for (int i = 0; i < dataDictionaryBeansGrade.size(); i++) {
                dataDictionaryBeansGrade.get(i).setSelect(false);
            }
        }
        if (dataDictionnaryAdapterGrade != null) {
            dataDictionnaryAdapterGrade.notifyDataSetChanged();
        }
        tv8.setText("进店操作");
        if (dataDictionaryBeansJinDianQingKuang != null && dataDictionaryBeansJinDianQingKuang.size() > 0) {
            for (int i = 0; i < dataDictionaryBeansJinDianQingKuang.size(); i++) {
                dataDictionaryBeansJinDianQingKuang.get(i).setSelect(false);
            }
        }
        if (dataDictionnaryAdapterJinDianQingKuang != null) {
            dataDictionnaryAdapterJinDianQingKuang.notifyDataSetChanged();
        }
    }


    /**
     * Same build-once and confirm rules for the type-8 dialog; OK writes experienceNumType onto
     * tv8 and reloads.
     */
    private void selectCustomerJinDianQingKuang() {
        if (dialogJinDianQingKuang == null || dataDictionaryBeansJinDianQingKuang.size() == 0) {
            dialogJinDianQingKuang = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_zidian, null);
            linearJinDianQingKuang = view.findViewById(R.id.linear_cancle);
            tv_title_contentJinDianQingKuang = view.findViewById(R.id.tv_title_content);
            linear_ok_JinDianQingKuang = view.findViewById(R.id.linear_ok);
            recyclerJinDianQingKuang = view.findViewById(R.id.recycler);
            tv_title_contentJinDianQingKuang.setText("会员进店操作");

            dataDictionnaryAdapterJinDianQingKuang = new DataDictionnaryAdapter(getActivity(), dataDictionaryBeansJinDianQingKuang, R.layout.item_dialog_one, this);
            recyclerJinDianQingKuang.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            recyclerJinDianQingKuang.setAdapter(dataDictionnaryAdapterJinDianQingKuang);
            linearJinDianQingKuang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogJinDianQingKuang.isShowing()) {
                        dialogJinDianQingKuang.dismiss();
                    }
                }
            });
            linear_ok_JinDianQingKuang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(experienceNumType)) {
                        showToast("会员进店操作");
                    } else {
                        tv8.setText(experienceNumType);
                        dialogJinDianQingKuang.dismiss();
                        customerAdapter.reset();
                        loadData();
                    }
                }
            });
            dialogJinDianQingKuang.setContentView(view);

            Window dialogWindow = dialogJinDianQingKuang.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM);
            Rect frame = new Rect();
            dialogWindow.getDecorView().getWindowVisibleDisplayFrame(frame);
            lp.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(lp);
            dialogJinDianQingKuang.setCanceledOnTouchOutside(false);
            dialogJinDianQingKuang.setCancelable(false);
            dialogJinDianQingKuang.show();
        } else {
            if (!dialogJinDianQingKuang.isShowing()) {
                dialogJinDianQingKuang.show();
            }
        }
    }

    /**
     * Pull-to-refresh starts over from the reset state with the current filters and keywords,
     * without showing the loading view.
     */
    @Override
    public void onRefresh() {
        customerAdapter.reset();
        selectCustomerList();
    }

    /**
     * Load-more requests the adapter's current page without resetting, so the rows already loaded
     * stay.
     */
    @Override
    public void onLoadMore() {
        selectCustomerList();
    }

    /**
     * Uploads under the prefix "ymgd/customer-data/", using File.separator for the slashes. The
     * server base comes from the system property veltevik.server, with a built-in fallback, and
     * the task reports back to this fragment with flag upload_images_sucess4, which handlerMeg
     * turns into the note save.
     */
    private void uploadImages(List<File> files) {
        String key = "ymgd" + File.separator + "customer-data" + File.separator;
        ossImageTask = new OssUploadFilesTask(EventConstants.upload_images_sucess4, getActivity(), this,
                files, "example-public", System.getProperty("veltevik.server", "https://example-public.oss.example") + "/",
                key);
        ossImageTask.run();
    }

    /**
     * Starts the same upload task, with the same flag and key prefix, as uploadImages.
     */
    private void uploadVoice(List<File> files) {
        String key = "ymgd" + File.separator + "customer-data" + File.separator;
        ossImageTask = new OssUploadFilesTask(EventConstants.upload_images_sucess4, getActivity(), this,
                files, "example-public", System.getProperty("veltevik.server", "https://example-public.oss.example") + "/",
                key);
        ossImageTask.run();
    }

    /**
     * 0 opens the camera and 1 opens the gallery picker; any other value does nothing.
     */
    private void showPicType(int type) {
        switch (type) {
            case 0:
                camera();
                break;
            case 1:
                selectImg();
                break;
        }
    }

    private void setPicType() {
        showDialog3();
    }

    /**
     * Centered, full-width chooser built once; it can only be closed by picking one of its two
     * options, each of which dismisses it before starting that source.
     */
    private void showDialog3() {
        if (dialog3 == null) {
            dialog3 = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_select_pic_type, null);
            linear_camera = view.findViewById(R.id.linear_camera);
            linear_pic = view.findViewById(R.id.linear_pic);
            linear_camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog3.dismiss();
                    showPicType(0);
                }
            });
            linear_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog3.dismiss();
                    showPicType(1);
                }
            });

            dialog3.setContentView(view);

            Window dialogWindow = dialog3.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.CENTER);
            Rect frame = new Rect();
            dialogWindow.getDecorView().getWindowVisibleDisplayFrame(frame);
            lp.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(lp);
            dialog3.setCanceledOnTouchOutside(false);
            dialog3.setCancelable(false);
            dialog3.show();
        } else {
            if (!dialog3.isShowing()) {
                dialog3.show();
            }
        }
    }

    /**
     * RxPermissions emits one Boolean that is true only when every permission in the group is
     * granted; then the photo directory is created and the chooser is shown, otherwise a toast
     * asks for the permissions.
     */
    private void rxPermissionPic() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission
                .request(permissionsGroup)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            FileUtils.getInstance().createPhotoDirectory();
                            setPicType();
                        } else {
                            showToast("请开启相关权限");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Storage and camera access that the photo flow needs before showing the chooser.
     */
    private static final String[] permissionsGroup = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};


    /****************************************************** 相册/相机 ******************************************************/
    @PermissionSuccess(requestCode = 200)
    public void doSome() {
    }

    private void camera() {
        FileUtils.getInstance().createPhotoDirectory();
        File file = new File(Constants.DEFAULT_PHOTO_IMAGE_DIR, System.currentTimeMillis() + ".png");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);                    //调用系统相机
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //判断版本是否在7.0以上
            mProviderUri = FileProvider.getUriForFile(getActivity(), "com.veltevik.staff", file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mProviderUri);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            mUri = Uri.fromFile(file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        }
        try {
            // If no app handles ACTION_IMAGE_CAPTURE, a toast is shown and no result arrives.
            startActivityForResult(intent, RESULT_CODE_1);
        } catch (ActivityNotFoundException e) {
            showToast("摄像头未准备好!");
        }
    }

    /**
     * Gallery selections from the last Matisse result; only the first is used.
     */
    private List<Uri> mUris;
    /**
     * Request codes for the camera (201) and gallery (202) results, kept apart from permission
     * code 100 and from UCrop's own crop request code.
     */
    public static final int RESULT_CODE_1 = 201;
    public static final int RESULT_CODE_2 = 202;

    /**
     * Single-pick gallery of JPEG and PNG images; the result arrives in onActivityResult under
     * RESULT_CODE_2.
     */
    private void selectImg() {
        FileUtils.getInstance().createPhotoDirectory();
        Matisse.from(this)
                //选择图像还是视频
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                //主题
                .theme(R.style.Matisse_Dracula)
                //不显示选择计数
                .countable(false)
                //可以选择图片的数量
                .maxSelectable(1)
                //原图按钮
                .originalEnable(true)
                //显示的尺寸
                .thumbnailScale(0.85f)
                //引擎
                .imageEngine(new GlideEngine())
                .forResult(RESULT_CODE_2);
    }

    /**
     * Sets the crop screen's colors, gestures, hidden bottom controls and full JPEG/PNG quality,
     * then crops to a square of at most 800 by 800 pixels. The output file is named from the
     * personnel id and the current time.
     */
    private void cropRawPhoto(Uri sourceUrl) {
        UCrop.Options options = new UCrop.Options();

        // 修改标题栏颜色
        options.setToolbarColor(Color.parseColor("#AD1F26"));
        // 修改状态栏颜色
        options.setStatusBarColor(Color.parseColor("#AD1F26"));
        // 设置允许的手势
        options.setAllowedGestures(
                UCropActivity.SCALE,
                UCropActivity.ROTATE,
                UCropActivity.ALL);
        // 设置toolbar颜色
        options.setToolbarWidgetColor(Color.parseColor("#FFFFFF"));
        // 设置允许的手势
        options.setAllowedGestures(
                UCropActivity.SCALE,
                UCropActivity.ROTATE,
                UCropActivity.ALL);
        //修改网格
        options.setCropGridColumnCount(0);
        options.setCropGridRowCount(0);
        //隐藏底部控制器
        options.setHideBottomControls(true);
        //自由选择比例
        options.setFreeStyleCropEnabled(true);
        //图片压缩比率
        options.setCompressionQuality(100);
        UCrop uCrop = UCrop.of(sourceUrl, Uri.fromFile(new File(Constants.DEFAULT_PHOTO_IMAGE_DIR, userInfo.getPersonnelId() + System.currentTimeMillis() + ".png")));
        // Starting with both the activity and this fragment routes the crop result to this
        // fragment's onActivityResult under UCrop.REQUEST_CROP.
        uCrop.withAspectRatio(1, 1).withMaxResultSize(800, 800).withOptions(options).start(getActivity(), this);
    }

    /**
     * 获取Uri对应的真实文件路径
     */
    private String getRealFilePath(Uri uri) {
        // Returns null for a null URI. A file: URI or one with no scheme gives its path, and a
        // content: URI gives the MediaStore DATA column of its first row. Any other scheme, a
        // missing row or a missing column returns null.
        if (null == uri) {
            return null;
        }
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            final String[] projection = {MediaStore.Images.ImageColumns.DATA};
            Cursor cursor = getActivity().getContentResolver().query(uri, projection, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    final int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery result (202). maxSelectable(1) means only the first URI is used. A content URI
        // is turned into a file path and then into a file URI before cropping, or cropped as it is
        // when no path is found.
        if (requestCode == RESULT_CODE_2 && resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            if (mUris != null && mUris.size() > 0) {
                mUris.clear();
            }
            mUris = Matisse.obtainResult(data);
            if (mUris != null && mUris.size() > 0) {
                String realPath = getRealFilePath(mUris.get(0));
                cropRawPhoto(realPath != null ? Uri.fromFile(new File(realPath)) : mUris.get(0));
            }
        } else if (requestCode == RESULT_CODE_1 && resultCode == Activity.RESULT_OK) {
            // The camera result carries no URI, so the one stored by camera() for this API level
            // is cropped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cropRawPhoto(mProviderUri);
            } else {
                cropRawPhoto(mUri);
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            if (data != null && UCrop.getOutput(data) != null) {
                Uri resultUri = UCrop.getOutput(data);
                if (resultUri != null && !TextUtils.isEmpty(getRealFilePath(resultUri))) {
                    pathCrop = getRealFilePath(resultUri);
                    localPicAdapter.getDataSource().get(position3).setLocalPath(pathCrop);
                    localPicAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR) {
            showToast("" + UCrop.getError(data));
            pathCrop = "";
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_customer_two;
    }

    /**
     * Returning true turns on the base class's immersion-bar handling for this screen.
     */
    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }
}
