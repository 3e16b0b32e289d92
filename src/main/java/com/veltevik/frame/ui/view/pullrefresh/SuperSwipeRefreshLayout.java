/*
 * A touch gesture sets drag, the signed distance pulled, and each change asks for a new layout in
 * which onLayout shifts the list, header and footer by that offset. On release, a drag past the
 * header's or footer's height sets refreshing or loadingMore and calls the listener. Those flags
 * keep the spinner or footer in view until the setters clear them, and while either is set no new
 * gesture is intercepted.
 */
package com.veltevik.frame.ui.view.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * Holds one list (its child in the layout). Pulling the list down at its top shows a spinner and
 * asks for a refresh; pushing it up at its end shows the footer view and asks for more. The
 * screen ends either with setRefreshing(false) / setLoadMore(false).
 */
public class SuperSwipeRefreshLayout extends ViewGroup {

    public interface OnPullRefreshListener {
        void onRefresh();

        void onPullDistance(int distance);

        void onPullEnable(boolean enable);
    }

    public interface OnPushLoadMoreListener {
        void onLoadMore();

        void onPushDistance(int distance);

        void onPushEnable(boolean enable);
    }

    private final View header;
    /**
     * The distance a finger must move before the drag is taken away from the list.
     */
    private final int touchSlop;
    private View footer;
    private OnPullRefreshListener pullListener;
    private OnPushLoadMoreListener pushListener;
    private boolean refreshing, loadingMore, targetScrollWithLayout = true;
    private float downY;
    private int drag;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new ProgressBar(context);
        addView(header);
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        pullListener = listener;
    }

    public void setOnPushLoadMoreListener(OnPushLoadMoreListener listener) {
        pushListener = listener;
    }

    public void setTargetScrollWithLayout(boolean targetScrollWithLayout) {
        this.targetScrollWithLayout = targetScrollWithLayout;
    }

    public void setFooterView(View view) {
        if (footer != null) {
            removeView(footer);
        }
        footer = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        requestLayout();
    }

    public void setLoadMore(boolean loadMore) {
        loadingMore = loadMore;
        requestLayout();
    }

    /**
     * The header is added in the constructor and the footer by setFooterView, so the first other
     * child is the list. With no such child, touches pass through and no list is laid out.
     */
    private View target() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    private int footerHeight() {
        return footer == null ? 0 : footer.getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View target = target();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == target) {
                // The list is measured to fill the layout exactly, while the header and footer
                // keep their own sizes.
                child.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, height = b - t, headerHeight = header.getMeasuredHeight();
        // A live drag wins over the held states; after that, refreshing holds the header's height
        // and loading more shifts everything up by the footer's height. With a 100 px header and a
        // drag of 150, the list top is at 150 and the spinner spans 50 to 150.
        int offset = drag != 0 ? drag : refreshing ? headerHeight : loadingMore ? -footerHeight() : 0;
        View target = target();
        if (target != null) {
            // With targetScrollWithLayout off, the list stays put and only the header and footer
            // move over it.
            int top = targetScrollWithLayout ? offset : 0;
            target.layout(0, top, width, top + height);
        }
        int headerWidth = header.getMeasuredWidth();
        header.layout((width - headerWidth) / 2, offset - headerHeight, (width + headerWidth) / 2, offset);
        if (footer != null) {
            // The footer sits just below the bottom edge and comes into view as offset goes
            // negative; at -footerHeight it fills the last footerHeight pixels.
            footer.layout(0, height + offset, width, height + offset + footerHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View target = target();
        // No new gesture is taken while a refresh or load is held, so the list scrolls normally.
        if (target == null || refreshing || loadingMore) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            drag = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            // The gesture is taken over only past the touch slop, toward a side where the list can
            // scroll no further and a matching listener is set. From then on moves go to
            // onTouchEvent, which keeps the downY recorded here.
            return dy > touchSlop && pullListener != null && !target.canScrollVertically(-1)
                    || dy < -touchSlop && pushListener != null && !target.canScrollVertically(1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int headerHeight = header.getMeasuredHeight();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                drag = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Halved for resistance: a 300 px finger move gives 150.
                int distance = (int) (ev.getY() - downY) / 2;
                if (distance > 0 && pullListener != null && !refreshing) {
                    // Capped at twice the header height; onPullEnable turns true once a release
                    // would start a refresh.
                    drag = Math.min(distance, 2 * headerHeight);
                    pullListener.onPullDistance(drag);
                    pullListener.onPullEnable(drag >= headerHeight);
                } else if (distance < 0 && pushListener != null && !loadingMore) {
                    // Without a footer the cap is 0, so drag stays 0 and pushing never loads more.
                    drag = Math.max(distance, -2 * footerHeight());
                    pushListener.onPushDistance(-drag);
                    pushListener.onPushEnable(-drag >= footerHeight());
                } else {
                    drag = 0;
                }
                requestLayout();
                break;
            case MotionEvent.ACTION_UP:
                // A positive drag is only set when a pull listener exists, and a negative one only
                // when a push listener exists, so both calls here have a listener.
                if (drag > 0 && drag >= headerHeight) {
                    refreshing = true;
                    pullListener.onRefresh();
                } else if (drag < 0 && -drag >= footerHeight()) {
                    loadingMore = true;
                    pushListener.onLoadMore();
                }
                drag = 0;
                requestLayout();
                break;
            // A cancelled gesture snaps back without a refresh or load.
            case MotionEvent.ACTION_CANCEL:
                drag = 0;
                requestLayout();
                break;
        }
        return true;
    }
}
