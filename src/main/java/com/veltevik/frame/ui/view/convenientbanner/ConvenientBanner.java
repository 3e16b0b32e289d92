/*
 * A ViewPager fills the banner, and a row of dots sits at its bottom centre. setPages installs an
 * adapter that builds each page with a new Holder. showDots rebuilds the dots whenever the data,
 * the indicator ids or the selected page change. startTurning posts a runnable that advances one
 * page per interval and wraps to the first page.
 */
package com.veltevik.frame.ui.view.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.veltevik.frame.ui.view.convenientbanner.holder.CBViewHolderCreator;
import com.veltevik.frame.ui.view.convenientbanner.holder.Holder;
import com.veltevik.frame.ui.view.convenientbanner.listener.OnItemClickListener;

import java.util.List;

/**
 * Pages of a banner, each made by a Holder, with page dots and optional turning.
 */
public class ConvenientBanner<T> extends FrameLayout {
    private final ViewPager pager;
    private final LinearLayout dots;
    private List<T> data;
    private int[] indicator;
    private long interval;
    private OnItemClickListener onItemClickListener;
    /**
     * With 3 pages, page 2 goes to (2 + 1) % 3 = 0. The runnable reposts itself only while there
     * is more than one page, so with 0 or 1 pages turning stops until startTurning is called
     * again.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (data != null && data.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % data.size());
                postDelayed(this, interval);
            }
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        dots = new LinearLayout(context);
        addView(pager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // Every page change redraws the dots so the highlighted one follows the pager.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDots();
            }
        });
    }

    /**
     * Replaces the data and installs a new adapter. The click listener is read at tap time, so
     * setOnItemClickListener may be called before or after.
     */
    public ConvenientBanner<T> setPages(final CBViewHolderCreator<? extends Holder<T>> creator, List<T> datas) {
        data = datas;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page view returned by instantiateItem is itself the key object the pager
                // keeps.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // A new holder and view are made for each instantiated page; destroyed pages are
                // removed, not reused.
                Holder<T> holder = creator.createHolder();
                View view = holder.createView(getContext());
                holder.UpdateUI(getContext(), position, data.get(position));
                view.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        showDots();
        return this;
    }

    /**
     * ids[0]: the dot of another page, ids[1]: the dot of the page shown.
     */
    public ConvenientBanner<T> setPageIndicator(int[] ids) {
        indicator = ids;
        showDots();
        return this;
    }

    /**
     * Rebuilds every dot on each call and shows none until both the indicator ids and the data are
     * set. With 4 pages and page 2 shown, the images are ids[0], ids[0], ids[1], ids[0].
     */
    private void showDots() {
        dots.removeAllViews();
        if (indicator == null || data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageResource(indicator[i == pager.getCurrentItem() ? 1 : 0]);
            dots.addView(dot);
        }
    }

    public ConvenientBanner<T> startTurning(long interval) {
        this.interval = interval;
        // Removing the pending run first keeps repeated calls from stacking two loops, which would
        // turn two pages per interval.
        removeCallbacks(turn);
        postDelayed(turn, interval);
        return this;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
