/*
 * Shows a paged, pull-to-refresh list of SelectCustomerRemarkBean rows fetched from the server,
 * with a like toggle and a favourite toggle on each row and a full-screen viewer for a row's
 * picture. init reads the current user, wires up the list, adapter and state layout, and builds
 * the image viewer helper. loadData and onLoadMore fetch the adapter's current page, while
 * onRefresh resets the adapter first. A like or favourite tap sends a request and keeps the tapped
 * row in likeBean or collectBean; onSuccess flips that row locally and onFail clears it, so each
 * kind has at most one request pending. Replies are routed by their request id.
 */
package com.veltevik.ui.study;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import byc.imagewatcher.ImageWatcher;
import byc.imagewatcher.ImageWatcherHelper;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.SelectCustomerRemarkBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.okhttp.OkSimpleRequest;
import com.veltevik.frame.ui.fragment.BaseFragment;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.frame.ui.statelayout.StateLayout;
import com.veltevik.ui.customer.view.CustomDotIndexProvider;
import com.veltevik.ui.customer.view.CustomLoadingUIProvider;
import com.veltevik.ui.customer.view.GlideSimpleLoader;
import com.veltevik.ui.customer.view.Utils;
import com.veltevik.ui.study.adapter.CustomerNiceKeQingAdapter;
import com.veltevik.utils.Constants;
import com.veltevik.utils.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is itself the list's data-state, pull/load-more and row-option listener, and the
 * image viewer's long-press listener.
 */
public class FragmentKeQing extends BaseFragment implements DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener, OptListener, ImageWatcher.OnPictureLongPressListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;

    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    private CustomerNiceKeQingAdapter customerNiceKeQingAdapter;

    /**
     * Replaced by each page that arrives in onSuccess or onFail; it does not build up rows itself.
     */
    private List<SelectCustomerRemarkBean> info = new ArrayList<>();

    private UserInfo userInfo;
    /**
     * Set from the tapped row in onOptClick and read by both request builders, so it must be set
     * before either request is built.
     */
    private int customerRemarkId;
    /**
     * Shared by the like and favourite paths, so it holds whichever row was tapped most recently.
     */
    private int position;
    /**
     * Non-null while a like request is pending; like taps are ignored until onSuccess or onFail
     * sets it back to null.
     */
    private SelectCustomerRemarkBean likeBean;
    private SelectCustomerRemarkBean collectBean;
    /**
     * Built in init; the picture branch of onOptClick calls show on it, so it is only usable after
     * init has run.
     */
    private ImageWatcherHelper iwHelper;

    public ImageWatcherHelper getIwHelper() {
        return iwHelper;
    }

    public void setIwHelper(ImageWatcherHelper iwHelper) {
        this.iwHelper = iwHelper;
    }

    public static FragmentKeQing newInstance() {
        return new FragmentKeQing();
    }


    @Override
    public void init() {
        // Read once; every request below takes the personnel id from it.
        userInfo = AppDroid.getInstance().getUserInfo();

        // initView creates the adapter, so it must run before loadData, which reads the adapter's
        // page.
        initView();

        iwHelper = ImageWatcherHelper.with(getActivity(), new GlideSimpleLoader()) // 一般来讲， ImageWatcher 需要占据全屏的位置
                .setTranslucentStatus(Utils.calcStatusBarHeight(getActivity())) // 如果是透明状态栏，你需要给 ImageWatcher 标记 一个偏移值，以修正点击的位置
                .setErrorImageRes(R.mipmap.error_picture) // 配置error图标
                .setOnPictureLongPressListener(this) // 长按图片的事件监听
                .setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
                    @Override
                    public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int actionTag) {
                        Log.e("IW", "onStateChangeUpdate [" + position + "][" + uri + "][" + animatedValue + "][" + actionTag + "]");
                    }

                    @Override
                    public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int actionTag) {

                    }
                })
                .setIndexProvider(new CustomDotIndexProvider()) // 自定义page的显示
                .setLoadingUIProvider(new CustomLoadingUIProvider()); // 自定义加载图片的等待效果

    }

    @Override
    public void loadData() {
        // Only page 1 shows the loading view; loading further pages keeps the current list on
        // screen.
        if (customerNiceKeQingAdapter.getPage() == 1) {
            stateLayout.showLoadingView();
        }
        selectCustomerRemark();
    }

    @Override
    public void onOptClick(View view, Object object) {
        // The view id picks the action: object is the row index for like and favourite, and a
        // picture URI string for the image.
        switch (view.getId()) {
            case R.id.linear_shoucang:
                // A second favourite tap is dropped while a reply is still pending for
                // collectBean.
                if (collectBean != null) {
                    break;
                }
                // The row is kept in a field because onSuccess updates the same row when the
                // reply arrives.
                position = (int) object;
                collectBean = customerNiceKeQingAdapter.getDataSource().get(position);
                customerRemarkId = customerNiceKeQingAdapter.getDataSource().get(position).getCustomerRemarkId();
                // ifCollect 0 sends approveStatus 1 to add the favourite; any other value sends 0
                // to remove it.
                if (customerNiceKeQingAdapter.getDataSource().get(position).getIfCollect() == 0) {
                    collectCustomerTailRecord(1);
                } else {
                    collectCustomerTailRecord(0);
                }
                break;
            case R.id.linear_dianzan:
                // Same guard for likes: the tap is dropped while likeBean still waits for its
                // reply.
                if (likeBean != null) {
                    break;
                }
                position = (int) object;
                likeBean = customerNiceKeQingAdapter.getDataSource().get(position);
                customerRemarkId = customerNiceKeQingAdapter.getDataSource().get(position).getCustomerRemarkId();
                if (customerNiceKeQingAdapter.getDataSource().get(position).getIfLike() == 0) {
                    likeCustomerTailRecord(1);
                } else {
                    likeCustomerTailRecord(0);
                }
                break;
            case R.id.simpleDraweeView:
                // Opens the viewer on a one-picture list at index 0.
                String strUri = (String) object;
                Uri uri = Uri.parse(strUri);
                List<Uri> urlList = new ArrayList<>();
                urlList.add(uri);
                iwHelper.show(urlList, 0);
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
        // The list must be initialised with its views before the adapter is attached to it.
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        customerNiceKeQingAdapter = new CustomerNiceKeQingAdapter(getActivity(), R.layout.item_nice_keqing, pullLoadMoreRecyclerView, this,this);
        pullLoadMoreRecyclerView.setAdapterTwo(customerNiceKeQingAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
        //点击
        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView())
                .setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View view) {

                    }
                });
        //长按
        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView())
                .setOnItemLongClickListener(new ItemClickSupport.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClicked(RecyclerView recyclerView, int position, View view) {
                        // Returning false leaves the long press unconsumed.
                        return false;
                    }
                });
    }

    @Override
    public void onRefresh() {
        // reset runs first because selectCustomerRemark takes the page number from the adapter.
        customerNiceKeQingAdapter.reset();
        selectCustomerRemark();
    }

    @Override
    public void onLoadMore() {
        // Reuses loadData, so the loading view appears only if the adapter is still on page 1.
        loadData();
    }

    @Override
    protected void onSuccess(int flag, InfoResult infoResult) {
        switch (flag) {
            case R.id.selectCustomerRemark:
                hideProgress();
                // The null check covers a reply that arrives after the view binding has cleared
                // this field.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Unchecked cast of the payload to the row list; the page and the full result go
                // to the adapter together.
                info = (List<SelectCustomerRemarkBean>) infoResult.getT();
                customerNiceKeQingAdapter.addDataSource(info, infoResult);
                break;
            case R.id.likeCustomerRemark:
                // The pending marker is cleared before the row is updated, so the next like tap is
                // accepted once this reply has been handled.
                SelectCustomerRemarkBean likeRow = likeBean;
                likeBean = null;
                int ifLike = likeRow.getIfLike();
                int loveNum = likeRow.getLikeNum();
                // Worked example: ifLike 0 with likeNum 4 becomes ifLike 1 with likeNum 5; ifLike
                // 1 with 4 becomes 0 with 3, and a count of 0 stays at 0.
                if (ifLike == 0) {
                    likeRow.setIfLike(1);
                    likeRow.setLikeNum(loveNum + 1);
                } else {
                    likeRow.setIfLike(0);
                    if (loveNum > 0) {
                        likeRow.setLikeNum(loveNum - 1);
                    } else {
                        likeRow.setLikeNum(0);
                    }
                }
                // The whole list is redrawn because the liked row's index is not looked up here.
                customerNiceKeQingAdapter.notifyDataSetChanged();
                break;
            case R.id.collectCustomerRemark:
                SelectCustomerRemarkBean collectRow = collectBean;
                collectBean = null;
                if (collectRow.getIfCollect() == 0) {
                    collectRow.setIfCollect(1);
                } else {
                    collectRow.setIfCollect(0);
                }
                // The row's index is looked up again because the list may have changed while the
                // request was pending; -1 means the row is gone, and nothing is redrawn.
                int collectIndex = customerNiceKeQingAdapter.getDataSource().indexOf(collectRow);
                if (collectIndex >= 0) {
                    customerNiceKeQingAdapter.notifyItem(collectIndex);
                }
                break;
        }
    }

    @Override
    protected void onFail(int flag, InfoResult infoResult) {
        switch (flag) {
            case R.id.selectCustomerRemark:
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // A failed page reply goes to the adapter in the same way as a successful one.
                info = (List<SelectCustomerRemarkBean>) infoResult.getT();
                customerNiceKeQingAdapter.addDataSource(info, infoResult);
                break;
            case R.id.likeCustomerRemark:
            case R.id.collectCustomerRemark:
                // Only the matching pending marker is cleared, so that kind of tap can be retried;
                // the row itself is unchanged and the server's description is shown.
                if (flag == R.id.likeCustomerRemark) {
                    likeBean = null;
                } else {
                    collectBean = null;
                }
                showToast(infoResult.getDesc());
                break;
        }
    }

    @Override
    public void onDataState(int state) {
        // Maps the adapter's state codes to layout views; a code other than 1 to 4 leaves the
        // layout as it is.
        switch (state) {
            case 3:
                stateLayout.showErrorView();
                break;
            case 2:
                stateLayout.showEmptyView();
                break;
            case 1:
                stateLayout.showNoNetworkView();
                break;
            case 4:
                stateLayout.showContentView();
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_nice_keqing;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * 查询客情天地信息
     */
    private void selectCustomerRemark() {
        OkEntityListRequest<SelectCustomerRemarkBean> request = new OkEntityListRequest<>(R.id.selectCustomerRemark, Constants.selectCustomerRemark, SelectCustomerRemarkBean.class);
        // Sends a fixed pageSize of 10 together with the adapter's current page.
        request.addParams("shareType", 1);
        request.addParams("page", customerNiceKeQingAdapter.getPage());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("pageSize", 10);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    /**
     * 客情天地点赞
     */
    private void likeCustomerTailRecord(int approveStatus) {
        // approveStatus is 1 to like and 0 to unlike, as chosen in onOptClick from the row's
        // ifLike.
        OkSimpleRequest<InfoResult> request = new OkSimpleRequest<>(R.id.likeCustomerRemark, Constants.likeCustomerRemark);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("customerRemarkId", customerRemarkId);
        request.addParams("approveStatus", approveStatus);
        request.setHeader(true);
        requestOkhttpSimple(request);
    }

    /**
     * 客情天地收藏
     */
    private void collectCustomerTailRecord(int approveStatus) {
        // Same form as the like request, with approveStatus chosen from the row's ifCollect.
        OkSimpleRequest<InfoResult> request = new OkSimpleRequest<>(R.id.collectCustomerRemark, Constants.collectCustomerRemark);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("customerRemarkId", customerRemarkId);
        request.addParams("approveStatus", approveStatus);
        request.setHeader(true);
        requestOkhttpSimple(request);
    }

    @Override
    public void onPictureLongPress(ImageView v, Uri uri, int pos) {

    }
}
