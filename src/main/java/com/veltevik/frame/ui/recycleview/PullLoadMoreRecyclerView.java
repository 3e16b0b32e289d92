/*
 * Wraps a RecyclerView and a SwipeRefreshLayout handed in through init to give pull-to-refresh and
 * scroll-to-bottom paging. init must run before setAdapter, setLayoutManager or
 * setPullRefreshEnable, which use the stored views. A swipe triggers the refresh listener, and
 * RecyclerViewOnScroll calls loadMore when the list reaches the bottom. Both paths share
 * isRefreshing, isPushRefreshing, isShowFooter and footerState, push footer state into each
 * adapter that is set, and then call the PullLoadMoreListener. The caller reports results back
 * through refreshFinish, setMoreData or setNoMoreData.
 */
package com.veltevik.frame.ui.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapter;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.veltevik.frame.ui.recycleview.anim.adapters.SlideInLeftAnimationAdapter;
import com.veltevik.utils.NetworkUtils;

/**
 * The layout adds no children itself. The constructors only keep the Context, which init later
 * uses to build the default LinearLayoutManager.
 */
public class PullLoadMoreRecyclerView<T> extends LinearLayout {
    private Context context;
    public PullLoadMoreListener pullLoadMoreListener;

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;

    private boolean isRefreshing = false;//是否正在刷新
    private boolean isPushRefreshing = false;//是否正在加载更多
    /**
     * State 3 stops RecyclerViewOnScroll from calling loadMore at all. In state 2, loadMore only
     * re-enables pull refresh and does nothing else.
     */
    private int footerState = 1;//1:上拉加载更多,2:加载失败，点击再试一次,3:没有更多内容
    public boolean isShowFooter = false;//加载更多
    private boolean isShowHeader = false;//是否显示头部

    public boolean pullRefreshEnable = true;//下拉刷新
    public boolean pushRefreshEnable = true;//加载更多

    /**
     * Either or both adapters may be set, and every footer change below is applied to each
     * non-null one.
     */
    private RecyclerviewBasicPageAdapter adapter = null;
    private RecyclerviewBasicPageAdapterTwo adapterTwo = null;

    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public PullLoadMoreRecyclerView(Context context) {
        // Chains through the two-argument constructor to the three-argument one with defStyleAttr
        // 0.
        this(context, null);
    }

    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context) {
        this.context = context;
    }

    /**
     * Until this runs, recyclerView and swipeRefreshLayout are null. It installs a vertical
     * LinearLayoutManager, which setLayoutManager can later replace.
     */
    public void init(RecyclerView recyclerView, final SwipeRefreshLayout swipeRefreshLayout) {
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;

        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent,
                R.color.colorAccent, R.color.colorAccent);

        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The listener gets this view so it can read its flags and call loadMore.
        recyclerView.addOnScrollListener(new RecyclerViewOnScroll(this));
        recyclerView.setOnTouchListener(new onTouchRecyclerView());
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A second swipe is ignored while a refresh runs. The flag is cleared only by
                // refreshFinish, reset or setRefreshing(false).
                if (isRefreshing) {
                    return;
                } else {
                    isRefreshing = true;
                    // Clears load-more state so paging starts again from footer state 1 with the
                    // footer hidden.
                    isPushRefreshing = false;
                    footerState = 1;
                    isShowFooter = false;
                    isShowHeader = false;
                }
                // With no listener, the flags are still reset but the adapters are left untouched,
                // and isRefreshing stays true until refreshFinish.
                if (pullLoadMoreListener != null) {
                    if (adapter != null) {
                        // Each adapter is reset and redrawn before onRefresh is called.
                        adapter.reset();
                        adapter.notifyDataSetChanged();
                    }
                    if (adapterTwo != null) {
                        adapterTwo.reset();
                        adapterTwo.notifyDataSetChanged();
                    }
                    pullLoadMoreListener.onRefresh();
                }
            }
        });
    }


    /**
     * 进度动画颜色
     */
    public void setSwipeRefreshLayoutCircleColor(int color) {
        // color is a color resource id, used for all three spinner colors.
        swipeRefreshLayout.setColorSchemeResources(color, color, color);
    }

    /**
     * onRefresh is called from a swipe; onLoadMore is called from loadMore, and only when the
     * network is connected.
     */
    public interface PullLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * 设置RecyclerView布局
     */
    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        this.layoutManager = layout;
        // RecyclerViewOnScroll reads the manager back from the RecyclerView, so a grid or
        // staggered manager set here changes how it detects the bottom.
        recyclerView.setLayoutManager(layout);
    }

    /**
     * 获得RecyclerView对象
     */
    public RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    /**
     * Chooses between starting a page load and showing the retry footer (state 2), based on
     * whether the footer is already shown and whether the network is up.
     */
    public void loadMore() {
        if (pullLoadMoreListener == null) {
            return;
        }
        if (isShowFooter) {
            if (footerState == 1) {
                // A load is already running, so repeated scroll events at the bottom return here
                // and never call onLoadMore twice.
                if (isPushRefreshing()) {
                    setPullRefreshEnable(false);
                    return;
                } else {
                    if (NetworkUtils.getInstance().isNetworkConnected()) {
                        //正常的加载更多
                        setPullRefreshEnable(false);
                        isPushRefreshing = true;
                        if (adapter != null) {
                            adapter.setLoadMore();
                        }
                        if (adapterTwo != null) {
                            adapterTwo.setLoadMore();
                        }
                        pullLoadMoreListener.onLoadMore();
                    } else {
                        // Offline: the footer switches to state 2 and pull refresh is re-enabled
                        // so the user can swipe to retry.
                        setPullRefreshEnable(true);
                        footerState = 2;
                        isPushRefreshing = false;

                        if (adapter != null) {
                            adapter.setFooterState(footerState);
                            adapter.setShowFooter(true);
                            adapter.notifyDataSetChanged();
                        }
                        if (adapterTwo != null) {
                            adapterTwo.setFooterState(footerState);
                            adapterTwo.setShowFooter(true);
                            adapterTwo.notifyDataSetChanged();
                        }
                    }
                }
            } else if (footerState == 2) {
                setPullRefreshEnable(true);
                return;
            }
        } else {//不显示则显示
            // Entered on the first bottom hit after reset, refresh or setMoreData. Example:
            // online, the footer is shown in state 1, isPushRefreshing becomes true and onLoadMore
            // runs, then later scroll events stop at the isPushRefreshing check.
            isShowFooter = true;
            if (NetworkUtils.getInstance().isNetworkConnected()) {
                setPullRefreshEnable(false);
                footerState = 1;
                isPushRefreshing = true;
                if (adapter != null) {
                    adapter.setLoadMore();
                    adapter.setFooterState(footerState);
                    adapter.setShowFooter(isShowFooter);
                    adapter.notifyDataSetChanged();
                }
                if (adapterTwo != null) {
                    adapterTwo.setLoadMore();
                    adapterTwo.setFooterState(footerState);
                    adapterTwo.setShowFooter(isShowFooter);
                    adapterTwo.notifyDataSetChanged();
                }
                pullLoadMoreListener.onLoadMore();
            } else {
                setPullRefreshEnable(true);
                footerState = 2;
                isPushRefreshing = false;

                if (adapter != null) {
                    adapter.setFooterState(footerState);
                    adapter.setShowFooter(true);
                    adapter.notifyDataSetChanged();
                }
                if (adapterTwo != null) {
                    adapterTwo.setFooterState(footerState);
                    adapterTwo.setShowFooter(true);
                    adapterTwo.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 重置状态
     */
    public void reset() {
        // Clears the same flags a swipe refresh does, but touches neither the adapters nor the
        // swipe layout.
        isRefreshing = false;
        isPushRefreshing = false;
        footerState = 1;
        isShowFooter = false;
        isShowHeader = false;
    }

    /**
     * 获取不到更多数据,就设置状态为3
     */
    public void setNoMoreData() {
        // isShowFooter is left as it is. State 3 holds until a refresh, reset or setFooterState
        // moves it back.
        this.footerState = 3;
        this.isPushRefreshing = false;
        setPullRefreshEnable(true);
    }

    //获取到数据，设置状态为1
    public void setMoreData() {
        // Hiding the footer flag sends the next bottom hit through the branch that shows the
        // footer again and loads.
        isShowFooter = false;
        this.footerState = 1;
        this.isPushRefreshing = false;
        setPullRefreshEnable(true);
    }

    public void refreshFinish() {
        // The null check lets this run before init without touching the spinner.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        isRefreshing = false;
    }

    /**
     * 设置监听布局刷新事件接口
     */
    public void setOnPullLoadMoreListener(PullLoadMoreListener pullLoadMoreListener) {
        this.pullLoadMoreListener = pullLoadMoreListener;
    }

    public void setAdapter(RecyclerviewBasicPageAdapter adapter) {
        this.adapter = adapter;
        // The RecyclerView receives a SlideInLeftAnimationAdapter wrapper, so its getAdapter and
        // item count come from the wrapper. Calling setAdapterTwo afterwards replaces the
        // displayed adapter, but both fields stay set.
        recyclerView.setAdapter(new SlideInLeftAnimationAdapter(adapter));
    }

    public void setAdapterTwo(RecyclerviewBasicPageAdapterTwo adapterTwo) {
        this.adapterTwo = adapterTwo;
        recyclerView.setAdapter(new SlideInLeftAnimationAdapter(adapterTwo));
    }

    public int getFooterState() {
        return footerState;
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
    }

    public boolean isPullRefreshEnable() {
        return pullRefreshEnable;
    }

    public void setPullRefreshEnable(boolean pullRefreshEnable) {
        this.pullRefreshEnable = pullRefreshEnable;
        // Disabling the SwipeRefreshLayout blocks the swipe gesture itself.
        if (pullRefreshEnable) {
            swipeRefreshLayout.setEnabled(true);
        } else {
            swipeRefreshLayout.setEnabled(false);
        }
    }

    public boolean isPushRefreshEnable() {
        return pushRefreshEnable;
    }

    public void setPushRefreshEnable(boolean pushRefreshEnable) {
        // Only RecyclerViewOnScroll checks this flag; loadMore does not.
        this.pushRefreshEnable = pushRefreshEnable;
    }

    public boolean isRefreshing() {
        return isRefreshing;
    }

    public void setRefreshing(boolean refreshing) {
        // Changes only the flag, not the spinner; refreshFinish stops the spinner.
        isRefreshing = refreshing;
    }

    public boolean isPushRefreshing() {
        return isPushRefreshing;
    }

    public void setPushRefreshing(boolean pushRefreshing) {
        isPushRefreshing = pushRefreshing;
    }

    public PullLoadMoreListener getPullLoadMoreListener() {
        return pullLoadMoreListener;
    }

    /**
     * Sets the same field as setOnPullLoadMoreListener.
     */
    public void setPullLoadMoreListener(PullLoadMoreListener pullLoadMoreListener) {
        this.pullLoadMoreListener = pullLoadMoreListener;
    }

    public boolean isShowFooter() {
        return isShowFooter;
    }

    public void setShowFooter(boolean showFooter) {
        isShowFooter = showFooter;
    }

    public class onTouchRecyclerView implements View.OnTouchListener{

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning false leaves the touch unconsumed, so RecyclerView scrolling and the swipe
            // gesture proceed normally.
            return false;
        }
    }
}
