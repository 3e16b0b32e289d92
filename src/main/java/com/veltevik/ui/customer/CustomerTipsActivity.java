/*
 * Shows one customer's reminder records in a list and lets the user delete a record or edit its
 * date and remark. init reads the launch extras into dayTime, customerId and remindType and builds
 * the list in initView, and loadData posts the list request whose reply lands in onSuccess. A tap
 * on a row's delete or edit icon reaches onOptClick, which stores that row's remindId. Delete asks
 * for confirmation and calls deleteTip. Edit copies the row into the customer, date and remark
 * fields and opens a reusable dialog pinned to the top, whose submit calls editTips. Delete and
 * edit both reload the list on success and toast the server's message on failure.
 */
package com.veltevik.ui.customer;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Rect;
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
import com.veltevik.bean.customer.RemindListBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.okhttp.OkSimpleRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.frame.ui.statelayout.StateLayout;
import com.veltevik.ui.customer.adapter.TipsRecordAdapter;
import com.veltevik.utils.Constants;
import com.veltevik.utils.screen.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 顾客的提醒记录
 */
public class CustomerTipsActivity extends BaseActivity implements OptListener {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Created once in initView; onOptClick reads rows back from its data source by the tapped
     * position.
     */
    private TipsRecordAdapter tipsRecordAdapter;

    /**
     * Id of the row last tapped in onOptClick; deleteTip and editTips send whichever value was
     * stored last, so it must be set before either runs.
     */
    private int remindId;
    private String customerId;
    /**
     * Day filter sent with the list request; it stays empty when type is neither 1 nor 2, and the
     * empty value is still sent.
     */
    private String dayTime = "";
    private String customerName = "";
    private UserInfo userInfo;
    /**
     * Read from the intent (0 when absent) and passed unchanged to the list request.
     */
    private int remindType;
    /**
     * Created in init only for type 2, otherwise lazily in setDate; both use the yyyy-MM-dd
     * pattern.
     */
    private SimpleDateFormat simpleDateFormat;
    private int type = 1;//1:顾客点击过来

    private List<RemindListBean> remindListBeans = new ArrayList<>();//提醒记录

    /**
     * Built on the first edit and then kept, so the dialog views below are null until showDialog
     * has run once.
     */
    private Dialog dialogTip;
    private TextView tv_xiugai;
    private ImageView imageViewTip;
    private TextView tv_staff_name;
    private TextView tv_customer_name;
    private TextView tv_time;
    private LinearLayout linear_staff_name;
    private LinearLayout linear_time;
    private EditText et_tips_remark;
    private int customerIDTips;//点击提醒记录传过来的customerid
    private String customerNameTips = "";//点击提醒记录传过来的用户名
    /**
     * Held without a time part; editTips appends " 00:00:00" when submitting.
     */
    private String remindDate = "";//点击提醒记录传过来的日期
    private String remark = "";//点击提醒记录传过来的备注内容

    @Override
    public void init() {
        // Missing extras give remindType 0 and keep type at its field default of 1.
        remindType = getIntent().getIntExtra("remindType", 0);
        customerId = getIntent().getStringExtra("customerId");
        type = getIntent().getIntExtra("type", type);
        customerName = getIntent().getStringExtra("customerName");
        tvTitle.setText(customerName + " 的提醒");
        // type 1 takes the day from the caller, type 2 uses today's date as yyyy-MM-dd, and any
        // other type leaves dayTime empty.
        if (type == 1) {//顾客列表的添加提醒
            dayTime = getIntent().getStringExtra("dayTime");
        } else if (type == 2) {//侧边栏提醒中的进入列表
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = new Date(System.currentTimeMillis());
            dayTime = simpleDateFormat.format(date);
        }

        // The list and edit requests read the personnel and shop ids from userInfo without a null
        // check, so it must be set here before any request.
        userInfo = AppDroid.getInstance().getUserInfo();
        // initView builds the adapter and also registers a refresh listener on stateLayout; the
        // listener below is registered after it and also reloads on the login click.
        initView();
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                loadData();
            }

            @Override
            public void loginClick() {
                loadData();
            }
        });
    }

    /**
     * 不同系统的顶部的设置
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(true)           //解决软键盘与底部输入框冲突问题
                .navigationBarColor(R.color.statebar)      //导航栏颜色
                .statusBarColor(R.color.white)    //状态栏颜色
                .navigationBarDarkIcon(true)               //导航栏深色图标
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_tips_record;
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
    public void loadData() {
        //提醒列表
        customerTipsRecordList();
    }

    @Override
    protected void onSuccess(int requestId, InfoResult result) {
        switch (requestId) {
            case R.id.remindList://提醒的记录列表
                // The reply replaces the field's list and is handed, with the full result, to the
                // adapter, whose data source onOptClick indexes into later.
                remindListBeans = (List<RemindListBean>) result.getT();
                tipsRecordAdapter.setDataSource2(remindListBeans, result);
                break;
            case R.id.deleteCustomerRemind://删除
                // Delete and edit both close the progress their request opened and reload, so the
                // list shows the server state rather than being patched locally.
                hideProgress();
                loadData();//刷新列表
                break;
            case R.id.editCustomerRemind://编辑
                hideProgress();
                loadData();//刷新列表
                break;
            default:
                break;
        }
    }

    @Override
    protected void onFail(int requestId, InfoResult result) {
        // Only delete and edit failures have branches: the progress closes and the server's
        // description is toasted.
        switch (requestId) {
            case R.id.deleteCustomerRemind://删除
                hideProgress();
                showToast(result.getDesc());
                break;
            case R.id.editCustomerRemind://编辑
                hideProgress();
                showToast(result.getDesc());
                break;
        }
    }

    @OnClick({R.id.linear_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object o) {
        // o is the tapped row's position; the remindId is stored before branching so the delete
        // callback and editTips can read it later.
        int pos = (Integer) o;
        this.remindId = tipsRecordAdapter.getDataSource().get(pos).getRemindId();
        switch (view.getId()) {
            case R.id.iv_delete://删除
                // Deletion happens only from the positive button's callback; the negative callback
                // is empty.
                new MaterialDialog.Builder(this)
                        .title("确认删除")
                        .content("是否删除此提醒")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                deleteTip();//删除
                            }
                        })
                        .positiveText("确定")
                        .positiveColor(ContextCompat.getColor(this, R.color.colorPrimary))
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        })
                        .negativeText("取消")
                        .negativeColor(ContextCompat.getColor(this, R.color.colorPrimary))
                        .show();
                break;
            case R.id.iv_edit://编辑
                //弹框编辑信息
                this.customerIDTips = tipsRecordAdapter.getDataSource().get(pos).getCustomerId();//点击提醒记录传过来的customerid
                this.customerNameTips = tipsRecordAdapter.getDataSource().get(pos).getCustomerName();//点击提醒记录传过来的用户名
                // Strips a midnight time, so "yyyy-MM-dd 00:00:00" becomes "yyyy-MM-dd"; any other
                // time stays in the text, and editTips still appends " 00:00:00" to whatever is
                // stored.
                this.remindDate = tipsRecordAdapter.getDataSource().get(pos).getRemindDate().replace("00:00:00", "").trim();//点击提醒记录传过来的日期
                this.remark = tipsRecordAdapter.getDataSource().get(pos).getRemark();//点击提醒记录传过来的备注内容
                // showDialog reads the four fields set above, so they must be assigned first.
                showDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 初始化view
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
        // The adapter starts on the same list object as remindListBeans and gets this activity as
        // its OptListener, which routes row icon taps to onOptClick.
        tipsRecordAdapter = new TipsRecordAdapter(this, remindListBeans, R.layout.item_tips, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(tipsRecordAdapter);
    }

    /**
     * 顾客提醒记录列表
     */
    private void customerTipsRecordList() {
        // The reply comes back to onSuccess under R.id.remindList, parsed into RemindListBean
        // items.
        OkEntityListRequest<RemindListBean> recordOkEntityListRequest = new OkEntityListRequest<>(R.id.remindList, Constants.remindList, RemindListBean.class);
        recordOkEntityListRequest.addParams("dayTime", dayTime);
        recordOkEntityListRequest.addParams("customerId", customerId);
        recordOkEntityListRequest.addParams("personnelId", userInfo.getPersonnelId());
        recordOkEntityListRequest.addParams("remindType", remindType);
        recordOkEntityListRequest.setHeader(true);
        requestOkhttpEntityList(recordOkEntityListRequest);
    }

    //刪除
    private void deleteTip() {
        showProgress("正在请求...");
        // Sends only the stored remindId; on success onSuccess reloads the list.
        OkSimpleRequest deleteCustomerRemind = new OkSimpleRequest(R.id.deleteCustomerRemind, Constants.deleteCustomerRemind);
        deleteCustomerRemind.addParams("remindId", remindId);
        deleteCustomerRemind.setHeader(true);
        requestOkhttpSimple(deleteCustomerRemind);
    }

    /**
     * 修改消费提醒
     */
    private void showDialog() {
        // The first call builds and shows the dialog with the current row's values; later calls
        // reuse the same views and refresh and show them only when the dialog is not already
        // showing.
        if (dialogTip == null) {
            //提醒框
            dialogTip = new Dialog(CustomerTipsActivity.this, R.style.ActionSheetDialogStyle);
            //填充对话框的布局
            LayoutInflater inflater = LayoutInflater.from(CustomerTipsActivity.this);
            View dialogView = inflater.inflate(R.layout.dialog_tip_edit, null);
            //初始化控件
            imageViewTip = dialogView.findViewById(R.id.image2);
            tv_xiugai = dialogView.findViewById(R.id.tv_xiugai);
            tv_staff_name = dialogView.findViewById(R.id.tv_staff_name);
            tv_customer_name = dialogView.findViewById(R.id.tv_customer_name);
            tv_time = dialogView.findViewById(R.id.tv_time);
            linear_staff_name = dialogView.findViewById(R.id.linear_staff_name);
            linear_time = dialogView.findViewById(R.id.linear_time);
            et_tips_remark = dialogView.findViewById(R.id.et_tips_remark);
            // Initial values come from the fields onOptClick set just before this call.
            tv_time.setText(remindDate);
            tv_customer_name.setText(customerNameTips);
            et_tips_remark.setText(remark);

            //选择时间
            linear_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setDate();
                }
            });
            //关闭弹窗
            imageViewTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogTip.isShowing()) {
                        dialogTip.dismiss();
                    }
                }
            });
            //提交修改
            tv_xiugai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This checks the box itself, so a cleared box warns instead of submitting
                    // the previous remark.
                    if (TextUtils.isEmpty(et_tips_remark.getText())) {
                        showToast("请输入提醒");
                    } else {
                        if (dialogTip.isShowing()) {
                            dialogTip.dismiss();
                        }
                        //提交修改
                        editTips();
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
                    // Empty text is skipped, so after the box is cleared remark keeps its last
                    // non-empty value.
                    if (!TextUtils.isEmpty(s.toString())) {
                        remark = s.toString();
                    }
                }
            });
            // 定义Dialog布局和参数
            dialogTip.setContentView(dialogView);
            Window dialogWindow = dialogTip.getWindow();
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            // Pins the dialog to the top of the window and stretches it to the full screen width
            // reported by ScreenUtil.
            dialogWindow.setGravity(Gravity.TOP);

            Rect frame = new Rect();
            dialogWindow.getDecorView().getWindowVisibleDisplayFrame(frame);
            params.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(params);
            //弹窗
            dialogTip.show();
        } else {
            // On reopen the remark, date and name are reset from the fields; the customer id is
            // not shown but is sent from customerIDTips in editTips.
            if (!dialogTip.isShowing()) {
                et_tips_remark.setText(remark);
                tv_time.setText(remindDate);
                tv_customer_name.setText(customerNameTips);
                dialogTip.show();
            }
        }
    }

    //提交编辑
    private void editTips() {
        // Sends the stored remindId and customerIDTips, the signed-in shop and staff ids, remark,
        // and remindDate with the midnight suffix, so "yyyy-MM-dd" goes out as "yyyy-MM-dd
        // 00:00:00".
        showProgress("正在提交...");
        OkSimpleRequest editCustomerRemind = new OkSimpleRequest(R.id.editCustomerRemind, Constants.editCustomerRemind);
        editCustomerRemind.addParams("remindId", remindId);//提醒id
        editCustomerRemind.addParams("customerId", customerIDTips);//顾客id
        editCustomerRemind.addParams("shopId", userInfo.getShopId());
        editCustomerRemind.addParams("personnelId", userInfo.getPersonnelId());
        editCustomerRemind.addParams("remark", remark);
        editCustomerRemind.addParams("remindDate", remindDate+" 00:00:00");
        editCustomerRemind.setHeader(true);
        requestOkhttpSimple(editCustomerRemind);
    }

    /**
     * 显示日期选择对话框
     */
    private void setDate() {
        // The picker opens on today's date, not on the reminder's current date.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog mDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, month);
                c.set(Calendar.DAY_OF_MONTH, day);
                //显示选择事件
                if (simpleDateFormat == null) {
                    simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                }
                // Stored without a time; editTips adds the midnight suffix when it submits.
                remindDate = simpleDateFormat.format(c.getTime());
                tv_time.setText(remindDate);
            }
        }, year, month, day);
        mDatePickerDialog.show();
    }
}
