/*
 * Lists a customer's consumption records in a paged pull-to-refresh recycler and reacts to taps
 * inside each row. init reads the customer id and user, then builds the views and adapter; only
 * after that can loadData run, since the request takes its page number from the adapter. Refresh
 * resets the adapter and reloads, and load-more reloads the current page. Successes go to
 * addDataSource, while failures only show a toast. Row taps arrive in onOptClick with the row
 * position as data. They open the order detail screen, save the record and open
 * XiaoFeiPingZhengActivity, or show a reusable detail dialog.
 */
package com.veltevik.ui.customer;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.customer.XiaoFeiRecord;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.ui.fragment.BaseFragment;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.frame.ui.statelayout.StateLayout;
import com.veltevik.ui.customer.adapter.CustomerXiaoFeiRecordAdapter;
import com.veltevik.utils.Constants;
import com.veltevik.utils.GsonUtils;
import com.veltevik.utils.SpUtil;
import com.veltevik.utils.screen.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class FragmentXiaoFeiRecord extends BaseFragment implements DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener, OptListener {
    private CustomerXiaoFeiRecordAdapter customerXiaoFeiRecordAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    private UserInfo userInfo;
    private List<XiaoFeiRecord> xiaoFeiRecordList = new ArrayList<>();
    private String customerId;
    /**
     * Created once by createDialog and reused afterwards. tvTime, tv_num and tv_remark point into
     * its content and are valid only after that first creation.
     */
    private Dialog dialog2;
    private ImageView imageView2;
    private TextView tvTime, tv_num,
            tv_remark;

    public static FragmentXiaoFeiRecord newInstance(String cusId) {
        FragmentXiaoFeiRecord fragment = new FragmentXiaoFeiRecord();
        Bundle args = new Bundle();
        args.putString("customerId", cusId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init() {
        userInfo = AppDroid.getInstance().getUserInfo();
        // customerId is null when the fragment has no arguments.
        customerId = getArguments() != null ? getArguments().getString("customerId") : null;
        initView();
        // Registered after the listener set in initView. Here the login action also reloads,
        // whereas the earlier listener left it empty.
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
        // Unlike the debt list screen, no loading view is shown here, even for page 1.
        customerXiaoFeiRecordList();
    }

    /**
     * 获取列表
     */
    private void customerXiaoFeiRecordList() {
        // onSuccess and onFail recognise this response by the request id
        // R.id.customerXiaoFeiRecordList.
        OkEntityListRequest entityListRequest = new OkEntityListRequest(R.id.customerXiaoFeiRecordList, Constants.customerXiaoFeiRecordList, XiaoFeiRecord.class);
        entityListRequest.addParams("customerId", customerId);
        entityListRequest.addParams("shopId", userInfo.getShopId());
        // The page is never set here; it is whatever the adapter reports, so resetting and
        // advancing it is left to the adapter. Page size is fixed at 10.
        entityListRequest.addParams("page", customerXiaoFeiRecordAdapter.getPage());
        entityListRequest.addParams("pageSize", 10);
        entityListRequest.setHeader(true);
        requestOkhttpEntityList(entityListRequest);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_xiaofei_record;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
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
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        // The fragment is passed in two parameter positions; it implements both OptListener and
        // DataStateListener.
        customerXiaoFeiRecordAdapter = new CustomerXiaoFeiRecordAdapter(getActivity(), R.layout.fragment_xiaofei_record_item, pullLoadMoreRecyclerView,
                this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(customerXiaoFeiRecordAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
    }

    @Override
    public void onOptClick(View view, Object data) {
        String remark = "", date, orderId;
        // data must be the row position as an Integer. Any other type throws ClassCastException
        // here, before the switch runs.
        int position = (int) data;
        switch (view.getId()) {
            case R.id.tv2:
                // The key is blanked before the new JSON is written. XiaoFeiPingZhengActivity is
                // started only once the record is stored under xiaohaorecord.
                SpUtil.putString(getActivity(), "xiaohaorecord", "");
                XiaoFeiRecord xiaoFeiRecord = customerXiaoFeiRecordAdapter.getDataSource().get(position);
                String str = GsonUtils.getInstance().toJson(xiaoFeiRecord);
                SpUtil.putString(getActivity(), "xiaohaorecord", str);//消耗品流水写入
                startActivity(new Intent(getActivity(), XiaoFeiPingZhengActivity.class));
                break;
            case R.id.linear_lay://弹窗显示详情
                date = String.valueOf(customerXiaoFeiRecordAdapter.getDataSource().get(position).getExpenseDate());
                orderId = String.valueOf(customerXiaoFeiRecordAdapter.getDataSource().get(position).getOrderId());
                // String.valueOf turns a null field into the text "null", which is why the remark
                // is compared with that literal. A record with no remark thus shows an empty
                // remark line, while a null date or order id would still show "null".
                remark = String.valueOf(customerXiaoFeiRecordAdapter.getDataSource().get(position).getRemark());
                if (remark == null || remark.equals("null") || remark.equals("")) {
                    remark = "";
                }
                createDialog(date, orderId, remark);
                break;
            // Handled the same way as linear_lay: both views open the detail dialog for the tapped
            // row.
            case R.id.linear_lay3://弹窗显示详情
                date = String.valueOf(customerXiaoFeiRecordAdapter.getDataSource().get(position).getExpenseDate());
                orderId = String.valueOf(customerXiaoFeiRecordAdapter.getDataSource().get(position).getOrderId());
                remark = String.valueOf(customerXiaoFeiRecordAdapter.getDataSource().get(position).getRemark());
                if (remark == null || remark.equals("null") || remark.equals("")) {
                    remark = "";
                }
                createDialog(date, orderId, remark);
                break;
            case R.id.linear_exit://跳转详情
                Intent intent = new Intent(getActivity(), DingDanDetailsActivity.class);
                // The order id goes into the extra with its own type, not converted to a String as
                // it is for the dialog.
                intent.putExtra("orderId", customerXiaoFeiRecordAdapter.getDataSource().get(position).getOrderId());
                startActivity(intent);
                break;
        }
    }


    /*
    展示Dialog
    * */
    private void createDialog(String date, String orderId, String textRemark) {

        // The dialog and its text views are built on the first call only; later calls reuse them.
        if (dialog2 == null) {
            dialog2 = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            //  填充对话框的布局
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog12, null);
            //  初始化控件
            imageView2 = (ImageView) inflate.findViewById(R.id.image2);//dialog 关闭按钮
            tvTime = (TextView) inflate.findViewById(R.id.tv_time);
            tv_num = (TextView) inflate.findViewById(R.id.tv_num);
            tv_remark = (TextView) inflate.findViewById(R.id.tv_remark);

            tvTime.setText(date);
            tv_num.setText(orderId);
            tv_remark.setText(textRemark);
            imageView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog2.isShowing()) {
                        dialog2.dismiss();
                    }
                }
            });
            //将布局设置给Dialog
            dialog2.setContentView(inflate);
            //获取Dialog所在的窗体
            Window dialogWindow = dialog2.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.CENTER);//弹窗位置改这里控制
            Rect display = new Rect();
            View rooView1 = dialogWindow.getDecorView();
            rooView1.getWindowVisibleDisplayFrame(display);
            // Stretches the dialog to the full screen width reported by ScreenUtil, centred by the
            // gravity set above.
            lp.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(lp);
            dialog2.show();
        } else {
            // If the dialog is already open, the new date, order id and remark are ignored rather
            // than replacing the text on screen.
            if (!dialog2.isShowing()) {
                tvTime.setText(date);
                tv_num.setText(orderId);
                tv_remark.setText(textRemark);
                dialog2.show();
            }
        }
    }

    @Override
    public void onRefresh() {
        // reset runs before loadData, so the request reads the adapter's page after the reset.
        customerXiaoFeiRecordAdapter.reset();
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }


    @Override
    protected void onSuccess(int id, InfoResult result) {
        if (id == R.id.customerXiaoFeiRecordList) {
            // Null once the binding is undone, so late responses skip the spinner rather than
            // touch a released view.
            if (swipeRefreshLayout != null) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
            // Unchecked cast, matching the XiaoFeiRecord class given to the request. This field
            // keeps only the latest page.
            xiaoFeiRecordList = (List<XiaoFeiRecord>) result.getT();
            customerXiaoFeiRecordAdapter.addDataSource(xiaoFeiRecordList, result);
        }
    }

    @Override
    protected void onFail(int id, InfoResult result) {
        if (id == R.id.customerXiaoFeiRecordList) {
            if (swipeRefreshLayout != null) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
            // Failure shows the result's description but does not call addDataSource, so the
            // adapter is not told about the failed page.
            showToast(result.getDesc());
        }
    }

    /**
     * 判断UI 加载
     */
    @Override
    public void onDataState(int i) {
        // 1 shows no network, 2 empty, 3 error and 4 content; other codes change nothing.
        switch (i) {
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
}
