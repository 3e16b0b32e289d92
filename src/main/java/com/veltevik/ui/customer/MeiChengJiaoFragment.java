/*
 * Shows one customer's records as a paged pull-to-refresh list, and lets the user edit a record's
 * remark in a top dialog or delete the record after confirming. init reads customerId from the
 * arguments and builds the adapter, and loadData then requests the page the adapter reports. Every
 * response returns through onSuccess or onFail, which switch on the request id. A successful list
 * response is appended to the adapter, while a successful edit or delete resets the adapter and
 * reloads. A row click stores the row's noPayRecordId, which the later edit and delete requests
 * read.
 */
package com.veltevik.ui.customer;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.veltevik.R;
import com.veltevik.bean.customer.NoPayRecordDtosBean;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.okhttp.OkSimpleRequest;
import com.veltevik.frame.ui.fragment.BaseFragment;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.frame.ui.statelayout.StateLayout;
import com.veltevik.ui.customer.adapter.CustomerMeiChengJiaoListAdapter;
import com.veltevik.utils.Constants;
import com.veltevik.utils.screen.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class MeiChengJiaoFragment extends BaseFragment implements DataStateListener,
        PullLoadMoreRecyclerView.PullLoadMoreListener, OptListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Holds only the page from the latest list response; the adapter keeps the accumulated rows.
     */
    private List<NoPayRecordDtosBean> infos = new ArrayList<>();

    private CustomerMeiChengJiaoListAdapter customerMeiChengJiaoListAdapter;
    private String customerId;
    /**
     * The dialog and its views are built on the first showDialog call and reused after that.
     */
    private Dialog dialogTip;
    private EditText et_cause_remark;
    private ImageView imageViewCause;
    private TextView tv_xiugai;
    /**
     * Set on each row click and read later by editCause and deleteCause, so a second click
     * replaces the target before any request goes out.
     */
    private int noPayRecordId;

    /**
     * 未成交原因
     */
    private String remark = "";

    /**
     * 初始方法
     */
    public static MeiChengJiaoFragment newInstance(String ccustomerId) {
        // Passing customerId through the arguments Bundle, not a field, lets it survive when the
        // system recreates the fragment.
        MeiChengJiaoFragment fragment = new MeiChengJiaoFragment();
        Bundle args = new Bundle();
        args.putString("customerId", ccustomerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mei_chengjiao_record;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void init() {
        // With no arguments, customerId stays null and the list request sends it as it is.
        if (getArguments() != null) {
            customerId = getArguments().getString("customerId");
        }
        // initView creates the adapter, and selectNoPayRecrodList reads its page, so this must run
        // before any loadData call.
        initView();

    }

    @Override
    public void loadData() {
        selectNoPayRecrodList();
    }

    /**
     * 查询
     */
    private void selectNoPayRecrodList() {
        // The first argument is the request id, which routes the response to the matching case in
        // onSuccess or onFail.
        OkEntityListRequest request = new OkEntityListRequest<NoPayRecordDtosBean>(
                R.id.selectNoPayRecrodList,
                Constants.selectNoPayRecrodList,
                NoPayRecordDtosBean.class);
        request.addParams("customerId", customerId);
        // The adapter tracks which page comes next, so refresh and load-more can share this one
        // request and differ only in the adapter's state.
        request.addParams("page", customerMeiChengJiaoListAdapter.getPage());
        request.addParams("pageSize", 10);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    @Override
    public void onOptClick(View view, Object data) {
        // The adapter passes the row position as data; any value that is not an Integer fails this
        // cast.
        int position = (int) data;
        // The id is read before the switch so that both the delete and the edit path send the
        // record of the row that was clicked.
        noPayRecordId = customerMeiChengJiaoListAdapter.getDataSource().get(position).getNoPayRecordId();
        switch (view.getId()) {
            //删除
            case R.id.iv_delete:
                // The delete request is sent only from the positive button; dismissing the dialog
                // or pressing cancel sends nothing.
                new MaterialDialog.Builder(getActivity())
                        .title("确认删除")
                        .content("是否删除此未成交原因")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                deleteCause();

                            }
                        })
                        .positiveText("确定")
                        .positiveColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary))
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            }
                        })
                        .negativeText("取消")
                        .negativeColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary))
                        .show();
                break;
            //修改
            case R.id.iv_edit:
                // The dialog is pre-filled with the row's current remark, so opening it and
                // submitting without changes sends the same text back.
                remark = customerMeiChengJiaoListAdapter.getDataSource().get(position).getRemark();
                showDialog();
                break;
        }

    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // The adapter is reset before loading, so the refreshed data is not appended after the old
        // rows.
        customerMeiChengJiaoListAdapter.reset();
        loadData();
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        // No reset here, so the adapter's page state decides which page is fetched and appended.
        loadData();
    }

    /**
     * 成功回调
     */
    @Override
    protected void onSuccess(int requestId, InfoResult result) {

        switch (requestId) {
            //查询
            case R.id.selectNoPayRecrodList:
                // The views can be nulled by the binding's unbind while a request is in flight, so
                // the refresh indicator is touched only while it is still bound.
                if (swipeRefreshLayout != null) {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
                infos = (List<NoPayRecordDtosBean>) result.getT();
                // The whole InfoResult is passed along with the list, not only the rows.
                customerMeiChengJiaoListAdapter.addDataSource(infos, result);
                break;
            //修改
            case R.id.updateNoPayRecrod:
                hideProgress();
                showToast(result.getDesc());

                // A successful edit resets the list and reloads it, so the changed remark is shown
                // from fresh data.
                customerMeiChengJiaoListAdapter.reset();
                loadData();
                break;
            //删除
            case R.id.deleteNoPayRecrod:
                hideProgress();
                showToast(result.getDesc());

                // A successful delete resets the list the same way, so the removed row disappears.
                customerMeiChengJiaoListAdapter.reset();
                loadData();
                break;
        }
    }

    /**
     * 失败回调
     */
    @Override
    protected void onFail(int requestId, InfoResult result) {
        // On failure nothing is reloaded: a failed list load keeps the rows already shown, and a
        // failed edit or delete only clears the progress and shows the server's message.
        switch (requestId) {
            //查询
            case R.id.selectNoPayRecrodList:
                if (swipeRefreshLayout != null) {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
                showToast(result.getDesc());

                break;
            //修改
            case R.id.updateNoPayRecrod:
                hideProgress();
                showToast(result.getDesc());

                break;
            //删除
            case R.id.deleteNoPayRecrod:
                hideProgress();
                showToast(result.getDesc());

                break;
        }
    }

    /**
     * 数据状态
     */
    @Override
    public void onDataState(int result) {
        // Codes 1 to 4 choose the no-network, empty, error or content view; any other value leaves
        // the state layout unchanged.
        switch (result) {
            // 无网络
            case 1:
                stateLayout.showNoNetworkView();
                break;
            // 无数据
            case 2:
                stateLayout.showEmptyView();
                break;
            // 出错
            case 3:
                stateLayout.showErrorView();
                break;
            // 成功
            case 4:
                stateLayout.showContentView();
                break;
        }
    }

    /**
     * 初始化布局
     */
    private void initView() {
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // The retry action on the state views calls loadData without resetting the
                // adapter.
                loadData();
            }

            @Override
            public void loginClick() {
            }
        });
        // The recycler and swipe layout are wired into the pull-load container before the adapter
        // is attached to it.
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        // The fragment is passed for two listener roles, so the adapter can report both data
        // states and row button clicks back here.
        customerMeiChengJiaoListAdapter = new CustomerMeiChengJiaoListAdapter(getActivity(),
                R.layout.item_mei_chengjiao,
                pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(customerMeiChengJiaoListAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
    }

    /**
     * 修改原因dialog
     */
    private void showDialog() {
        // On first use the dialog is inflated and its listeners are attached; on later calls only
        // the text is refreshed and the dialog is shown again.
        if (dialogTip == null) {
            dialogTip = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_cause_meiyou_chengjiao, null);
            imageViewCause = (ImageView) view.findViewById(R.id.image2);
            tv_xiugai = (TextView) view.findViewById(R.id.tv_xiugai);
            et_cause_remark = (EditText) view.findViewById(R.id.et_cause_remark);
            // The watcher is attached below, so this first setText does not yet trigger it; remark
            // already holds the same value anyway.
            et_cause_remark.setText(remark);
            tv_xiugai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The check uses the remark field, which the watcher keeps equal to the edit
                    // box text, so clearing the box blocks the submit.
                    if (TextUtils.isEmpty(remark)) {
                        showToast("请未成交原因");
                    } else {
                        // The dialog is closed before the request is sent, so the progress display
                        // is not shown underneath it.
                        if (dialogTip.isShowing()) {
                            dialogTip.dismiss();
                        }
                        editCause();

                    }

                }
            });
            et_cause_remark.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Empty text clears remark.
                    if (!TextUtils.isEmpty(editable.toString())) {
                        remark = editable.toString();
                    } else {
                        remark = "";
                    }
                }
            });
            dialogTip.setContentView(view);

            Window dialogWindow = dialogTip.getWindow();
            // The window is pinned to the top of the screen and its width is set to the full
            // screen width taken from ScreenUtil.
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.TOP);
            Rect r = new Rect();
            //获取当前界面可视部分
            dialogWindow.getDecorView().getWindowVisibleDisplayFrame(r);
            lp.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(lp);
            dialogTip.show();
        } else {
            // The text is reset only when the dialog is hidden; this setText fires the watcher,
            // which writes the same text back into remark.
            if (!dialogTip.isShowing()) {
                et_cause_remark.setText(remark);
                dialogTip.show();
            }
        }
    }

    /**
     * 修改未成交原因
     */
    private void editCause() {
        // The update sends the record id stored by the last row click together with the current
        // remark; its response comes back under updateNoPayRecrod.
        showProgress("正在提交...");
        OkSimpleRequest request = new OkSimpleRequest<>(R.id.updateNoPayRecrod,
                Constants.updateNoPayRecrod);
        request.addParams("noPayRecordId", noPayRecordId);
        request.addParams("remark", remark);
        request.setHeader(true);
        requestOkhttpSimple(request);
    }

    /**
     * 删除未成交原因
     */
    private void deleteCause() {
        // The delete sends only the stored record id; its response comes back under
        // deleteNoPayRecrod.
        showProgress("正在请求...");
        OkSimpleRequest request = new OkSimpleRequest<>(R.id.deleteNoPayRecrod,
                Constants.deleteNoPayRecrod);
        request.addParams("noPayRecordId", noPayRecordId);
        request.setHeader(true);
        requestOkhttpSimple(request);
    }


}
