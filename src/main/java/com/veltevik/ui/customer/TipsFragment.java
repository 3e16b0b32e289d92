/*
 * Shows a customer's reminder list and lets the user delete or edit one reminder. The list is
 * fetched with customerId from the fragment arguments, the logged-in user's personnel id and
 * dayTime, and each network reply comes back to onSuccess or onFail keyed by its request id.
 * Tapping a row icon calls onOptClick with the row position, which stores that row's id, customer,
 * date and remark in fields; delete asks for confirmation first, and edit opens a dialog that is
 * built once and then reused. The dialog's date picker and text box update those same fields,
 * editTips sends them, and a successful edit or delete reloads the list.
 */
package com.veltevik.ui.customer;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.customer.RemindListBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.okhttp.OkSimpleRequest;
import com.veltevik.frame.ui.fragment.BaseFragment;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.frame.ui.statelayout.StateLayout;
import com.veltevik.ui.customer.adapter.TipsRecordAdapter;
import com.veltevik.utils.Constants;
import com.veltevik.utils.screen.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TipsFragment extends BaseFragment implements OptListener {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    private TipsRecordAdapter tipsRecordAdapter;
    /**
     * Passed to the adapter in initView and replaced by each successful list reply, which reaches
     * the adapter through setDataSource2.
     */
    private List<RemindListBean> remindListBeans = new ArrayList<>();
    /**
     * customerId and shopId are read from the fragment arguments, so each TipsFragment keeps its
     * own values.
     */
    private String customerId;
    /**
     * Stays empty when the fragment has no arguments; the edit request takes its shop id from the
     * logged-in user instead of this field.
     */
    private String shopId = "";
    private String dayTime = "";
    private UserInfo userInfo;
    private TextView tv_staff_name, tv_xiugai, tv_customer_name, tv_time;
    private LinearLayout linear_staff_name, linear_time;
    private ImageView imageViewTip;
    private EditText et_tips_remark;
    private Dialog dialogTip;
    /**
     * The fields from here to remark hold the reminder being edited: onOptClick fills them from
     * the tapped row, setDate and the text watcher change remindDate and remark, and editTips
     * sends them.
     */
    private int customerIDTips;  // 客户ID提醒
    private String customerNameTips = "";
    /**
     * Set on every row tap, so a delete or an edit targets the most recently tapped row.
     */
    private int remindId;
    private String remindDate = "";
    private String remark = "";
    /**
     * Created in init with the pattern yyyy-MM-dd and used only by setDate.
     */
    private SimpleDateFormat simpleDateFormat;


    /**
     * The arguments go into a Bundle, so they survive the fragment being recreated.
     */
    public static TipsFragment newInstance(String customerId, String shopId) {
        TipsFragment fragment = new TipsFragment();
        Bundle args = new Bundle();
        args.putString("customerId", customerId);
        args.putString("shopId", shopId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_tips_record;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void init() {
        // Without arguments, customerId stays null and shopId keeps its empty default.
        if (getArguments() != null) {
            customerId = getArguments().getString("customerId");
            shopId = getArguments().getString("shopId");
        }
        // Produces the date part only; editTips appends the midnight time part before sending.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Read once here; the list and edit requests read its personnel id and the edit request
        // its shop id, so it must be non-null before loadData or editTips runs.
        userInfo = AppDroid.getInstance().getUserInfo();
        // initView creates the adapter and sets a refresh listener of its own; the listener set
        // just below comes after it, and both of its callbacks reload the list.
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

    @Override
    public void loadData() {
        customerTipsRecordList();
    }

    @Override
    public void onOptClick(View view, Object data) {
        // data is taken as the row position; a value that is not an Integer would throw
        // ClassCastException here.
        int pos = (int) data;
        // Read before the switch so the delete and the edit branch both work on the same row's id.
        remindId = tipsRecordAdapter.getDataSource().get(pos).getRemindId();
        switch (view.getId()) {
            case R.id.iv_delete:  // 删除……
                // Only the positive button calls deleteTip; the negative callback does nothing, so
                // cancelling sends no request.
                new MaterialDialog.Builder(getActivity())
                        .title("确认删除")
                        .content("是否删除此提醒")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {

                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                deleteTip();
                            }
                        })
                        .positiveText("确定")
                        .positiveColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary))
                        .onNegative(new MaterialDialog.SingleButtonCallback() {

                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        })
                        .negativeText("取消")
                        .negativeColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary))
                        .show();
                break;
            case R.id.iv_edit:  // 编辑提醒
                customerIDTips = tipsRecordAdapter.getDataSource().get(pos).getCustomerId();
                customerNameTips = tipsRecordAdapter.getDataSource().get(pos).getCustomerName();
                // Drops the midnight time part, so a stored value shaped yyyy-MM-dd 00:00:00
                // becomes yyyy-MM-dd; a value with any other time keeps it. editTips appends the
                // time part again.
                remindDate = tipsRecordAdapter.getDataSource().get(pos).getRemindDate().replace("00:00:00", "").trim();
                remark = tipsRecordAdapter.getDataSource().get(pos).getRemark();
                // The reused dialog is refreshed from these fields only when it is not already
                // showing.
                showDialog();
                break;
            default:

                break;
        }

    }


    @Override
    protected void onSuccess(int requestId, InfoResult infoResult) {  // 成功之后……
        switch (requestId) {
            case R.id.remindList:  //  提醒列表
                // Unchecked cast: the list request was built with RemindListBean.class, so the
                // result is taken as a list of that type.
                remindListBeans = (List<RemindListBean>) infoResult.getT();
                tipsRecordAdapter.setDataSource2(remindListBeans, infoResult);
                break;
            case R.id.editCustomerRemind:  //编辑提醒
                hideProgress();
                showToast(infoResult.getDesc());
                // Fetches the list again so the shown rows reflect the change just made.
                loadData();
                break;
            case R.id.deleteCustomerRemind://删除提醒
                hideProgress();
                showToast(infoResult.getDesc());
                loadData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onFail(int requestId, InfoResult infoResult) {
        switch (requestId) {
            case R.id.remindList:  //提醒列表
                // A failed list load leaves the current rows as they are.
                break;
            case R.id.editCustomerRemind:  //编辑提醒
                // Hiding progress here as well as in onSuccess keeps the progress shown by
                // deleteTip or editTips from staying on screen after a failure.
                hideProgress();
                showToast(infoResult.getDesc());
                break;
            case R.id.deleteCustomerRemind:  //删除提醒
                hideProgress();
                showToast(infoResult.getDesc());
                break;
            default:

                break;
        }
    }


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
        // this is passed as the OptListener, so clicks the adapter reports reach onOptClick.
        tipsRecordAdapter = new TipsRecordAdapter(getActivity(), remindListBeans, R.layout.item_tips, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(tipsRecordAdapter);
    }


    private void customerTipsRecordList() {

        // R.id.remindList is both the request id and the key that onSuccess and onFail switch on.
        OkEntityListRequest<RemindListBean> okEntityListRequest = new OkEntityListRequest<>(R.id.remindList, Constants.remindList, RemindListBean.class);
        okEntityListRequest.addParams("dayTime", dayTime);
        okEntityListRequest.addParams("customerId", customerId);
        okEntityListRequest.addParams("personnelId", userInfo.getPersonnelId());
        okEntityListRequest.setHeader(true);
        requestOkhttpEntityList(okEntityListRequest);
    }

    private void deleteTip() {
        // Hidden again only in the deleteCustomerRemind branches of onSuccess and onFail.
        showProgress("正在请求...");
        OkSimpleRequest okSimpleRequest = new OkSimpleRequest<>(R.id.deleteCustomerRemind, Constants.deleteCustomerRemind);
        okSimpleRequest.addParams("remindId", remindId);
        okSimpleRequest.setHeader(true);
        requestOkhttpSimple(okSimpleRequest);
    }

    /**
     * 编辑提醒
     */
    private void showDialog() {
        // The dialog and its views are built on the first call only; later calls reuse them and
        // just refresh the texts.
        if (dialogTip == null) {
            dialogTip = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            View customView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_tip_edit, null);
            imageViewTip = (ImageView) customView.findViewById(R.id.image2);
            tv_xiugai = (TextView) customView.findViewById(R.id.tv_xiugai);//修改
            tv_staff_name = (TextView) customView.findViewById(R.id.tv_staff_name);//员工名字
            tv_customer_name = (TextView) customView.findViewById(R.id.tv_customer_name);//客户名字
            tv_time = (TextView) customView.findViewById(R.id.tv_time);//日期
            linear_staff_name = (LinearLayout) customView.findViewById(R.id.linear_staff_name);//员工名字布局 
            linear_time = (LinearLayout) customView.findViewById(R.id.linear_time);
            et_tips_remark = (EditText) customView.findViewById(R.id.et_tips_remark);
            // The first texts come from the fields that onOptClick has just set.
            tv_time.setText(remindDate);
            tv_customer_name.setText(customerNameTips);
            et_tips_remark.setText(remark);
            //选择时间
            linear_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setDate();
                }
            });

            imageViewTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialogTip.isShowing()) {
                        dialogTip.dismiss();
                    }
                }
            });
            tv_xiugai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This checks the box itself, so a cleared box warns instead of submitting
                    // the previous remark.
                    if (TextUtils.isEmpty(et_tips_remark.getText())) {
                        showToast("请输入提醒");

                    } else {
                        // Closes the dialog first; editTips then sends remark and remindDate as
                        // the watcher and the picker left them.
                        if (dialogTip.isShowing()) {
                            dialogTip.dismiss();
                        }
                        editTips();
                    }
                }
            });
            et_tips_remark.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) { //编辑状态之后.

                    // Only non-empty text is stored, so clearing the box leaves the previous
                    // remark in the field.
                    if (!TextUtils.isEmpty(editable.toString())) {
                        remark = editable.toString();
                    }
                }
            });
            dialogTip.setContentView(customView);
            final Window window = dialogTip.getWindow();
            final WindowManager.LayoutParams wl = window.getAttributes();
            // The dialog sits at the top of the screen and is stretched to the full screen width
            // reported by ScreenUtil.
            window.setGravity(Gravity.TOP);
            //获取屏幕大小
            Rect rect = new Rect();
            View view2 = window.getDecorView();
            view2.getWindowVisibleDisplayFrame(rect);
            wl.width = ScreenUtil.getInstance().getScreenWidth();

            window.setAttributes(wl);
            dialogTip.show();//显示对话框
        } else {
            // If the dialog is already showing nothing changes; otherwise the box, the date and
            // the customer name are reset from the most recently tapped row.
            if (!dialogTip.isShowing()) {
                et_tips_remark.setText(remark);

                tv_time.setText(remindDate);
                tv_customer_name.setText(customerNameTips);
                dialogTip.show();
            }
        }

    }

    /**
     * 编辑提醒
     */
    private void editTips() {
        showProgress("正在提交...");
        OkSimpleRequest okSimpleRequest = new OkSimpleRequest<>(R.id.editCustomerRemind, Constants.editCustomerRemind);
        okSimpleRequest.addParams("remindId", remindId);
        // The customer id comes from the tapped row and the shop id from the logged-in user, not
        // from the fragment arguments.
        okSimpleRequest.addParams("customerId", customerIDTips);
        okSimpleRequest.addParams("shopId", userInfo.getShopId());
        okSimpleRequest.addParams("personnelId", userInfo.getPersonnelId());
        okSimpleRequest.addParams("remark", remark);
        // Restores the time part that onOptClick removed, so the server receives yyyy-MM-dd
        // 00:00:00.
        okSimpleRequest.addParams("remindDate", remindDate + " 00:00:00");
        okSimpleRequest.setHeader(true);
        requestOkhttpSimple(okSimpleRequest);
    }

    /**
     * 时间选择.
     */
    private void setDate() {
        // The picker opens at today's date, not at the reminder's current date.
        final Calendar calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Only remindDate and the shown text change; nothing is sent until the edit button
                // is pressed.
                remindDate = simpleDateFormat.format(calendar.getTime());
                tv_time.setText(remindDate);
            }
        };
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                onDateSetListener, year, month, day);
        datePickerDialog.show();
    }


}
