/*
 * Shows the signed-in user's customers as a paged, pull-to-refresh list and starts follow-up
 * actions from each row. init builds the list and adapter through initView, and a tap on a row
 * opens a detail screen with that row's ids, name and phone. loadData sends page requests with the
 * adapter's current page and the stored keywords, and onSuccess hands each reply to the adapter; a
 * swipe refresh resets the adapter first. Row buttons arrive in onOptClick, which stores the row
 * index in position for the later date dialog and its request, and stores the phone in call for
 * the permission-gated dial dialog.
 */
package com.veltevik.ui.customer;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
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
import com.veltevik.frame.ui.fragment.BaseFragment;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.frame.ui.statelayout.StateLayout;
import com.veltevik.ui.customer.adapter.CustomerAdapter;
import com.veltevik.utils.Constants;
import com.veltevik.utils.ItemClickSupport;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class CustomerFragment extends BaseFragment implements DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener, OptListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    /**
     * Created in initView, which init calls before anything reads it; it holds the row data and
     * supplies the page number sent with each list request.
     */
    private CustomerAdapter customerAdapter;
    private List<Customer> customerList = new ArrayList<>();
    private UserInfo userInfo;
    /**
     * Search text sent with every list request.
     */
    private String keywords = "";
    private String customerID = "";
    @BindView(R.id.linear_search)
    LinearLayout linearSearch;
    /**
     * Phone of the last row whose phone button was pressed; the dial dialog reads it later, once
     * the call permission is granted.
     */
    private String call;
    private String shopId = "";

    @Override
    public void init() {
        // Read once here; every list request takes the personnel and shop ids from this object, so
        // it must be non-null before loadData runs.
        userInfo = AppDroid.getInstance().getUserInfo();
        // Creates customerAdapter, which the tap handler below reads at click time to pick the row
        // at the tapped position.
        initView();

        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView()).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView parent, int position, View v) {
                customerID = customerAdapter.getDataSource().get(position).getCustomerId();
                shopId = customerAdapter.getDataSource().get(position).getShopId();
                Intent intent = new Intent(getActivity(), CustomerActivityDetails.class);
                // The extras use the keys customerID, shopId, name and phone; the receiving screen
                // has to read these exact keys.
                intent.putExtra("customerID", customerID);
                intent.putExtra("shopId", shopId);
                intent.putExtra("name", customerAdapter.getDataSource().get(position).getName());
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
    }

    @Override
    public void loadData() {
        selectCustomerList();
    }

    private void selectCustomerList() {
        // The id R.id.selectCustomerList tags the request so that onSuccess and onFail can tell
        // its reply apart from the menstrual-date request.
        OkEntityListRequest<Customer> request = new OkEntityListRequest<>(R.id.selectCustomerList, Constants.selectCustomerList, Customer.class);
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("shopId", userInfo.getShopId());
        // The page number comes from the adapter, so onRefresh's reset and the pages already
        // loaded decide which page is asked for; each request asks for ten rows.
        request.addParams("page", customerAdapter.getPage());
        request.addParams("pageSize", 10);
        request.addParams("keywords", keywords);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    private String menstrualStartDate = "", menstrualEndDate = "";
    private int position;

    /**
     * Reads the row index stored by onOptClick and both dates picked in the dialog; the reply is
     * handled under R.id.customerMenstrualSet.
     */
    private void customerMenstrualSet() {
        OkSimpleRequest request = new OkSimpleRequest<>(R.id.customerMenstrualSet, Constants.customerMenstrualSet);
        request.addParams("customerId", customerAdapter.getDataSource().get(position).getCustomerId());
        request.addParams("shopId", customerAdapter.getDataSource().get(position).getShopId());
        // The dialog stores dates as year-month-day without padding; adding midnight, parsing and
        // formatting again turns, for instance, month 3 and day 5 into the padded form ending in
        // -03-05 00:00:00, which is what is sent.
        request.addParams("menstrualStartDate", dateToStrLong(strToDate(menstrualStartDate + " 00:00:00")));
        request.addParams("menstrualEndDate", dateToStrLong(strToDate(menstrualEndDate + " 00:00:00")));
        request.setHeader(true);
        requestOkhttpSimple(request);
    }

    /**
     * A new formatter is made on each call because SimpleDateFormat holds mutable state; output is
     * in 24-hour time with seconds.
     */
    public String dateToStrLong(java.util.Date dateDate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = simpleDateFormat.format(dateDate);
        return dateString;
    }

    /**
     * Parsing with a ParsePosition does not throw; input that does not match the pattern yields
     * null instead of an exception.
     */
    public Date strToDate(String strDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = formatter.parse(strDate, pos);
        return strtodate;
    }

    /**
     * Only the search bar is bound here; it opens the search screen with custom enter and exit
     * animations.
     */
    @OnClick({R.id.linear_search})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_search:
                Intent intent = new Intent(getActivity(), SearchCustomerActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                break;
        }
    }

    /**
     * PermissionGen calls this once the CALL_PHONE request made with code 100 in onOptClick is
     * granted; this code must match that request.
     */
    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        dialogPhone();
    }

    /**
     * After the user confirms, ACTION_CALL dials the number in call directly, which is why the
     * call permission has to be granted first.
     */
    private void dialogPhone() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("确认呼叫？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认",
                new android.content.DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(android.content.DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        //用intent启动拨打电话
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + call));
                        startActivity(intent);
                    }
                });

        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();

    }

    @Override
    public void onOptClick(View view, Object object) {
        // The adapter passes the row index as the object; it is kept in a field because the date
        // dialog's confirm button uses it later, not at this point.
        position = (Integer) object;
        switch (view.getId()) {
            case R.id.ll_desc:
                showDialogTwo();
                break;
            case R.id.iv_add:
                Intent intent1 = new Intent(getActivity(), AddFeedbackActivity.class);
                intent1.putExtra("shopId", customerAdapter.getDataSource().get(position).getShopId());
                intent1.putExtra("customerId", customerAdapter.getDataSource().get(position).getCustomerId());
                intent1.putExtra("personnelId", customerAdapter.getDataSource().get(position).getPersonnelId());
                startActivity(intent1);
                break;
            case R.id.iv_genjin:
                //跳转客户追访
                Customer customer = customerAdapter.getDataSource().get(position);
                Intent intent = new Intent(getActivity(), AddCustomerTailRecord.class);
                intent.putExtra("customerId", customer.getCustomerId());
                startActivity(intent);
                break;
            case R.id.iv_phone:
                // The number is placed on the clipboard whatever it holds; the dial permission is
                // asked for only when the number is non-empty.
                call = customerAdapter.getDataSource().get(position).getPhone();
                ClipboardManager copy = (ClipboardManager) getActivity()
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                copy.setText(call);// 将内容放入粘贴管理器,在别的地方长按选择"粘贴"即可
                if (TextUtils.isEmpty(call)) {
                    showToast("该顾客暂无电话信息");
                } else {
                    PermissionGen.needPermission(this, 100, new String[]{Manifest.permission.CALL_PHONE,});
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_customer;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    private void initView() {
        // The retry button on the state layout reloads without resetting the adapter, unlike a
        // swipe refresh.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                loadData();
            }

            @Override
            public void loginClick() {

            }

        });

        // The wrapper is given its list and swipe views, then the adapter, then this fragment as
        // its refresh and load-more listener.
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        customerAdapter = new CustomerAdapter(getActivity(), R.layout.fragment_customer_item, pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(customerAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);

        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent,
                R.color.colorAccent, R.color.colorAccent);

        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView()).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView parent, int position, View v) {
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
    public void onDataState(int state) {
        // State codes map as 4 to content, 3 to error, 2 to empty and 1 to no network; any other
        // code leaves the layout as it is.
        switch (state) {
            case 4:
                stateLayout.showContentView();
                break;
            case 3:
                stateLayout.showErrorView();
                break;
            case 2:
                stateLayout.showEmptyView();
                break;
            case 1:
                stateLayout.showNoNetworkView();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resets the adapter before loading, so the page number sent is the one the adapter starts
        // from again.
        customerAdapter.reset();
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Requests the adapter's current page; the adapter is what moves to the next page.
        loadData();
    }

    @Override
    protected void onSuccess(int requestId, InfoResult result) {
        switch (requestId) {
            case R.id.selectCustomerList:
                // The cast relies on the list request having been built for the Customer entity
                // class; the adapter gets both the rows and the full result.
                customerList = (List<Customer>) result.getT();
                customerAdapter.addDataSource(customerList, result);
                break;
            case R.id.customerMenstrualSet:
                // Closes the progress shown by the dialog's confirm button, then reloads from a
                // reset adapter so the updated row appears.
                hideProgress();
                onRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onFail(int requestId, InfoResult result) {
        switch (requestId) {
            case R.id.selectCustomerList:
                // Stops the swipe spinner that a failed page request would otherwise leave
                // running.
                swipeRefreshLayout.setRefreshing(false);
                showToast(result.getDesc());
                break;
            case R.id.customerMenstrualSet:
                hideProgress();
                showToast(result.getDesc());
                break;
            default:
                break;
        }
    }

    /*开始时间和结束时间*/
    private void showDialogTwo() {
        // Builds a dialog with two date pickers; the picked dates are kept in fields, so a date
        // picked in an earlier dialog stays in place when its picker is left untouched.
        final View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_date, null);
        final DatePicker startTime = dialogView.findViewById(R.id.st);
        final DatePicker endTime = dialogView.findViewById(R.id.et);
        final TextView tv1 = dialogView.findViewById(R.id.tv1);
        final TextView tv2 = dialogView.findViewById(R.id.tv2);
        Calendar cal = Calendar.getInstance();
        // Both labels show today's date; Calendar months are zero-based, hence the +1.
        tv1.setText("开始时间(" + cal.get(Calendar.YEAR) + "-" + (cal.get(Calendar.MONTH) + 1) + "-" + cal.get(Calendar.DATE) + ")");
        tv2.setText("结束时间(" + cal.get(Calendar.YEAR) + "-" + (cal.get(Calendar.MONTH) + 1) + "-" + cal.get(Calendar.DATE) + ")");
        // Moves the start picker to day 1 of its month before the listeners are attached, so this
        // move does not fill menstrualStartDate.
        startTime.updateDate(startTime.getYear(), startTime.getMonth(), 1);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("选择时间");
        builder.setView(dialogView);

        startTime.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Reads the picker rather than the callback arguments; the month again gets +1 and
                // nothing is zero-padded, giving strings such as year-3-5.
                menstrualStartDate = startTime.getYear() + "-" + (startTime.getMonth() + 1) + "-" + startTime.getDayOfMonth();
                tv1.setText("开始时间(" + menstrualStartDate + ")");
            }
        });
        endTime.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                menstrualEndDate = endTime.getYear() + "-" + (endTime.getMonth() + 1) + "-" + endTime.getDayOfMonth();
                tv2.setText("结束时间(" + menstrualEndDate + ")");
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A date counts as picked when it is neither empty nor a single space; the start
                // date is checked before the end date, and the request is sent only when both
                // pass.
                if (!menstrualStartDate.equals("") && !menstrualStartDate.equals(" ")) {
                    if (!menstrualEndDate.equals("") && !menstrualEndDate.equals(" ")) {
                        showProgress("正在请求...");
                        customerMenstrualSet();
                    } else {
                        showToast("请选择结束时间");
                    }
                } else {
                    showToast("请选择开始时间");
                }
            }
        });
        builder.setNegativeButton("取消", null);
        AlertDialog dialog1 = builder.create();
        dialog1.show();
        // Keeps the soft keyboard hidden when the dialog opens over the pickers.
        dialog1.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
}
