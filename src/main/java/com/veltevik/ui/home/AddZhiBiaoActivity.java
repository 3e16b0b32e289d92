/*
 * Lets a staff member set, view and withdraw a monthly personal target: the month's consuming
 * customers are listed, the target's review status is checked, and either an edit panel or a
 * result panel is shown. Requests run as a chain. The customer list loads first, its success asks
 * for the status, and statuses 1 and 3 then ask for the target detail. The detail marks list rows
 * by customer id, so the list must be in place before it arrives. Every request builder and
 * response branch shares monthTime, targetId and the adapter's rows. Submitting reads the five
 * inputs and the selected rows, and withdrawing sends the stored targetId.
 */
package com.veltevik.ui.home;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.SelectPersonnelTargetStatusBean;
import com.veltevik.bean.SelectPersonnelTargetDetailBean;
import com.veltevik.bean.TargetCustomerDtosBean;
import com.veltevik.bean.TargetCustomerListBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.okhttp.OkEntityRequest;
import com.veltevik.frame.okhttp.OkSimpleRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.frame.ui.statelayout.StateLayout;
import com.veltevik.ui.customer.adapter.PersonnelTargetCustomerListAdapter;
import com.veltevik.utils.Constants;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 个人添加改更指标
 */
public class AddZhiBiaoActivity extends BaseActivity implements OptListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_hand_num)
    TextView tvHandNum;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.et1)
    EditText et1;
    @BindView(R.id.et2)
    EditText et2;
    @BindView(R.id.et3)
    EditText et3;
    @BindView(R.id.et4)
    EditText et4;
    @BindView(R.id.et5)
    EditText et5;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.linear_one)
    LinearLayout linearOne;
    @BindView(R.id.linear_two)
    LinearLayout linearTwo;
    @BindView(R.id.linear_result_one)
    LinearLayout linearResultOne;
    @BindView(R.id.linear_result_two)
    LinearLayout linearResultTwo;
    @BindView(R.id.tv_chexiao)
    TextView tvChexiao;
    @BindView(R.id.linear_year_month)
    LinearLayout linearYearMonth;
    @BindView(R.id.linear_sort)
    LinearLayout linearSort;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Holds the rows shown in the list. Selection toggling, clearData, putData and submission all
     * read and change the adapter's data source, not the targetCustomerListBeans field.
     */
    private PersonnelTargetCustomerListAdapter personnelTargetCustomerListAdapter;
    private UserInfo userInfo;
    /**
     * Only the month picker reads it, as its starting year, month and day.
     */
    private Calendar calendar = Calendar.getInstance();//获取指定日历年月，否则默认日历对象是当月
    private String sort = "asc";//排序 asc:升序 desc:降序
    private String operation = "payRecodeDate";//排序方式 expenseRecodeDate为进店时间 payRecodeDate消费时间
    /**
     * Set in init to the current month and again by the picker. The list, status, detail and
     * submit requests all send it, so one month keys the whole screen.
     */
    private String monthTime = "";//查询月份（yyyy-MM）
    private List<TargetCustomerListBean> targetCustomerListBeans = new ArrayList<>();
    /**
     * Taken from the status response. The detail and withdraw requests send it, so before any
     * status has arrived they send 0.
     */
    private int targetId = 0;//指标ID
    private SelectPersonnelTargetStatusBean selectPersonnelTargetStatusBean;
    private SelectPersonnelTargetDetailBean selectPersonnelTargetDetailBean;
    private int approveStatus = 0;//(审核状态：)0（未提交）；1（待审核）;2（通过）；3（不通过)
    /**
     * Only init uses this formatter; the picker callback builds its own.
     */
    private SimpleDateFormat simpleDateFormat;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_zhibiaot;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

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
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void init() {
        // The user info supplies the shopId and personnelId that every request sends.
        userInfo = AppDroid.getInstance().getUserInfo();
        // The label starts on the current month in yyyy-MM form, with a four-digit year and a
        // two-digit month, the same form the picker writes.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        Date date = new Date(System.currentTimeMillis());
        monthTime = simpleDateFormat.format(date);
        tvTime.setText(monthTime);
        // The adapter starts on the still-empty list and calls back into onOptClick for its row
        // controls.
        personnelTargetCustomerListAdapter = new PersonnelTargetCustomerListAdapter(this, targetCustomerListBeans, R.layout.item_add_zhibiao_1, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(personnelTargetCustomerListAdapter);
        // Retrying from the state layout reruns the whole chain, starting from the customer list.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                personnelTargetCustomerList();
            }

            @Override
            public void loginClick() {

            }
        });
    }

    @Override
    public void loadData() {
        // The loading view stays until the status response shows content or a failure shows the
        // empty view.
        stateLayout.showLoadingView();
        personnelTargetCustomerList();

    }

    @OnClick({R.id.tv_submit, R.id.linear_add, R.id.linear_back, R.id.linear_year_month, R.id.linear_sort, R.id.tv_chexiao})
    public void OnClick(View view) {
        // linear_add sends the target, while tv_submit only swaps to the edit panel without
        // sending anything. tv_chexiao withdraws the stored target.
        switch (view.getId()) {
            case R.id.linear_add:
                submitPersonnelTarget();
                break;
            case R.id.linear_back:
                AppDroid.getInstance().finishActivity(this);
                break;
            case R.id.linear_sort:
                new MaterialDialog.Builder(this)
                        .title("排序")
                        .items("按照消费排序", "按照进店排序")
                        .itemsColor(ContextCompat.getColor(this, R.color.staying))
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        })
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int position, CharSequence text) {
                                // Changing the order reloads the list. That also reruns the status
                                // request and, for statuses 1 and 3, the detail request; the
                                // progress shown here is hidden when the list answers.
                                if (position == 0) {
                                    operation = "payRecodeDate";
                                    showProgress("正在请求...");
                                    personnelTargetCustomerList();
                                } else if (position == 1) {
                                    operation = "expenseRecodeDate";
                                    showProgress("正在请求...");
                                    personnelTargetCustomerList();
                                }
                            }
                        })
                        .negativeText("取消")
                        .negativeColor(ContextCompat.getColor(this, R.color.colorPrimary))
                        .show();


                break;
            case R.id.linear_year_month:
                new YearPickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The chosen year, month and day are written back, so the picker
                        // reopens on the chosen date.
                        calendar.set(year, month, dayOfMonth);
                        // The picker's month is zero-based, so year Y with index 2 gives "Y-3".
                        // Parsing and then formatting with yyyy-MM turns that into "Y-03", the
                        // form init uses.
                        monthTime = year + "-" + (month + 1);
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
                        DateFormat df = new SimpleDateFormat("yyyy-MM");
                        Date date = null;
                        try {
                            date = df.parse(monthTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        monthTime = simpleDateFormat.format(date);
                        tvTime.setText(monthTime);
                        showProgress("正在请求...");
                        personnelTargetCustomerList();
                    }

                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.tv_chexiao:
                deletePersonnelTarget();
                break;
            case R.id.tv_submit:
                // Only the panels are swapped here; no request is made.
                stateLayout.setVisibility(View.GONE);
                linearOne.setVisibility(View.GONE);
                linearTwo.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object tag) {
        switch (view.getId()) {
            case R.id.iv_select:
                // The adapter passes the row position as the tag.
                int position = (int) tag;
                // Unselecting wipes the row's price and remark, so selecting it again starts from
                // empty fields.
                if (personnelTargetCustomerListAdapter.getDataSource().get(position).isSelect()) {
                    personnelTargetCustomerListAdapter.getDataSource().get(position).setSelect(false);
                    personnelTargetCustomerListAdapter.getDataSource().get(position).setRemark("");
                    personnelTargetCustomerListAdapter.getDataSource().get(position).setPrice("");
                } else {
                    personnelTargetCustomerListAdapter.getDataSource().get(position).setSelect(true);
                }
                personnelTargetCustomerListAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onSuccess(int requestId, InfoResult result) {
        switch (requestId) {
            case R.id.personnelTargetCustomerList:
                hideProgress();
                // The field is replaced by the response list. The rest of the activity reads the
                // adapter's data source instead.
                targetCustomerListBeans = (List<TargetCustomerListBean>) result.getT();
                personnelTargetCustomerListAdapter.setDataSource2(targetCustomerListBeans, result);
                // The status is asked for only after the list is in place, so putData can later
                // match detail rows against it.
                selectPersonnelTargetStatus();
                break;
            case R.id.selectPersonnelTargetStatus://指标审核情况
                stateLayout.showContentView();
                selectPersonnelTargetStatusBean = (SelectPersonnelTargetStatusBean) result.getT();
                if (selectPersonnelTargetStatusBean != null) {
                    // targetId is stored here, before the detail request that sends it is started.
                    targetId = selectPersonnelTargetStatusBean.getTargetId();
                    approveStatus = selectPersonnelTargetStatusBean.getApproveStatus();
                    // Status 0 clears leftovers and opens the edit panel. Status 1 opens the edit
                    // panel and fills it from the detail. Status 2 shows the first result panel.
                    // Status 3 shows the second result panel and also loads the detail. Any other
                    // value, or a null bean, leaves the content view showing the list.
                    if (approveStatus == 0) {
                        clearData();
                        stateLayout.setVisibility(View.GONE);
                        linearOne.setVisibility(View.GONE);
                        linearTwo.setVisibility(View.VISIBLE);
                    } else if (approveStatus == 1) {
                        stateLayout.setVisibility(View.GONE);
                        linearOne.setVisibility(View.GONE);
                        linearTwo.setVisibility(View.VISIBLE);
                        selectPersonnelTargetDetail();
                    } else if (approveStatus == 2) {
                        stateLayout.setVisibility(View.GONE);
                        linearOne.setVisibility(View.VISIBLE);
                        linearResultOne.setVisibility(View.VISIBLE);
                        linearResultTwo.setVisibility(View.GONE);
                        linearTwo.setVisibility(View.GONE);
                    } else if (approveStatus == 3) {
                        stateLayout.setVisibility(View.GONE);
                        linearOne.setVisibility(View.VISIBLE);
                        linearResultOne.setVisibility(View.GONE);
                        linearResultTwo.setVisibility(View.VISIBLE);
                        linearTwo.setVisibility(View.GONE);
                        selectPersonnelTargetDetail();
                    }
                }

                break;
            case R.id.deletePersonnelTarget://撤销指标
                // After a withdrawal the form is emptied and the edit panel reopened, just as for
                // status 0.
                hideProgress();
                clearData();
                stateLayout.setVisibility(View.GONE);
                linearOne.setVisibility(View.GONE);
                linearTwo.setVisibility(View.VISIBLE);
                break;
            case R.id.selectPersonnelTargetDetail://查询个人指标详情
                // The detail only fills the inputs and row marks; the status branch has already
                // set which panel is visible.
                selectPersonnelTargetDetailBean = (SelectPersonnelTargetDetailBean) result.getT();
                if (selectPersonnelTargetDetailBean != null) {
                    putData(selectPersonnelTargetDetailBean);
                }
                break;
            case R.id.customerTailRecordGenJIn://提交指标
                // A successful submission shows the first result panel, as status 2 does, without
                // asking for the status again.
                hideProgress();
                stateLayout.setVisibility(View.GONE);
                linearOne.setVisibility(View.VISIBLE);
                linearResultOne.setVisibility(View.VISIBLE);
                linearResultTwo.setVisibility(View.GONE);
                linearTwo.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onFail(int requestId, InfoResult result) {
        switch (requestId) {
            // A failed list shows the empty view and ends the chain, so no status or detail
            // request follows.
            case R.id.personnelTargetCustomerList:
                hideProgress();
                stateLayout.showEmptyView();
                break;
            // The progress dialog is not hidden here, since the list success that started this
            // request has already hidden it.
            case R.id.selectPersonnelTargetStatus:
                stateLayout.showEmptyView();
                break;
            // Failed withdraw and submit requests keep the current panel and show the description
            // from the result.
            case R.id.deletePersonnelTarget:
                hideProgress();
                showToast(result.getDesc());
                break;
            case R.id.customerTailRecordGenJIn:
                hideProgress();
                showToast(result.getDesc());
                break;
        }

    }

    /**
     * Date picker used by the month chooser. onDateSet still receives a day, which is stored in
     * calendar, but only the year and month reach monthTime.
     */
    public class YearPickerDialog extends DatePickerDialog {

        public YearPickerDialog(Context context, int theme, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
            super(context, theme, callBack, year, monthOfYear, dayOfMonth);
            // The day field is hidden: found by its id inside the first child of the picker's first
            // child, since the locale orders the fields (month, day, year in en-US), else that
            // group's third child. This only works while the picker's internal layout has exactly
            // this nesting of ViewGroups.
            ViewGroup rootView = (ViewGroup) getDatePicker().getChildAt(0);
            ViewGroup secondView = (ViewGroup) rootView.getChildAt(0);
            View dayView = secondView.findViewById(Resources.getSystem().getIdentifier("day", "id", "android"));
            (dayView != null ? dayView : secondView.getChildAt(2)).setVisibility(View.GONE);
        }

        /**
         * Only delegates to DatePickerDialog and adds no behaviour.
         */
        @Override
        public void onDateChanged(DatePicker view, int year, int month, int day) {
            super.onDateChanged(view, year, month, day);
        }
    }

    /**
     * Empties the five inputs and unmarks every row, dropping its price and remark, so the edit
     * panel starts blank for a new or withdrawn target. A null or empty data source skips the row
     * loop and the refresh.
     */
    private void clearData() {
        et1.setText("");
        et2.setText("");
        et3.setText("");
        et4.setText("");
        et5.setText("");
        if (personnelTargetCustomerListAdapter.getDataSource() != null && personnelTargetCustomerListAdapter.getDataSource().size() > 0) {
            for (int i = 0; i < personnelTargetCustomerListAdapter.getDataSource().size(); i++) {
                personnelTargetCustomerListAdapter.getDataSource().get(i).setSelect(false);
                personnelTargetCustomerListAdapter.getDataSource().get(i).setPrice("");
                personnelTargetCustomerListAdapter.getDataSource().get(i).setRemark("");
            }
            personnelTargetCustomerListAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Copies the detail into the inputs and marks the matching rows. Prices are cut at the first
     * dot: "1200.50" shows as "1200" and "800" stays "800". The counts are shown as they come.
     */
    private void putData(SelectPersonnelTargetDetailBean selectPersonnelTargetDetailBean) {
        if (selectPersonnelTargetDetailBean.getExperienceOutPrice().contains(".")) {
            String experienceOutPrice = selectPersonnelTargetDetailBean.getExperienceOutPrice().substring(0, selectPersonnelTargetDetailBean.getExperienceOutPrice().indexOf("."));
            et1.setText("" + experienceOutPrice);
        } else {
            et1.setText("" + selectPersonnelTargetDetailBean.getExperienceOutPrice());
        }
        et2.setText("" + selectPersonnelTargetDetailBean.getExperienceOutNum());

        if (selectPersonnelTargetDetailBean.getPayOutPrice().contains(".")) {
            String payOutPrice = selectPersonnelTargetDetailBean.getPayOutPrice().substring(0, selectPersonnelTargetDetailBean.getPayOutPrice().indexOf("."));
            et3.setText("" + payOutPrice);
        } else {
            et3.setText("" + selectPersonnelTargetDetailBean.getPayOutPrice());
        }

        et4.setText("" + selectPersonnelTargetDetailBean.getPayOutNum());
        et5.setText("" + selectPersonnelTargetDetailBean.getHandworkNum());
        // Rows are matched by customer id. With detail customers 7 and 12, a row whose id is 12
        // gets index 1 and takes that entry's price and remark. Rows with no match keep their
        // current state, and a repeated id uses its first entry.
        List<TargetCustomerListBean> targetCustomerDtos = selectPersonnelTargetDetailBean.getTargetCustomerDtos();
        if (targetCustomerDtos != null && targetCustomerDtos.size() > 0) {
            List<Integer> list = new ArrayList<>();
            for (int i = 0; i < targetCustomerDtos.size(); i++) {
                list.add(targetCustomerDtos.get(i).getCustomerId());
            }
            if (personnelTargetCustomerListAdapter.getDataSource() != null && personnelTargetCustomerListAdapter.getDataSource().size() > 0) {
                for (int i = 0; i < personnelTargetCustomerListAdapter.getDataSource().size(); i++) {
                    int item = list.indexOf(personnelTargetCustomerListAdapter.getDataSource().get(i).getCustomerId());
                    if (item != -1) {
                        personnelTargetCustomerListAdapter.getDataSource().get(i).setSelect(true);
                        personnelTargetCustomerListAdapter.getDataSource().get(i).setPrice(targetCustomerDtos.get(item).getPrice());
                        personnelTargetCustomerListAdapter.getDataSource().get(i).setRemark(targetCustomerDtos.get(item).getRemark());
                    }
                }
                personnelTargetCustomerListAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Returns true once any selected row has a non-empty price. A selected row without a price
     * does not count on its own, and an empty list gives false.
     */
    private boolean isSelect() {
        if (personnelTargetCustomerListAdapter != null && personnelTargetCustomerListAdapter.getDataSource().size() > 0) {
            for (int i = 0; i < personnelTargetCustomerListAdapter.getDataSource().size(); i++) {
                if (personnelTargetCustomerListAdapter.getDataSource().get(i).isSelect() && !TextUtils.isEmpty(personnelTargetCustomerListAdapter.getDataSource().get(i).getPrice())) {
                    return true;
                }
            }
        }
        return false;
    }

    //总消费客户
    private void personnelTargetCustomerList() {
        // Carries the month, the order field and the sort direction. Its success starts the status
        // request.
        OkEntityListRequest<TargetCustomerListBean> request = new OkEntityListRequest<>(
                R.id.personnelTargetCustomerList, Constants.personnelTargetCustomerList, TargetCustomerListBean.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("monthTime", monthTime);
        request.addParams("operation", operation);
        request.addParams("sort", sort);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    //指标审核情况
    private void selectPersonnelTargetStatus() {
        // Sends the same month as targetTime. Its response carries the targetId and approveStatus
        // that the later steps depend on.
        OkEntityRequest<SelectPersonnelTargetStatusBean> request = new OkEntityRequest<>(
                R.id.selectPersonnelTargetStatus, Constants.selectPersonnelTargetStatus, SelectPersonnelTargetStatusBean.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("targetTime", monthTime);
        request.setHeader(true);
        requestOkhttpEntity(request);
    }

    //查询个人指标详情
    private void selectPersonnelTargetDetail() {
        // Needs the targetId from the status response, so it is started only from the status
        // branch.
        OkEntityRequest<SelectPersonnelTargetDetailBean> request = new OkEntityRequest<>(
                R.id.selectPersonnelTargetDetail, Constants.selectPersonnelTargetDetail, SelectPersonnelTargetDetailBean.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("targetTime", monthTime);
        request.addParams("targetId", targetId);
        request.setHeader(true);
        requestOkhttpEntity(request);
    }

    //提交个人指标
    private void submitPersonnelTarget() {
        // Empty inputs are sent as the number 0 instead of being left out; filled inputs go as
        // their text.
        showProgress("正在提交...");
        // The submission uses the customerTailRecordGenJIn request id, which is the id onSuccess
        // and onFail handle as the submission.
        OkSimpleRequest request = new OkSimpleRequest<>(R.id.customerTailRecordGenJIn, Constants.submitPersonnelTarget);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        if (!TextUtils.isEmpty(et1.getText().toString())) {
            request.addParams("experienceOutPrice", et1.getText().toString());
        } else {
            request.addParams("experienceOutPrice", 0);
        }
        if (!TextUtils.isEmpty(et2.getText().toString())) {
            request.addParams("experienceOutNum", et2.getText().toString());
        } else {
            request.addParams("experienceOutNum", 0);
        }
        if (!TextUtils.isEmpty(et3.getText().toString())) {
            request.addParams("payOutPrice", et3.getText().toString());
        } else {
            request.addParams("payOutPrice", 0);
        }
        if (!TextUtils.isEmpty(et4.getText().toString())) {
            request.addParams("payOutNum", et4.getText().toString());
        } else {
            request.addParams("payOutNum", 0);
        }
        if (!TextUtils.isEmpty(et5.getText().toString())) {
            request.addParams("handworkNum", et5.getText().toString());
        } else {
            request.addParams("handworkNum", 0);
        }
        request.addParams("targetTime", monthTime);
        // Customer rows are sent only when at least one selected row has a price, and then every
        // selected row goes, with an empty price sent as "0". For example, A selected at 300 and B
        // selected blank sends A at 300 and B at 0. B selected alone sends no rows at all.
        if (isSelect()) {
            List<TargetCustomerDtosBean> list = new ArrayList<>();
            for (int i = 0; i < personnelTargetCustomerListAdapter.getDataSource().size(); i++) {
                if (personnelTargetCustomerListAdapter.getDataSource().get(i).isSelect()) {
                    TargetCustomerDtosBean targetCustomerDtosBean = new TargetCustomerDtosBean();
                    targetCustomerDtosBean.setCustomerId(personnelTargetCustomerListAdapter.getDataSource().get(i).getCustomerId());
                    if (TextUtils.isEmpty(personnelTargetCustomerListAdapter.getDataSource().get(i).getPrice())) {
                        targetCustomerDtosBean.setPrice("0");
                    } else {
                        targetCustomerDtosBean.setPrice("" + personnelTargetCustomerListAdapter.getDataSource().get(i).getPrice());
                    }
                    targetCustomerDtosBean.setRemark("" + personnelTargetCustomerListAdapter.getDataSource().get(i).getRemark());
                    list.add(targetCustomerDtosBean);
                }
            }
            if (list.size() > 0) {
                request.addParams("targetCustomerDtos", list);
            }
        }
        request.setHeader(true);
        requestOkhttpSimple(request);
    }

    //撤销个人指标
    private void deletePersonnelTarget() {
        // Withdraws the target by the targetId from the last status response.
        showProgress("正在删除...");
        OkSimpleRequest request = new OkSimpleRequest<>(R.id.deletePersonnelTarget, Constants.deletePersonnelTarget);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("targetId", targetId);
        request.setHeader(true);
        requestOkhttpSimple(request);
    }
}
