/*
 * Shows the signed-in user's collected follow-up records in a paged list with pull-to-refresh, and
 * three tabs that set a shareType filter and restart the list. Data flows from
 * customerTailRecordList into onSuccess or onFail, which hand each page result to
 * CustomerNiceGenJinAdapter, and the adapter reports list state back through onDataState. Like and
 * collect taps store the tapped row in position and customerTailRecordId, send one request, and on
 * success flip that row's flags locally. optPending lets only one such request be pending at a
 * time, so those shared fields are not overwritten before the response uses them. initView must
 * run before loadData or any request, because they all use the adapter it creates.
 */
package com.veltevik.ui.user;

import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import byc.imagewatcher.ImageWatcher;
import byc.imagewatcher.ImageWatcherHelper;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.customer.CustomerTailRecord;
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
import com.veltevik.ui.customer.view.CustomDotIndexProvider;
import com.veltevik.ui.customer.view.CustomLoadingUIProvider;
import com.veltevik.ui.customer.view.GlideSimpleLoader;
import com.veltevik.ui.customer.view.Utils;
import com.veltevik.ui.study.adapter.CustomerNiceGenJinAdapter;
import com.veltevik.utils.Constants;
import com.veltevik.utils.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏的跟进记录列表
 */
public class KeGenJinCollectActivity extends BaseActivity implements DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener, OptListener, ImageWatcher.OnPictureLongPressListener {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Read once in init; every request adds this user's personnelId, so building a request before
     * init would throw a NullPointerException.
     */
    private UserInfo userInfo;
    /**
     * Replaced by each page result in onSuccess or onFail before it is passed to the adapter; the
     * rows on screen are read back through getDataSource(), not from this field.
     */
    private List<CustomerTailRecord> info = new ArrayList<>();

    /**
     * Tab filter sent as the shareType request parameter: 0 for tv1, 1 for tv2, 2 for tv3. It
     * starts at 0, so the first tab is the initial selection and tapping it first does nothing.
     */
    private int shareType = 0;
    private int customerTailRecordId;  //客户跟进记录id
    private int position;  //点赞、收藏点击位置
    /**
     * Set when a like or collect request is sent and cleared in onSuccess and onFail for that
     * request id. While it is true, further like or collect taps are ignored, so position and
     * customerTailRecordId still describe the row the pending response belongs to.
     */
    private boolean optPending;

    public ImageWatcherHelper getIwHelper() {
        return iwHelper;
    }

    public void setIwHelper(ImageWatcherHelper iwHelper) {
        this.iwHelper = iwHelper;
    }

    /**
     * Full-screen image viewer built in init and used by onOptClick to enlarge a tapped picture.
     */
    private ImageWatcherHelper iwHelper;

    private CustomerNiceGenJinAdapter customerNiceGenJinAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_genjin_collect;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(true)
                .navigationBarColor(R.color.statebar)
                .statusBarColor(R.color.white)//状态栏颜色
                .navigationBarDarkIcon(true)  //导航栏图标是深色
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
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
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void init() {
        // Read before any request is built, because every request adds this user's personnelId.
        userInfo = AppDroid.getInstance().getUserInfo();
        // Creates the adapter. loadData, OnClick and the callbacks all dereference it, so this
        // call has to come first.
        initView();
        // Builds the viewer with Glide-based loading, the status bar height, an error image, this
        // activity as the long-press handler, and custom index and loading views. The state
        // listener only logs animation progress.
        iwHelper = ImageWatcherHelper.with(this, new GlideSimpleLoader())
                .setTranslucentStatus(Utils.calcStatusBarHeight(this))
                .setErrorImageRes(R.mipmap.error_picture)
                .setOnPictureLongPressListener(this)

                .setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
                    @Override
                    public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int actionMode) {
                        Log.e("IW", "onStateChangeUpdate [" + position + "][" + uri + "][" + animatedValue + "][" + actionMode + "]");
                    }

                    @Override
                    public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int actionMode) {

                    }
                })

                // 索引计数的显示
                .setIndexProvider(new CustomDotIndexProvider())

                //加载中、加载失败视图的显示
                .setLoadingUIProvider(new CustomLoadingUIProvider());
    }

    @Override
    public void loadData() {
        // Only the first page replaces the screen with the loading view; later pages requested
        // from onLoadMore keep the current list visible.
        if (customerNiceGenJinAdapter.getPage() == 1) {
            stateLayout.showLoadingView();
        }
        customerTailRecordList();
    }

    @OnClick({R.id.linear_back, R.id.tv_1, R.id.tv_2, R.id.tv_3})
    public void OnClick(final View view) {
        switch (view.getId()) {
            case R.id.linear_back:   //返回
                finish();
                break;

            case R.id.tv_1:
                // Tapping the tab that is already selected returns early, so no duplicate request
                // is sent.
                if (shareType == 0) {
                    return;
                }
                shareType = 0;

                // The selected tab gets shape92 and color8, and the other two get shape93 and
                // color9. The other two cases repeat this pattern for their own tab.
                tv1.setBackgroundResource(R.drawable.shape92);
                tv1.setTextColor(ContextCompat.getColor(KeGenJinCollectActivity.this, R.color.color8));

                tv2.setBackgroundResource(R.drawable.shape93);
                tv2.setTextColor(ContextCompat.getColor(KeGenJinCollectActivity.this, R.color.color9));

                tv3.setBackgroundResource(R.drawable.shape93);
                tv3.setTextColor(ContextCompat.getColor(KeGenJinCollectActivity.this, R.color.color9));

                // The progress dialog is hidden again in onSuccess or onFail for the list request
                // id.
                showProgress("正在请求...");
                // reset runs before the request because customerTailRecordList reads the adapter's
                // page for the page parameter.
                customerNiceGenJinAdapter.reset();
                customerTailRecordList();
                break;

            case R.id.tv_2:
                if (shareType == 1) {
                    return;
                }
                shareType = 1;

                tv1.setBackgroundResource(R.drawable.shape93);
                tv1.setTextColor(ContextCompat.getColor(KeGenJinCollectActivity.this, R.color.color9));

                tv2.setBackgroundResource(R.drawable.shape92);
                tv2.setTextColor(ContextCompat.getColor(KeGenJinCollectActivity.this, R.color.color8));

                tv3.setBackgroundResource(R.drawable.shape93);
                tv3.setTextColor(ContextCompat.getColor(KeGenJinCollectActivity.this, R.color.color9));

                showProgress("正在请求...");
                customerNiceGenJinAdapter.reset();
                customerTailRecordList();
                break;

            case R.id.tv_3:
                if (shareType == 2) {
                    return;
                }
                shareType = 2;

                tv1.setBackgroundResource(R.drawable.shape93);
                tv1.setTextColor(ContextCompat.getColor(KeGenJinCollectActivity.this, R.color.color9));

                tv2.setBackgroundResource(R.drawable.shape93);
                tv2.setTextColor(ContextCompat.getColor(KeGenJinCollectActivity.this, R.color.color9));

                tv3.setBackgroundResource(R.drawable.shape92);
                tv3.setTextColor(ContextCompat.getColor(KeGenJinCollectActivity.this, R.color.color8));

                showProgress("正在请求...");
                customerNiceGenJinAdapter.reset();
                customerTailRecordList();
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object obj) {
        // The type of obj depends on which child view was tapped: a picture path String for
        // simpleDraweeView, and the row index as an Integer for the like and collect buttons.
        final int id = view.getId();
        switch (id) {
            case R.id.simpleDraweeView:                   //查看大图
                String urls = (String) obj;
                // The path is appended to the fixed picture base address and shown on its own, as
                // a one-item list opened at index 0.
                Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + urls);
                List<Uri> list = new ArrayList<>();
                list.add(uri);
                iwHelper.show(list, 0);
                break;

            case R.id.linear_dianzan: // 点赞
                // A tap made while a like or collect request is still pending is dropped.
                if(optPending){return;}
                optPending = true;
                position = (int) obj;
                customerTailRecordId = customerNiceGenJinAdapter.getDataSource().get(position).getId();
                // The request asks for the opposite of the row's current state: ifLike 0 sends
                // approveStatus 1, and any other value sends 0.
                if (customerNiceGenJinAdapter.getDataSource().get(position).getIfLike() == 0) {
                    likeCustomerTailRecord(1);
                } else {
                    likeCustomerTailRecord(0);
                }
                break;

            case R.id.linear_shoucang: //收藏
                if(optPending){return;}
                optPending = true;
                position = (int) obj;
                customerTailRecordId = customerNiceGenJinAdapter.getDataSource().get(position).getId();
                // Same toggle for collecting: ifCollect 0 sends 1, and any other value sends 0.
                if (customerNiceGenJinAdapter.getDataSource().get(position).getIfCollect() == 0) {
                    collectCustomerTailRecord(1);
                } else {
                    collectCustomerTailRecord(0);
                }
                break;
        }
    }

    private void initView() {

        // The state layout's retry action reloads through loadData; its login action does nothing
        // here.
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
        // This activity is passed in two listener slots. Because it implements DataStateListener
        // and OptListener, this is how the adapter can reach onDataState and onOptClick.
        customerNiceGenJinAdapter = new CustomerNiceGenJinAdapter(this, R.layout.item_nice_genjin,
                pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(customerNiceGenJinAdapter);
        // Pull-down refresh is routed to onRefresh and scrolling to the end to onLoadMore.
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
        // A whole-row click does nothing, and a long click returns false so the event is not
        // consumed. Item actions go through onOptClick instead.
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
    public void onRefresh() {
        // Refresh restarts the list without showing the loading view. The swipe spinner is stopped
        // when the list response arrives.
        customerNiceGenJinAdapter.reset();
        customerTailRecordList();
    }


    @Override
    public void onLoadMore() {
        // Uses whatever page the adapter currently reports; the activity itself never changes the
        // page number.
        loadData();
    }

    @Override
    protected void onSuccess(int id, InfoResult infoResult) {
        switch (id) {
            // Clears both the progress dialog from a tab switch and the swipe spinner. The null
            // check covers a callback that arrives after the bound views have been cleared.
            case R.id.customerTailRecordList2:  //记录列表
                hideProgress();
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // The list request was built for CustomerTailRecord, so getT() is cast to that
                // list type. The adapter also receives the full result.
                info = (List<CustomerTailRecord>) infoResult.getT();
                customerNiceGenJinAdapter.addDataSource(info, infoResult);
                break;

            case R.id.likeCustomerTailRecord: //点赞
                // Cleared first so later taps are accepted again; the rest of this case only
                // changes local state.
                optPending = false;
                int ifLike = customerNiceGenJinAdapter.getDataSource().get(position).getIfLike();
                int likeNum = customerNiceGenJinAdapter.getDataSource().get(position).getLikeNum();
                // The row is updated locally instead of reloading. ifLike 0 with likeNum 5 becomes
                // ifLike 1 with 6. ifLike 1 with likeNum 0 becomes ifLike 0 and stays at 0,
                // because the count is never taken below zero.
                int newLikeNum = 0;
                if (ifLike == 0) {
                    customerNiceGenJinAdapter.getDataSource().get(position).setIfLike(1);
                    newLikeNum = likeNum + 1;
                } else {
                    customerNiceGenJinAdapter.getDataSource().get(position).setIfLike(0);
                    newLikeNum = likeNum > 0 ? likeNum - 1 : 0;
                }
                customerNiceGenJinAdapter.getDataSource().get(position).setLikeNum(newLikeNum);
                // Only the tapped row is redrawn.
                customerNiceGenJinAdapter.notifyItem(position);
                break;

            case R.id.collectCustomerTailRecord: //收藏
                optPending = false;
                // Flips ifCollect for the row at position, the index saved when the request was
                // sent, and then redraws the whole list.
                if (customerNiceGenJinAdapter.getDataSource().get(position).getIfCollect() == 0) {
                    customerNiceGenJinAdapter.getDataSource().get(position).setIfCollect(1);
                } else {
                    customerNiceGenJinAdapter.getDataSource().get(position).setIfCollect(0);
                }
                customerNiceGenJinAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onFail(int id, InfoResult infoResult) {
        switch (id) {
            // A failed list request takes the same path as success, so the adapter receives the
            // result either way and the progress dialog and spinner are always cleared.
            case R.id.customerTailRecordList2:  //记录列表
                hideProgress();
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                info = (List<CustomerTailRecord>) infoResult.getT();
                customerNiceGenJinAdapter.addDataSource(info, infoResult);
                break;

            case R.id.likeCustomerTailRecord: //点赞
                optPending = false;
                // Like and collect failures leave the row unchanged and show the server's
                // description.
                showToast(infoResult.getDesc());
                break;

            case R.id.collectCustomerTailRecord: //收藏
                optPending = false;
                showToast(infoResult.getDesc());
                break;
        }
    }

    @Override
    public void onDataState(int state) {
        // Maps the adapter's state codes to views: 1 shows no network, 2 empty, 3 error and 4
        // content. Any other code leaves the layout as it is.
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
        }
    }

    @Override
    public void onPictureLongPress(ImageView v, Uri uri, int pos) {

    }

    //客户跟进记录列表
    private void customerTailRecordList() {
        // Each call requests one page of 10 collected records for the current tab, using the
        // adapter's page number. The result arrives under the customerTailRecordList2 id.
        OkEntityListRequest request = new OkEntityListRequest<CustomerTailRecord>(R.id.customerTailRecordList2, Constants.customerTailRecordList, CustomerTailRecord.class);
        request.addParams("shareType", shareType);
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("searchType", "collect");
        request.addParams("page", customerNiceGenJinAdapter.getPage());
        request.addParams("pageSize", 10);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    //点赞
    private void likeCustomerTailRecord(int approveStatus) {
        // approveStatus is 1 or 0 as chosen in onOptClick, and the record id comes from the field
        // set just before this call.
        OkSimpleRequest request = new OkSimpleRequest(R.id.likeCustomerTailRecord, Constants.likeCustomerTailRecord);
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("customerTailRecordId", customerTailRecordId);
        request.addParams("approveStatus", approveStatus);
        request.setHeader(true);
        requestOkhttpSimple(request);
    }

    //收藏/取消收藏
    private void collectCustomerTailRecord(int approveStatus) {
        // Built the same way as the like request, plus the user's shopId.
        OkSimpleRequest request = new OkSimpleRequest(R.id.collectCustomerTailRecord, Constants.collectCustomerTailRecord);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("customerTailRecordId", customerTailRecordId);
        request.addParams("approveStatus", approveStatus);
        request.setHeader(true);
        requestOkhttpSimple(request);
    }
}
