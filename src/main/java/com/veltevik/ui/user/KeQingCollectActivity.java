/*
 * Shows a paged, pull-to-refresh list of remark items that were fetched with searchType "collect"
 * for the signed-in user's shop and personnel ids. The user can toggle collect and like on each
 * item or open its picture full screen. init builds the list adapter and the image viewer.
 * loadData and the pull callbacks request the adapter's current page, and onSuccess or onFail hand
 * the reply to that adapter. A collect or like tap remembers the tapped item and sends one
 * request, and the item's flag flips only when the matching success reply arrives. So each kind of
 * toggle has at most one request waiting at a time.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import byc.imagewatcher.ImageWatcher;
import byc.imagewatcher.ImageWatcherHelper;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.SelectCustomerRemarkBean;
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
import com.veltevik.ui.study.adapter.CustomerNiceKeQingAdapter;
import com.veltevik.utils.Constants;
import com.veltevik.utils.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the listener interfaces itself, so the list, its adapter and the image viewer call
 * back into this activity directly; the adapter is given this activity twice in its constructor.
 */
public class KeQingCollectActivity extends BaseActivity implements DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener, OptListener, ImageWatcher.OnPictureLongPressListener {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Holds only the last page returned by the server; taps read their rows from the adapter's
     * data source, not from this list.
     */
    private List<SelectCustomerRemarkBean> info = new ArrayList<>();
    /**
     * Owns the rows and the page number used in each list request; it is created in initView, and
     * loadData reads it.
     */
    private CustomerNiceKeQingAdapter customerNiceKeQingAdapter;
    /**
     * Read once in init; its shop and personnel ids go into every request this activity sends.
     */
    private UserInfo userInfo;
    /**
     * Id of the most recently tapped item, copied in onOptClick just before the collect or like
     * request reads it; collect and like share this one field.
     */
    private int customerRemarkId;
    /**
     * Set by the last collect or like tap.
     */
    private int position;
    /**
     * The item whose collect or like request is still waiting for a reply; a tap of the same kind
     * is ignored until that reply arrives.
     */
    private SelectCustomerRemarkBean collectItem;
    /**
     * Same role as collectItem but for like taps; the two are kept apart so a pending collect does
     * not block a like.
     */
    private SelectCustomerRemarkBean likeItem;

    /**
     * Returns the viewer helper built in init; it is null until init has run.
     */
    public ImageWatcherHelper getIwHelper() {
        return iwHelper;
    }

    public void setIwHelper(ImageWatcherHelper iwHelper) {
        this.iwHelper = iwHelper;
    }

    private ImageWatcherHelper iwHelper;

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
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_keqing_collect;
    }

    /**
     * Reads the user info first because every request needs it, then builds the list and adapter
     * that loadData uses, then the full-screen picture viewer used for picture taps.
     */
    @Override
    public void init() {
        userInfo = AppDroid.getInstance().getUserInfo();
        initView();
        // 初始化 [ImageWatcherHelper]
        iwHelper = ImageWatcherHelper.with(KeQingCollectActivity.this, new GlideSimpleLoader())
                .setTranslucentStatus(Utils.calcStatusBarHeight(this)) // 如果不是透明状态栏，你需要给ImageWatcher标记 一个偏移值，以修正点击ImageView查看的启动动画的Y轴起点的不正确
                .setErrorImageRes(R.mipmap.error_picture) // 配置error图标
                .setOnPictureLongPressListener(this)
                .setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
                    @Override
                    public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int actionTag) {
                        Log.e("IW", "onStateChangeUpdate [" + position + "][" + uri + "][" + animatedValue + "][" + actionTag + "]");
                    }

                    @Override
                    public void onStateChanged(ImageWatcher i, int p, Uri uri, int a) {

                    }
                })
                .setIndexProvider(new CustomDotIndexProvider()) // 自定义页码指示器，需要你实现IndexProvider接口
                .setLoadingUIProvider(new CustomLoadingUIProvider()); // 自定义加载图片的等待动画，需要实现 LoadingUIProvider 接口

    }


    /**
     * Shows the full-screen loading view only for page 1, so a load-more keeps the existing rows
     * on screen while the next page is fetched; the retry button and load-more both come through
     * here.
     */
    @Override
    public void loadData() {
        if (customerNiceKeQingAdapter.getPage() == 1) stateLayout.showLoadingView();
        selectCustomerRemark();
    }

    @OnClick({R.id.linear_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
        }
    }

    /**
     * What item holds depends on the tapped view: an Integer adapter position for the collect and
     * like buttons, and a String picture address for the picture.
     */
    @Override
    public void onOptClick(View view, Object item) {
        switch (view.getId()) {
            case R.id.linear_shoucang:
                position = (int) item;
                // While a collect reply is pending, further collect taps are dropped; onSuccess or
                // onFail clears collectItem again.
                if (collectItem != null) break;
                collectItem = customerNiceKeQingAdapter.getDataSource().get(position);
                customerRemarkId = customerNiceKeQingAdapter.getDataSource().get(position).getCustomerRemarkId();
                // Sends the opposite of the stored flag: ifCollect 0 sends state 1 to collect, and
                // any other value sends 0 to uncollect.
                if (customerNiceKeQingAdapter.getDataSource().get(position).getIfCollect() == 0) {
                    collectCustomerTailRecord(1);
                } else {
                    collectCustomerTailRecord(0);
                }
                break;
            case R.id.linear_dianzan:
                position = (int) item;
                // Guards like taps the same way, independently of any pending collect.
                if (likeItem != null) break;
                likeItem = customerNiceKeQingAdapter.getDataSource().get(position);
                customerRemarkId = customerNiceKeQingAdapter.getDataSource().get(position).getCustomerRemarkId();
                if (customerNiceKeQingAdapter.getDataSource().get(position).getIfLike() == 0) {
                    likeCustomerTailRecord(1);
                } else {
                    likeCustomerTailRecord(0);
                }
                break;
            case R.id.simpleDraweeView:
                // 生成图片集合
                Uri uri = Uri.parse((String) item);
                List<Uri> urlList = new ArrayList<>();
                urlList.add(uri);
                // 显示操作
                iwHelper.show(urlList, 0);
                break;
        }
    }

    /**
     * Wires the retry button to loadData, binds the pull-to-refresh list to the adapter, and
     * registers this activity for the refresh and load-more callbacks.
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
        customerNiceKeQingAdapter = new CustomerNiceKeQingAdapter(this, R.layout.item_nice_keqing, pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(customerNiceKeQingAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView()).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
            }
        });

        // The row click listener is empty, and this long-click listener returns false so the long
        // press is reported as not handled.
        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView()).setOnItemLongClickListener(new ItemClickSupport.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClicked(RecyclerView recyclerView, int position, View v) {

                return false;
            }
        });
    }

    /**
     * Resets the adapter's paging and then requests directly, skipping the loading-view check in
     * loadData while the swipe spinner is showing.
     */
    @Override
    public void onRefresh() {
        customerNiceKeQingAdapter.reset();
        selectCustomerRemark();
    }

    /**
     * Goes through loadData, so the loading view appears only if the adapter is still on page 1.
     */
    @Override
    public void onLoadMore() {
        loadData();
    }

    /**
     * Replies are dispatched by the request id that was given when each request was built.
     */
    @Override
    protected void onSuccess(int id, InfoResult result) {
        switch (id) {
            case R.id.selectCustomerRemark:
                hideProgress();
                // Stops the pull-to-refresh spinner if a swipe started this load.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                // The unchecked cast relies on the list request having been built for
                // SelectCustomerRemarkBean; both the page and the full result are passed to the
                // adapter.
                info = (List<SelectCustomerRemarkBean>) result.getT();
                customerNiceKeQingAdapter.addDataSource(info, result);
                break;
            case R.id.collectCustomerRemark:
                // Flips the stored flag only once the server accepts, on the item that was tapped.
                SelectCustomerRemarkBean collected = collectItem;
                // Cleared before any other check, so a later collect tap is accepted again even if
                // the item has left the list.
                collectItem = null;
                if (collected == null) break;
                if (collected.getIfCollect() == 0) {
                    collected.setIfCollect(1);
                } else {
                    collected.setIfCollect(0);
                }
                // Looks the item up again because a refresh during the request may have replaced
                // the rows; an index of -1 means it is no longer listed, so only the object is
                // updated and no row is redrawn.
                int collectedIndex = customerNiceKeQingAdapter.getDataSource().indexOf(collected);
                if (collectedIndex >= 0) customerNiceKeQingAdapter.notifyItem(collectedIndex);
                break;
            case R.id.likeCustomerRemark:
                SelectCustomerRemarkBean liked = likeItem;
                likeItem = null;
                if (liked == null) break;
                // The like count follows the flag: liking adds one (5 becomes 6), and unliking
                // subtracts one but never goes below zero, so a count of 0 stays 0.
                int ifLike = liked.getIfLike();
                int likeNum = liked.getLikeNum();
                if (ifLike == 0) {
                    liked.setIfLike(1);
                    liked.setLikeNum(likeNum + 1);
                } else {
                    liked.setIfLike(0);
                    if (likeNum > 0) {
                        liked.setLikeNum(likeNum - 1);
                    } else {
                        liked.setLikeNum(0);
                    }
                }
                // Redraws every row, because unlike the collect case the row index is not looked
                // up.
                customerNiceKeQingAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * A failed list load still passes its result to the adapter the same way as a success; a
     * failed toggle clears the pending item without changing its flag, so the row keeps its old
     * state and can be tapped again.
     */
    @Override
    protected void onFail(int id, InfoResult result) {
        switch (id) {
            case R.id.selectCustomerRemark:
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                info = (List<SelectCustomerRemarkBean>) result.getT();
                customerNiceKeQingAdapter.addDataSource(info, result);
                break;
            case R.id.collectCustomerRemark:
                collectItem = null;
                showToast(result.getDesc());
                break;
            case R.id.likeCustomerRemark:
                likeItem = null;
                showToast(result.getDesc());
                break;
        }
    }

    // 1 无网络，2 无数据，3 出错，4 显示内容
    @Override
    public void onDataState(int state) {
        // Any state value other than 1 to 4 leaves the state layout unchanged.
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

    /**
     * Asks for one page of 10 collected items with shareType 1 for this user; the page number
     * comes from the adapter, so on a refresh the adapter is reset before this runs.
     */
    private void selectCustomerRemark() {
        OkEntityListRequest request = new OkEntityListRequest<>(R.id.selectCustomerRemark, Constants.selectCustomerRemark, SelectCustomerRemarkBean.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("shareType", 1);
        request.addParams("searchType", "collect");
        request.addParams("page", customerNiceKeQingAdapter.getPage());
        request.addParams("pageSize", 10);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    /**
     * 给发现点赞
     *
     * @param state 1 点赞，0 取消点赞
     */
    private void likeCustomerTailRecord(int state) {
        // Reads the customerRemarkId that onOptClick set; the reply comes back to onSuccess or
        // onFail under the likeCustomerRemark id.
        OkSimpleRequest request = new OkSimpleRequest<>(R.id.likeCustomerRemark, Constants.likeCustomerRemark);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("customerRemarkId", customerRemarkId);
        request.addParams("approveStatus", state);
        request.setHeader(true);
        requestOkhttpSimple(request);
    }

    /**
     * 给发现收藏
     *
     * @param state 1 收藏，0 取消收藏
     */
    private void collectCustomerTailRecord(int state) {
        // Sends the same parameters as the like request, including the approveStatus key, but to
        // the collect address and under the collectCustomerRemark id.
        OkSimpleRequest request = new OkSimpleRequest<>(R.id.collectCustomerRemark, Constants.collectCustomerRemark);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("customerRemarkId", customerRemarkId);
        request.addParams("approveStatus", state);
        request.setHeader(true);
        requestOkhttpSimple(request);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * Long presses on a picture in the viewer do nothing.
     */
    @Override
    public void onPictureLongPress(ImageView v, Uri pictureUri, int pos) {

    }
}
