/*
 * Decides, on each scroll of the wrapped RecyclerView, whether PullLoadMoreRecyclerView should
 * load the next page. onScrolled first checks that push refresh is enabled, that no pull refresh
 * is running and that the footer is not in state 3. It then asks isScrollToBottom, which compares
 * the last completely visible position with the adapter's last index, and calls loadMore when that
 * index is reached. A list that cannot scroll upward is never treated as being at the bottom.
 */
package com.veltevik.frame.ui.recycleview;

import android.os.Build;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * RecyclerView滑动事件
 */

public class RecyclerViewOnScroll extends RecyclerView.OnScrollListener {

    /**
     * The owning view, whose RecyclerView and flags are re-read on every event.
     */
    private PullLoadMoreRecyclerView pullLoadMoreRecyclerView;

    public RecyclerViewOnScroll(PullLoadMoreRecyclerView pullLoadMoreRecyclerView) {
        this.pullLoadMoreRecyclerView = pullLoadMoreRecyclerView;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        //找到最后一条看见的位置
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int lastVisibleItemPosition = 0, firstCompletelyVisibleItemPosition = 0;
        // GridLayoutManager is tested before LinearLayoutManager because it is a subclass and
        // would otherwise match the linear branch.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager linearLayoutManager = (GridLayoutManager) layoutManager;
            //获取第一个完全显示出来的view的位置
            firstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            //获取最后一个完全显示出来的view的位置
            lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            // NO_POSITION comes back when no item is fully on screen, for example a single item
            // taller than the list, so the last partly visible item is used instead.
            if (lastVisibleItemPosition == RecyclerView.NO_POSITION) {
                lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            //获取第一个完全显示出来的view的位置
            firstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            //获取最后一个完全显示出来的view的位置
            lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            if (lastVisibleItemPosition == RecyclerView.NO_POSITION) {
                lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            int spanCount = staggeredGridLayoutManager.getSpanCount();

            int[] lastPositions = new int[spanCount];
            staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(lastPositions);
            // A staggered grid reports one position per span, and the largest is taken as the last
            // item.
            lastVisibleItemPosition = findMax(lastPositions);

            int[] firstPositions = new int[spanCount];
            staggeredGridLayoutManager.findFirstVisibleItemPositions(firstPositions);
            firstCompletelyVisibleItemPosition = firstPositions[0];
        }

        //判断是否可以加载更多以及是否滑到底部
        if (pullLoadMoreRecyclerView.isPushRefreshEnable()) {
            // isRefreshing keeps load-more from starting during a pull refresh. isScrollToBottom
            // runs only when the cheaper checks pass.
            if (!pullLoadMoreRecyclerView.isRefreshing()
                    && pullLoadMoreRecyclerView.getFooterState() != 3 && isScrollToBottom()) {
                pullLoadMoreRecyclerView.loadMore();
            }
        }
    }

    /**
     * 取数组里面最大的数
     */
    private int findMax(int[] lastPositions) {
        // Expects a non-empty array. Example: {7, 9, -1} gives 9, so an empty span reporting -1
        // only wins if every span is -1.
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    /**
     * 是否滚到到底部
     */
    public boolean isScrollToBottom() {
        // A list that fits on screen cannot scroll up, so it returns false here and scrolling
        // never triggers loadMore for it.
        if (isScrollToTop()) {
            return false;
        }
        boolean isBottom = false;
        RecyclerView recyclerView = pullLoadMoreRecyclerView.getRecyclerView();
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // The count comes from the adapter set on the RecyclerView, which is the animation wrapper
        // installed by setAdapter.
        int count = adapter.getItemCount();
        // Also covers GridLayoutManager. Example: with count 20, bottom is reached only when item
        // 19 is completely visible; if item 19 is only partly shown, the result is 18 and it stays
        // false.
        if (layoutManager instanceof LinearLayoutManager && count > 0) {
            int lastVisibleItem = ((LinearLayoutManager) layoutManager)
                    .findLastCompletelyVisibleItemPosition();
            // 当屏幕显示的最后item为列表最后一项时触发
            if (lastVisibleItem == count - 1) {
                isBottom = true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            // The array is at least 2 long even for one span. The extra slot stays 0 and only
            // matters if every span reports a negative position.
            int[] lastVisiblePositions = new int[Math.max(2, staggeredGridLayoutManager.getSpanCount())];
            staggeredGridLayoutManager
                    .findLastCompletelyVisibleItemPositions(lastVisiblePositions);

            int lastVisibleItem = findMax(lastVisiblePositions);
            // 当屏幕显示的最后item为列表最后一项时触发
            if (lastVisibleItem == count - 1) {
                isBottom = true;
            }
        }
        return isBottom;
    }

    /**
     * 是否滚到到顶部
     */
    public boolean isScrollToTop() {
        // canScrollVertically with -1 asks whether the list can still scroll up. Older platforms
        // fall back to the view's scroll offset, treating 0 or less as the top.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return !ViewCompat.canScrollVertically(pullLoadMoreRecyclerView.getRecyclerView(), -1);
        } else {
            if (pullLoadMoreRecyclerView.getRecyclerView().getScrollY() > 0) {
                return false;
            } else {
                return true;
            }
        }
    }
}
