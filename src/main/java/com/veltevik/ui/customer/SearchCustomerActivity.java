/*
 * Runs a keyword search over the signed-in user's customers and shows the results as a paged list
 * with per-row actions. Pressing the confirm button stores the trimmed keywords, resets the
 * adapter and requests one page of ten. Refresh, load more and the state layout's retry all go
 * through loadData, which reuses the stored keywords. Row buttons pass a position that is kept in
 * a field. Later steps read that field: the date dialog and its save request, and the call dialog
 * after the phone permission is granted. Replies come back through onSuccess and onFail, keyed by
 * the request id.
 */
package com.veltevik.ui.customer;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.customer.Customer;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.okhttp.OkSimpleRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.frame.ui.statelayout.StateLayout;
import com.veltevik.ui.customer.adapter.CustomerAdapter;
import com.veltevik.utils.Constants;
import com.veltevik.utils.ItemClickSupport;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class SearchCustomerActivity extends BaseActivity implements DataStateListener,
        PullLoadMoreRecyclerView.PullLoadMoreListener, OptListener {

    /**
     * Sets up the system bars, with the layout's toolbar as the title bar and the keyboard enabled
     * so the bars adjust when input is shown.
     */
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
    public int getLayoutResId() {
        return R.layout.activity_search;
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
    public void init() {
        // The user info is read before any request is built, because each search sends its
        // personnel and shop ids.
        userInfo = AppDroid.getInstance().getUserInfo();
        // initView runs first so the adapter exists before these listeners read its data source.
        initView();
        //客户详情
        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView()).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // The position indexes the adapter's data source, which holds every loaded page.
                customerID = customerAdapter.getDataSource().get(position).getCustomerId();
                Intent intent = new Intent(SearchCustomerActivity.this, CustomerActivityDetails.class);
                intent.putExtra("customerID", customerID);
                intent.putExtra("name", customerAdapter.getDataSource().get(position).getPersonnelName());
                intent.putExtra("phone", customerAdapter.getDataSource().get(position).getPhone());
                startActivity(intent);
            }
        });
        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView()).setOnItemLongClickListener(new ItemClickSupport.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClicked(RecyclerView recyclerView, int position, View v) {
                return false;
            }
        });

        edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only text that is exactly empty or a single space clears the list; two spaces
                // leave it as is. The stored keywords stay unchanged, so a later refresh reruns
                // the previous search.
                if (s.toString().equals("") || s.toString().equals(" ")) {
                    if (customerList != null && customerList.size() > 0) {
                        customerList.clear();
                        customerAdapter.setDataSource(customerList);
                        customerAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private UserInfo userInfo;
    /**
     * Builds the paged search request from the user's personnel and shop ids, the adapter's
     * current page, a fixed page size of 10 and the stored keywords. The reply arrives in
     * onSuccess or onFail under the selectCustomerList id.
     */
    private void selectCustomerList() {
        OkEntityListRequest okEntityListRequest = new
                OkEntityListRequest<Customer>(R.id.selectCustomerList, Constants.selectCustomerList, Customer.class);
        okEntityListRequest.addParams("personnelId", userInfo.getPersonnelId());
        okEntityListRequest.addParams("shopId", userInfo.getShopId());
        okEntityListRequest.addParams("page", customerAdapter.getPage());
        okEntityListRequest.addParams("pageSize", 10);
        okEntityListRequest.addParams("keywords", keywords);
        okEntityListRequest.setHeader(true);
        requestOkhttpEntityList(okEntityListRequest);
    }

    @BindView(R.id.edittext)
    EditText edittext;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;

    /**
     * Refresh, load more and the retry button page through the last search; before one, nothing
     * is loaded.
     */
    @Override
    public void loadData() {
        if (!TextUtils.isEmpty(keywords)) {
            selectCustomerList();
        }
    }

    @OnClick({R.id.linear_back, R.id.tv_sure})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                break;
            case R.id.tv_sure:
                // The emptiness check runs on the trimmed text, so input of only spaces is
                // rejected.
                if (!TextUtils.isEmpty(edittext.getText().toString().trim())) {
                    keywords = edittext.getText().toString().trim();
                    // The adapter is reset before the request so a new search starts again from
                    // its first page instead of continuing the old one.
                    customerAdapter.reset();
                    selectCustomerList();
                } else {
                    showToast("请输入搜索关键字");
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by returning true, so the default handling does not also run;
        // the activity is finished through the app object with the same exit animation as the back
        // button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppDroid.getInstance().finishActivity(this);
            overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * PermissionGen calls this when the CALL_PHONE request made with code 100 in onOptClick is
     * granted; the 100 here must match that code.
     */
    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        dialogPhone();
    }

    /**
     * Asks for confirmation before calling; the confirm button dials the number held in call,
     * which onOptClick set from the tapped row.
     */
    private void dialogPhone() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认呼叫？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + call));
                startActivity(intent);
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        //  创建AlertDialog对象
        AlertDialog dlg = builder.create();
        dlg.show();
    }

    /**
     * Row index from the last onOptClick, kept so the date dialog's save request can reach the
     * same customer after the dialog closes.
     */
    private int position;

    private String call;
    @Override
    public void onOptClick(View view, Object obj) {
        // The adapter passes the row position as an Integer; a different type in obj would fail
        // this cast.
        position = (Integer) obj;
        switch (view.getId()) {
            case R.id.ll_desc://时间
                showDialogTwo();
                break;
            case R.id.iv_genjin://生成追踪记录
                Customer customer = customerAdapter.getDataSource().get(position);
                Intent intent = new Intent(SearchCustomerActivity.this, AddCustomerTailRecord.class);
                intent.putExtra("customerId", customer.getCustomerId());
                startActivity(intent);
                break;
            case R.id.iv_phone://复制并拨打电话
                call = customerAdapter.getDataSource().get(position).getPhone();
                // The number goes on the clipboard before the emptiness check. Only a non-empty
                // number leads on to the permission request and the call dialog.
                ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(call);
                if (TextUtils.isEmpty(call)) {
                    showToast("该顾客暂无电话信息");
                } else {
                    PermissionGen.needPermission(this, 100, new String[]{
                            Manifest.permission.CALL_PHONE
                    });
                }
                break;
            case R.id.iv_add://添加反馈
                Intent intent1 = new Intent(SearchCustomerActivity.this, AddFeedbackActivity.class);
                intent1.putExtra("shopId", customerAdapter.getDataSource().get(position).getShopId());
                intent1.putExtra("customerId", customerAdapter.getDataSource().get(position).getCustomerId());
                intent1.putExtra("personnelId", customerAdapter.getDataSource().get(position).getPersonnelId());
                startActivity(intent1);
                break;
        }
    }

    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private CustomerAdapter customerAdapter;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Wires the state layout's retry to loadData, then initialises the recycler with its views
     * before building the adapter that is given it. The adapter gets this activity as both its
     * data-state and row-action listener.
     */
    private void initView() {
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                loadData();
            }

            @Override
            public void loginClick() {

            }
        });

        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        customerAdapter = new CustomerAdapter(this, R.layout.fragment_customer_item, pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(customerAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);

        //设置背景颜色
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);

        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView()).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {

            }
        });
        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView()).setOnItemLongClickListener(new ItemClickSupport.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClicked(RecyclerView recyclerView, int position, View v) {
                return false;
            }
        });
    }

    @Override
    public void onDataState(int loadState) {
        // Codes 1 to 4 pick the no-network, empty, error or content view; any other value leaves
        // the current view showing.
        switch (loadState) {
            case 1://没网
                stateLayout.showNoNetworkView();
                break;
            case 2://空数据
                stateLayout.showEmptyView();
                break;
            case 3://有异常
                stateLayout.showErrorView();
                break;
            case 4://有数据
                stateLayout.showContentView();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // loadData skips the request while keywords is empty, so a pull before any search only
        // resets the adapter.
        customerAdapter.reset();
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    /**
     * Holds only the most recent page returned, not every loaded row. It is the same list that
     * afterTextChanged clears.
     */
    private List<Customer> customerList = new ArrayList<>();
    @Override
    protected void onSuccess(int what, InfoResult result) {
        if (what == R.id.selectCustomerList) {
            // The page and the full result both go to addDataSource.
            customerList = (List<Customer>) result.getT();
            customerAdapter.addDataSource(customerList, result);
        } else if (what == R.id.customerMenstrualSet) {
            // Closes the progress and reloads the search to show the saved dates.
            hideProgress();
            onRefresh();
        }
    }

    @Override
    protected void onFail(int what, InfoResult result) {
        if (what == R.id.selectCustomerList) {
            // Stops the pull-to-refresh spinner, which no success path here stops directly.
            swipeRefreshLayout.setRefreshing(false);
            showToast(result.getDesc());
        } else if (what == R.id.customerMenstrualSet) {
            hideProgress();
            showToast(result.getDesc());
        }
    }


    /**
     * Opens a dialog with start and end date pickers, headed by labels showing today's date. The
     * text-field and keyboard-input fields keep Y-M-D strings without zero padding, ready for
     * customerMenstrualSet. Confirming shows a progress message and sends the save request for the
     * row at position.
     */
    private void showDialogTwo() {
        View groupView = LayoutInflater.from(this).inflate(R.layout.dialog_date, null);
        DatePicker st = groupView.findViewById(R.id.st);
        DatePicker et = groupView.findViewById(R.id.et);
        TextView tv1 = groupView.findViewById(R.id.tv1);
        TextView tv2 = groupView.findViewById(R.id.tv2);
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added for display; month index 2 is shown as 3.
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        tv1.setText("开始时间(" + year + "-" + month + "-" + day + ")");
        tv2.setText("结束时间(" + year + "-" + month + "-" + day + ")");

        // The start picker is moved to the first day of its current month, and the label and
        // date fields follow the pickers.
        st.updateDate(st.getYear(), st.getMonth(), 1);
        // Read back after updateDate, so the start string carries day 1. A picker on the
        // fourteenth of month index 2 gives year-3-1.
        menstrualStartDate = st.getYear() + "-" + (st.getMonth() + 1) + "-" + st.getDayOfMonth();
        // The end picker is not moved, so its string is whatever date it opened on.
        menstrualEndDate = et.getYear() + "-" + (et.getMonth() + 1) + "-" + et.getDayOfMonth();
        tv1.setText("开始时间(" + menstrualStartDate + ")");

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择时间");
        builder.setView(groupView);
        st.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {

            @Override
            public void onDateChanged(DatePicker datePicker, int i, int i2, int i3) {
                int month = st.getMonth();
                // The date fields change when a picker changes. Confirming without touching a
                // picker sends the values set when the dialog opened.
                menstrualStartDate = st.getYear() + "-" + (month + 1) + "-" + st.getDayOfMonth();
                tv1.setText("开始时间(" + menstrualStartDate + ")");
            }
        });

        et.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int i, int i2, int i3) {
                int month = et.getMonth();
                menstrualEndDate = et.getYear() + "-" + (month + 1) + "-" + et.getDayOfMonth();
                tv2.setText("结束时间(" + menstrualEndDate + ")");
            }
        });

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                showProgress("正在请求...");
                customerMenstrualSet();
            }
        });
        builder.setNegativeButton("取消", null);
        AlertDialog dialog = builder.create();
        dialog.show();
        // Keeps the soft keyboard hidden when the dialog appears, since the pickers can take
        // focus.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Saves the chosen range for the customer at the stored position, with midnight appended to
     * each date. A start of year-1-5 is sent as year-1-5 00:00:00. Success hides the progress and
     * refreshes the search.
     */
    private void customerMenstrualSet() {
        OkSimpleRequest okSimpleRequest = new
                OkSimpleRequest(R.id.customerMenstrualSet, Constants.customerMenstrualSet);
        okSimpleRequest.addParams("customerId", customerAdapter.getDataSource().get(position).getCustomerId());
        okSimpleRequest.addParams("shopId", customerAdapter.getDataSource().get(position).getShopId());
        okSimpleRequest.addParams("menstrualStartDate", menstrualStartDate + " 00:00:00");
        okSimpleRequest.addParams("menstrualEndDate", menstrualEndDate + " 00:00:00");
        okSimpleRequest.setHeader(true);
        requestOkhttpSimple(okSimpleRequest);
    }

    private String menstrualStartDate = "";
    private String menstrualEndDate = "";
    /**
     * Starts empty so loadData sends nothing until a search has been confirmed.
     */
    private String keywords = "";
    /**
     * Set on each row tap to the customer id passed to the details screen.
     */
    private String customerID = "";
}
