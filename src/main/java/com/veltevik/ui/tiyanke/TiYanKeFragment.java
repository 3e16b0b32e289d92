/*
 * Shows a server-fetched list of customers and offers actions on each row: calling, opening
 * details, booking, adding a follow-up and submitting a dated reminder. Debounced search text, two
 * dictionary-driven filter dialogs and a reset button all write into the filter fields, and
 * selectCustomerList sends those fields on every reload. Each request carries a resource id, and
 * onSuccess/onFail switch on that id to route the response. The filter dialogs and the reminder
 * dialog are built lazily on first use and then reused, so their views and adapters are kept in
 * fields. Chip taps inside either filter dialog come back through onOptClick, which reads the
 * shared type field to decide which filter the tap changes.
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
import com.veltevik.bean.customer.Customer;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.okhttp.OkSimpleRequest;
import com.veltevik.frame.ui.fragment.BaseFragment;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.frame.ui.statelayout.StateLayout;
import com.veltevik.ui.customer.AddCustomerTailRecord;
import com.veltevik.ui.customer.CustomerActivityDetails;
import com.veltevik.ui.tiyanke.adapter.DataDictionnaryAdapter;
import com.veltevik.ui.tiyanke.adapter.TiYanKeCustomerAdapter;
import com.veltevik.ui.user.AddYuYueActivityTwo;
import com.veltevik.utils.Constants;
import com.veltevik.utils.ItemClickSupport;
import com.veltevik.utils.screen.ScreenUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * Registers itself as both the OptListener and the DataStateListener of its adapters, so row
 * button taps, chip taps and list state changes all return into onOptClick and onDataState.
 */
public class TiYanKeFragment extends BaseFragment implements OptListener, DataStateListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.linear_search)
    LinearLayout linearSearch;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    private UserInfo userInfo;
    /**
     * Replaced by the list from each customer-list response rather than updated in place; the
     * initial empty list is what the adapter is constructed with.
     */
    private List<Customer> customers = new ArrayList<>();
    private TiYanKeCustomerAdapter tiYanKeCustomerAdapter;
    private List<Customer> customersSearch = new ArrayList<>();
    /**
     * Search text sent as the "keywords" parameter; it is captured only when the debounced search
     * runs, so reloads from other triggers reuse the last captured text.
     */
    private String keywords = "";
    private String customerID = "";
    private String shopId = "";
    private String operation = "";
    private String sort = "";
    /**
     * This and the following filter strings are sent on every list request; an empty string is
     * sent as-is when no filter is chosen. Only experienceNumType and customerType are changed by
     * the filter dialogs.
     */
    private String menstrualType = "";
    private String payRecodeType = "";
    private String expenseRecodeType = "";
    private String customerType = "";
    private String experienceNumType = "";
    private String remindType = "";
    /**
     * The sentinel -1 keeps the "customerStatus" parameter out of the request entirely; any other
     * value is sent.
     */
    private int customerStatus = -1;
    /**
     * Sent unchanged as "experienceStatus" on every list request; the source dictionary request
     * sends the same value 1 literally.
     */
    private int experienceStatus = 1;
    /**
     * Handler on the creating thread's looper, used together with delayRun to debounce search
     * input before loadData runs.
     */
    private Handler handler = new Handler();
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            loadData();
        }
    };
    private LinearLayoutManager linearLayoutManager;
    private Dialog dialogLeiXing;
    private Dialog dialogCiShu;
    private LinearLayout linear_cancle;
    private RecyclerView recycler;
    private TextView tv_title_content;
    private LinearLayout linear_ok;
    /**
     * Phone number of the last tapped row, kept in a field because dialogPhone runs later from the
     * permission callback and has no row index of its own.
     */
    private String call;
    private int type = 1;//1次数  2来源
    private List<DataDictionaryBean> dataDictionaryBeans = new ArrayList<>();
    private DataDictionnaryAdapter dataDictionnaryAdapter;
    /**
     * Row or chip index from the most recent onOptClick, overwritten on every option click.
     */
    private int position;
    private Dialog dialogTip;
    private ImageView imageViewTip;
    private TextView tv_ok;
    private TextView tv_staff_name;
    private TextView tv_customer_name;
    private TextView tv_time;
    private LinearLayout linear_staff_name;
    private LinearLayout linear_time;
    private EditText et_tips_remark;
    /**
     * Customer id and name captured from the row when "add reminder" is chosen; submitTips reads
     * the id after the dialog closes.
     */
    private String customerIDTips = "";
    private String customerNameTips = "";
    /**
     * Day of the reminder in yyyy-MM-dd form; init seeds it with today, the reminder flow resets
     * it to today, and the date picker overwrites it.
     */
    private String remindDate = "";
    /**
     * Mirrors the reminder EditText through its TextWatcher and is the value both validated and
     * submitted.
     */
    private String remark = "";
    /**
     * Pattern yyyy-MM-dd, shared by init, the reminder flow and the date picker so remindDate
     * keeps one format.
     */
    private SimpleDateFormat simpleDateFormat;
    private List<DataDictionaryBean> dataDictionaryBeansCiShu = new ArrayList<>();
    private LinearLayout linear_cancleCiShu;
    private RecyclerView recyclerCiShu;
    private TextView tv_title_contentCiShu;
    private LinearLayout linear_okCiShu;
    private DataDictionnaryAdapter dataDictionnaryAdapterCiShu;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_tiyanke;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    /**
     * Loads the signed-in user before initViews and the search watcher, because every request
     * built later reads shop and personnel ids from userInfo.
     */
    @Override
    public void init() {
        userInfo = AppDroid.getInstance().getUserInfo();
        initViews();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (delayRun != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                    // The text is read before scheduling so the delayed load uses the newest
                    // input; typing three characters 300 ms apart cancels two posts and fires one
                    // load 800 ms after the last character.
                    keywords = etSearch.getText().toString();
                    //延迟800ms，如果不再输入字符，则执行该线程的run方法
                    handler.postDelayed(delayRun, 800);
                }
            }
        });
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        // Seeds remindDate so the reminder dialog shows today's day if it is opened before a date
        // is picked.
        remindDate = simpleDateFormat.format(date);
    }

    @Override
    public void loadData() {
        selectCustomerList();
    }

    /**
     * Switches the state layout to loading, then requests page 1 with a page size of 100000 so the
     * whole matching list arrives as a single page; the reply is routed by
     * R.id.selectCustomerList.
     */
    private void selectCustomerList() {
        stateLayout.showLoadingView();
        OkEntityListRequest<Customer> request = new OkEntityListRequest<>(R.id.selectCustomerList, com.veltevik.utils.Constants.selectCustomerList, Customer.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("keywords", keywords);
        request.addParams("page", 1);
        request.addParams("pageSize", 100000);
        request.addParams("operation", operation);
        request.addParams("sort", sort);
        request.addParams("menstrualType", menstrualType);
        request.addParams("payRecodeType", payRecodeType);
        request.addParams("expenseRecodeType", expenseRecodeType);
        request.addParams("customerType", customerType);
        request.addParams("experienceNumType", experienceNumType);
        request.addParams("remindType", remindType);
        // With the default -1 this branch is skipped and the parameter is not sent at all.
        if (customerStatus != -1) {
            request.addParams("customerStatus", customerStatus);
        }
        request.addParams("experienceStatus", experienceStatus);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    @OnClick({2131296849, 2131297394, 2131297417, 2131297399, 2131297414})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv2:
                // type must be set before the dialog opens, because onOptClick uses it to pick
                // which adapter a chip tap belongs to.
                type = 1;
                if (dialogCiShu == null) {
                    // The first tap only fetches the dictionary; the dialog is built and shown
                    // from onSuccess once the data arrives.
                    selectCustomerCiShuList();
                } else {
                    if (!dialogCiShu.isShowing()) {
                        dialogCiShu.show();
                    }
                }
                break;
            case R.id.tv3:
                type = 2;
                if (dialogLeiXing == null) {
                    selectCustomerLeiXingList();
                } else {
                    if (!dialogLeiXing.isShowing()) {
                        dialogLeiXing.show();
                    }
                }
                break;
            case R.id.tv4:
                // Filters are cleared first so the reload that follows is sent with empty
                // experienceNumType and customerType.
                resetData();
                loadData();
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object obj) {
        // The adapters pass the adapter position as obj; a value that is not an Integer would
        // throw ClassCastException here.
        position = (int) obj;
        switch (view.getId()) {
            case R.id.iv_phone:
                call = tiYanKeCustomerAdapter.getDataSource().get(position).getPhone();
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // The number is placed on the clipboard before the empty check, so an empty or
                // null phone is also written there.
                cm.setText(call);
                if (TextUtils.isEmpty(call)) {
                    showToast("该顾客暂无电话信息");
                } else {
                    // Requests CALL_PHONE with code 100; when granted, PermissionGen invokes
                    // doSomething, which shows the call confirmation.
                    PermissionGen.needPermission(this, 100, new String[]{Manifest.permission.CALL_PHONE});
                }
                break;
            case R.id.iv_genjin:
                showOperator(position);
                break;
            // Chip tap in a filter dialog. Selection is single-choice and toggling: with chips A,
            // B, C and A selected, tapping C selects C, stores its label and clears A and B;
            // tapping C again clears it and empties the filter.
            case R.id.tv:
                if (type == 1) {
                    if (dataDictionnaryAdapterCiShu.getDataSource().get(position).isSelect()) {
                        dataDictionnaryAdapterCiShu.getDataSource().get(position).setSelect(false);
                        experienceNumType = "";
                    } else {
                        dataDictionnaryAdapterCiShu.getDataSource().get(position).setSelect(true);
                        experienceNumType = dataDictionnaryAdapterCiShu.getDataSource().get(position).getLabel();
                    }
                    for (int i = 0; i < dataDictionnaryAdapterCiShu.getDataSource().size(); i++) {
                        if (i != position) {
                            dataDictionnaryAdapterCiShu.getDataSource().get(i).setSelect(false);
                        }
                    }
                    dataDictionnaryAdapterCiShu.notifyDataSetChanged();
                } else if (type == 2) {
                    if (dataDictionnaryAdapter.getDataSource().get(position).isSelect()) {
                        dataDictionnaryAdapter.getDataSource().get(position).setSelect(false);
                        customerType = "";
                    } else {
                        dataDictionnaryAdapter.getDataSource().get(position).setSelect(true);
                        customerType = dataDictionnaryAdapter.getDataSource().get(position).getLabel();
                    }
                    for (int i = 0; i < dataDictionnaryAdapter.getDataSource().size(); i++) {
                        if (i != position) {
                            dataDictionnaryAdapter.getDataSource().get(i).setSelect(false);
                        }
                    }
                    dataDictionnaryAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onDataState(int what) {
        switch (what) {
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
        }
    }

    @Override
    protected void onSuccess(int requestCode, InfoResult result) {
        switch (requestCode) {
            case R.id.selectCustomerList:
                // The swipe spinner is stopped for every list response, whether the load came from
                // a swipe or another trigger.
                swipeRefreshLayout.setRefreshing(false);
                customers = (List<Customer>) result.getT();
                if (customers != null && customers.size() > 0) {
                    // A null or empty result falls to the zero-count label, so the header never
                    // shows a stale count.
                    tv1.setText("客户" + customers.size() + "人");
                } else {
                    tv1.setText("客户0人");
                }
                // The full result is handed on with the list, letting the adapter decide which
                // state to report back through onDataState.
                tiYanKeCustomerAdapter.setDataSource2(customers, result);
                break;
            case R.id.dataDictionary_customer_leixing:
                dataDictionaryBeans = (List<DataDictionaryBean>) result.getT();
                // The dialog is built only after the dictionary list is stored, since its adapter
                // is created around dataDictionaryBeans.
                selectCustomerLeiXing();
                break;
            case R.id.addCustomerRemind:
                hideProgress();
                showToast(result.getDesc());
                // Reloads after a successful reminder so the list reflects the server's updated
                // data.
                loadData();
                break;
            case R.id.dataDictionary_customer_cishu:
                dataDictionaryBeansCiShu = (List<DataDictionaryBean>) result.getT();
                selectCustomerCiShu();
                break;
        }
    }

    @Override
    protected void onFail(int requestCode, InfoResult result) {
        switch (requestCode) {
            case R.id.selectCustomerList:
                swipeRefreshLayout.setRefreshing(false);
                customers = (List<Customer>) result.getT();
                if (customers != null && customers.size() > 0) {
                    tv1.setText("客户" + customers.size() + "人");
                } else {
                    tv1.setText("客户0人");
                }
                tiYanKeCustomerAdapter.setDataSource2(customers, result);
                break;
            case R.id.dataDictionary_customer_leixing:
                showToast(result.getDesc());
                break;
            case R.id.addCustomerRemind:
                hideProgress();
                showToast(result.getDesc());
                break;
        }
    }

    private void initViews() {
        // The retry button on the state layout reloads with the current filters; the login
        // callback does nothing.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                loadData();
            }

            @Override
            public void loginClick() {

            }
        });
        // this is passed twice, as the OptListener for row buttons and as the DataStateListener
        // that receives the list's state codes.
        tiYanKeCustomerAdapter = new TiYanKeCustomerAdapter(getActivity(), customers, R.layout.fragment_tiyanke_customer_item, this, this);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(tiYanKeCustomerAdapter);

        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        // Row tap opens the customer details screen, passing id, shop, name, phone and the whole
        // Customer object; the cast to Serializable throws if Customer does not implement it.
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                customerID = tiYanKeCustomerAdapter.getDataSource().get(position).getCustomerId();
                shopId = tiYanKeCustomerAdapter.getDataSource().get(position).getShopId();
                Intent intent = new Intent(getActivity(), CustomerActivityDetails.class);
                intent.putExtra("customerID", customerID);
                intent.putExtra("shopId", shopId);
                intent.putExtra("name", tiYanKeCustomerAdapter.getDataSource().get(position).getName());
                intent.putExtra("phone", tiYanKeCustomerAdapter.getDataSource().get(position).getPhone());
                intent.putExtra("customer", (Serializable) tiYanKeCustomerAdapter.getDataSource().get(position));
                startActivity(intent);
            }
        });
    }

    /**
     * Restores both header labels and clears the two dialog filters and every chip selection. The
     * list and adapter null checks exist because neither dialog has been built until its header is
     * first tapped.
     */
    private void resetData() {
        tv2.setText("体验次数");
        tv3.setText("来源");
        customerType = "";
        experienceNumType = "";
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

    /**
     * Invoked by PermissionGen only when the code-100 CALL_PHONE request from onOptClick is
     * granted.
     */
    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        dialogPhone();
    }

    private void dialogPhone() {
        // Asks for confirmation before dialing, because ACTION_CALL places the call directly
        // rather than opening the dialer.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("确认呼叫？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                //拨打电话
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
     * Fetches the source options for the user's shop with experienceStatus 1; the reply is routed
     * to onSuccess under R.id.dataDictionary_customer_leixing.
     */
    private void selectCustomerLeiXingList() {
        OkEntityListRequest<DataDictionaryBean> request = new OkEntityListRequest<>(R.id.dataDictionary_customer_leixing, com.veltevik.utils.Constants.customerTypeList, DataDictionaryBean.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("experienceStatus", 1);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    /**
     * Builds the source dialog when none exists or when the returned list is empty; otherwise it
     * reshows the existing one, keeping its adapter and chip selection.
     */
    private void selectCustomerLeiXing() {
        if (dialogLeiXing == null || dataDictionaryBeans.size() == 0) {
            dialogLeiXing = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_zidian, null);
            linear_cancle = (LinearLayout) contentView.findViewById(R.id.linear_cancle);
            linear_ok = (LinearLayout) contentView.findViewById(R.id.linear_ok);
            tv_title_content = (TextView) contentView.findViewById(R.id.tv_title_content);
            recycler = (RecyclerView) contentView.findViewById(R.id.recycler);
            tv_title_content.setText("选择体验客来源");
            dataDictionnaryAdapter = new DataDictionnaryAdapter(getActivity(), dataDictionaryBeans, R.layout.item_dialog_one, this);
            // Chips are laid out three per row in a grid.
            recycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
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
                    // Confirm requires a chosen chip; on success the chosen label replaces the
                    // header text of tv3 and the list reloads with that filter.
                    if (TextUtils.isEmpty(customerType)) {
                        showToast("请选择会员来源类型");
                    } else {
                        tv3.setText(customerType);
                        dialogLeiXing.dismiss();
                        loadData();
                    }
                }
            });
            dialogLeiXing.setContentView(contentView);
            Window dialogWindow = dialogLeiXing.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM);
            Rect rect = new Rect();
            View view = dialogWindow.getDecorView();
            view.getWindowVisibleDisplayFrame(rect);
            // Stretches the bottom-anchored dialog to the full screen width reported by
            // ScreenUtil.
            lp.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(lp);
            // Touch-outside and back are both disabled, so the cancel and confirm buttons are the
            // only ways to close this dialog.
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
     * Offers three actions for row p, chosen by item index: 0 opens the reminder dialog, 1 starts
     * a booking and 2 opens a follow-up record.
     */
    public void showOperator(final int p) {
        new MaterialDialog.Builder(getActivity()).title("类型选择").items("添加提醒", "添加预约", "添加跟进")
                .itemsColor(ContextCompat.getColor(getContext(), R.color.staying)).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
            }
        }).itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                if (position == 0) {
                    customerIDTips = tiYanKeCustomerAdapter.getDataSource().get(p).getCustomerId();
                    customerNameTips = tiYanKeCustomerAdapter.getDataSource().get(p).getName();
                    // Each new reminder starts from today's day and an empty remark, replacing
                    // whatever the previous reminder left.
                    Date date = new Date(System.currentTimeMillis());
                    remindDate = simpleDateFormat.format(date);
                    remark = "";
                    showDialog();
                } else if (position == 1) {
                    String Id = tiYanKeCustomerAdapter.getDataSource().get(p).getCustomerId();
                    String name = tiYanKeCustomerAdapter.getDataSource().get(p).getName();
                    Intent intent = new Intent(getActivity(), AddYuYueActivityTwo.class);
                    intent.putExtra("customerId", Id);
                    intent.putExtra("customerName", name);
                    startActivity(intent);
                } else if (position == 2) {
                    Customer customer = tiYanKeCustomerAdapter.getDataSource().get(p);
                    Intent intent = new Intent(getActivity(), AddCustomerTailRecord.class);
                    intent.putExtra("customerId", customer.getCustomerId());
                    startActivity(intent);
                }
            }
        }).negativeText("取消").negativeColor(ContextCompat.getColor(getContext(), R.color.colorPrimary)).show();
    }

    /**
     * The reminder dialog is built once; later calls only refresh its views from remindDate,
     * customerNameTips and remark, because the same views are reused.
     */
    private void showDialog() {
        if (dialogTip == null) {
            dialogTip = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_tip_add, null);
            imageViewTip = (ImageView) contentView.findViewById(R.id.image2);
            tv_ok = (TextView) contentView.findViewById(R.id.tv_ok);
            tv_staff_name = (TextView) contentView.findViewById(R.id.tv_staff_name);
            tv_customer_name = (TextView) contentView.findViewById(R.id.tv_customer_name);
            tv_time = (TextView) contentView.findViewById(R.id.tv_time);
            linear_staff_name = (LinearLayout) contentView.findViewById(R.id.linear_staff_name);
            linear_time = (LinearLayout) contentView.findViewById(R.id.linear_time);
            et_tips_remark = (EditText) contentView.findViewById(R.id.et_tips_remark);
            tv_time.setText(remindDate);
            tv_customer_name.setText(customerNameTips);
            et_tips_remark.setText(remark);

            // The date row opens a picker whose callback writes both remindDate and tv_time.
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
                    // Validation reads the remark field rather than the EditText; the watcher
                    // below keeps the two in step.
                    if (TextUtils.isEmpty(remark)) {
                        showToast("请输入提醒");
                    } else {
                        if (dialogTip.isShowing()) {
                            dialogTip.dismiss();
                        }
                        // The dialog is dismissed before submitting; the request's progress
                        // indicator and result toast come from submitTips and onSuccess/onFail.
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
                    // Keeps remark equal to the typed text after every edit, including the setText
                    // calls made when the dialog is reused.
                    remark = s.toString();
                }
            });

            dialogTip.setContentView(contentView);
            Window dialogWindow = dialogTip.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Unlike the filter dialogs, this dialog sits at the top of the screen and can still
            // be cancelled.
            dialogWindow.setGravity(Gravity.TOP);
            Rect rect = new Rect();
            View view = dialogWindow.getDecorView();
            view.getWindowVisibleDisplayFrame(rect);
            lp.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(lp);
            dialogTip.show();//显示对话框
        } else {
            if (!dialogTip.isShowing()) {
                // setText fires the watcher, which writes the same value back into remark, so the
                // two stay equal.
                et_tips_remark.setText(remark);
                tv_time.setText(remindDate);
                tv_customer_name.setText(customerNameTips);
                dialogTip.show();
            }
        }
    }

    /**
     * The picker opens on today's date, not on the currently stored remindDate.
     */
    private void setDate() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        // The picker's month is zero-based like Calendar.MONTH, so it is stored
                        // directly; formatting then produces the day in yyyy-MM-dd form.
                        calendar.set(Calendar.YEAR, i);
                        calendar.set(Calendar.MONTH, i1);
                        calendar.set(Calendar.DAY_OF_MONTH, i2);
                        remindDate = simpleDateFormat.format(calendar.getTime());
                        tv_time.setText(remindDate);
                    }
                }, year, month, day);
        datePickerDialog.show();
    }

    /**
     * Shows a progress indicator, then posts the reminder for the captured customer; onSuccess or
     * onFail hides it when the addCustomerRemind reply arrives.
     */
    private void submitTips() {
        showProgress("正在提交...");
        OkSimpleRequest<Object> request = new OkSimpleRequest<>(R.id.addCustomerRemind, Constants.addCustomerRemind);
        request.addParams("customerId", customerIDTips);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("remark", remark);
        // The server receives a full timestamp: the chosen day with a midnight time appended.
        request.addParams("remindDate", remindDate + " 00:00:00");
        request.setHeader(true);
        requestOkhttpSimple(request);
    }

    /**
     * Fetches dictionary entries of type EXPERIENCE_NUM_TYPE; the reply is routed to onSuccess
     * under R.id.dataDictionary_customer_cishu.
     */
    private void selectCustomerCiShuList() {
        OkEntityListRequest<DataDictionaryBean> request = new OkEntityListRequest<>(R.id.dataDictionary_customer_cishu, com.veltevik.utils.Constants.dataDictionary, DataDictionaryBean.class);
        request.addParams("type", "EXPERIENCE_NUM_TYPE");
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    /**
     * Same lazy build-or-reshow logic as the source dialog, but it is bound to
     * dataDictionaryBeansCiShu, writes experienceNumType and labels tv2.
     */
    private void selectCustomerCiShu() {
        if (dialogCiShu == null || dataDictionaryBeansCiShu.size() == 0) {
            dialogCiShu = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_zidian, null);
            linear_cancleCiShu = (LinearLayout) contentView.findViewById(R.id.linear_cancle);
            linear_okCiShu = (LinearLayout) contentView.findViewById(R.id.linear_ok);
            tv_title_contentCiShu = (TextView) contentView.findViewById(R.id.tv_title_content);
            recyclerCiShu = (RecyclerView) contentView.findViewById(R.id.recycler);
            tv_title_contentCiShu.setText("选择体验客体验次数");
            dataDictionnaryAdapterCiShu = new DataDictionnaryAdapter(getActivity(), dataDictionaryBeansCiShu, R.layout.item_dialog_one, this);
            recyclerCiShu.setLayoutManager(new GridLayoutManager(getActivity(), 3));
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
                    // Confirm requires a selected count; on success the chosen label becomes the
                    // tv2 header and the list reloads with that filter.
                    if (TextUtils.isEmpty(experienceNumType)) {
                        showToast("请选择会员来源类型");
                    } else {
                        tv2.setText(experienceNumType);
                        dialogCiShu.dismiss();
                        loadData();
                    }
                }
            });
            dialogCiShu.setContentView(contentView);
            Window dialogWindow = dialogCiShu.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM);
            Rect rect = new Rect();
            View view = dialogWindow.getDecorView();
            view.getWindowVisibleDisplayFrame(rect);
            lp.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(lp);
            // As with the source dialog, only its own cancel and confirm buttons close it.
            dialogCiShu.setCanceledOnTouchOutside(false);
            dialogCiShu.setCancelable(false);
            dialogCiShu.show();
        } else {
            if (!dialogCiShu.isShowing()) {
                dialogCiShu.show();
            }
        }
    }

    @PermissionSuccess(requestCode = 200)
    public void doSome() {

    }
}
