/*
 * Builds a sideways-scrolling row of title views from a CommonNavigatorAdapter, with the adapter's
 * indicator layered over the row in a shared frame. setAdapter builds once and builds again
 * whenever the adapter reports a change. Each build recreates every title and the indicator, then
 * reselects the current page, clamped to the new count. onPageSelected sets each title's selected
 * state, moves the indicator and scrolls the chosen title to the centre.
 */
package com.veltevik.ui.views.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.veltevik.ui.views.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.veltevik.ui.views.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.veltevik.ui.views.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter's titles in one row with its indicator drawn over them. Titles share out the width
 * when they fit and scroll sideways when they do not; the selected title is scrolled into view.
 */
public class CommonNavigator extends FrameLayout {

    private final HorizontalScrollView scrollView;
    private final FrameLayout content;
    private final LinearLayout titleRow;
    private final List<IPagerTitleView> titles = new ArrayList<>();
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private int current;

    public CommonNavigator(Context context) {
        super(context);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the content to the scroll view's width when the titles are
        // narrower, so weighted titles can share the space.
        scrollView.setFillViewport(true);
        content = new FrameLayout(context);
        titleRow = new LinearLayout(context);
        // The title row and the indicator share one frame, so the indicator's coordinates match
        // the titles' left and right edges.
        content.addView(titleRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        // Each setAdapter call registers a new observer on the adapter it is given.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                build();
            }
        });
        build();
    }

    private void build() {
        titleRow.removeAllViews();
        titles.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            titles.add(title);
            // Weight 1 with wrap width splits the leftover width evenly when the row is stretched.
            titleRow.addView((View) title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        }
        if (indicator != null) {
            // The old indicator is removed before the adapter supplies a new one. setTitles
            // receives the live list, which later builds clear and refill.
            content.removeView((View) indicator);
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator != null) {
            indicator.setTitles(titles);
            content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Keeps the selection in range after the count shrinks: with current 5 and 3 titles, page
        // 2 is selected; with no titles, page 0.
        onPageSelected(Math.min(current, Math.max(titles.size() - 1, 0)));
    }

    public void onPageScrolled(int position, float positionOffset) {
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset);
        }
    }

    public void onPageSelected(int position) {
        current = position;
        for (int i = 0; i < titles.size(); i++) {
            if (i == position) {
                titles.get(i).onSelected();
            } else {
                titles.get(i).onDeselected();
            }
        }
        // An offset of 0 puts the indicator exactly under the selected title.
        onPageScrolled(position, 0);
        // Skips scrolling when the position has no title, for example page 0 when the list is
        // empty.
        if (position < titles.size()) {
            final View title = (View) titles.get(position);
            // Posted so the scroll runs after layout, when the title's left edge and width are
            // known.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    // The scroll x centres the title. A title at left 400 and width 100 in a 360
                    // px scroll view gives 450 - 180 = 270.
                    scrollView.smoothScrollTo(title.getLeft() + title.getWidth() / 2 - scrollView.getWidth() / 2, 0);
                }
            });
        }
    }
}
