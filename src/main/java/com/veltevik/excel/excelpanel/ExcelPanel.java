/*
 * Builds a frozen-header grid from a BaseExcelPanelAdapter. The top line holds a corner and a
 * sideways-scrolling row of titles; below it, a vertical ScrollView holds the left column beside a
 * sideways-scrolling grid of cell rows. build discards every view and creates them all again, with
 * no recycling. The two Row scrollers copy each other's x position, and the single ScrollView
 * moves the left column and the cells together.
 */
package com.veltevik.excel.excelpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of the adapter's cells with a fixed top row of column titles and a fixed left column of
 * row titles: the cells scroll both ways, the top row follows them sideways and the left column
 * up and down. Every cell takes the size of the adapter's first cell view.
 */
public class ExcelPanel extends LinearLayout {

    private final FrameLayout topLeft;
    private final LinearLayout topRow;
    private final LinearLayout leftColumn;
    private final LinearLayout grid;
    private final Row topScroll;
    private final Row bodyScroll;
    private final ScrollView verticalScroll;
    private final List<OnScrollListener> listeners = new ArrayList<>();
    private BaseExcelPanelAdapter<?, ?, ?> adapter;
    /**
     * A sideways distance asked for by scrollBy but not yet applied; onLayout applies and clears
     * it, and reset drops it.
     */
    private int pendingScrollX;

    public ExcelPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        topLeft = new FrameLayout(context);
        topRow = new LinearLayout(context);
        topScroll = new Row(context, topRow);
        LinearLayout header = new LinearLayout(context);
        // the corner takes the top row's height, which it does not set
        header.addView(topLeft, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        header.addView(topScroll, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        leftColumn = new LinearLayout(context);
        leftColumn.setOrientation(VERTICAL);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        bodyScroll = new Row(context, grid);
        LinearLayout body = new LinearLayout(context);
        body.addView(leftColumn);
        body.addView(bodyScroll, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        verticalScroll = new ScrollView(context) {
            @Override
            protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                // Vertical moves are reported with dx 0 and dy as the change; a scroll from 240 to
                // 300 gives dy 60.
                dispatchScrolled(0, t - oldt);
            }
        };
        verticalScroll.addView(body);
        addView(verticalScroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void setAdapter(BaseExcelPanelAdapter<?, ?, ?> adapter) {
        this.adapter = adapter;
        // adapter must be non-null, since its panel field is written before build runs; linking
        // first also lets later setAllData calls rebuild this panel.
        adapter.panel = this;
        build();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        listeners.add(listener);
    }

    /**
     * Scrolls the cells and the top row sideways by x pixels, once the grid has been laid out.
     */
    public void scrollBy(int x) {
        pendingScrollX += x;
        // The layout pass applies the distance, because the grid has no width to scroll over until
        // it is laid out; two calls of 100 before layout add up and apply 200 at once.
        requestLayout();
    }

    public void reset() {
        pendingScrollX = 0;
        verticalScroll.scrollTo(0, 0);
        // Moving bodyScroll also moves topScroll through Row.onScrollChanged, so the top row
        // returns to 0 without a call of its own.
        bodyScroll.scrollTo(0, 0);
    }

    void build() {
        topLeft.removeAllViews();
        topRow.removeAllViews();
        leftColumn.removeAllViews();
        grid.removeAllViews();
        // A throwaway cell view, never added to the grid, that only fixes the shared cell width
        // and height; it is created even when there are no rows or columns.
        View probe = adapter.onCreateCellViewHolder(grid, 0).itemView;
        int cellWidth = size(probe, true);
        int cellHeight = size(probe, false);
        for (int column = 0; column < adapter.getTopCount(); column++) {
            RecyclerView.ViewHolder holder = adapter.onCreateTopViewHolder(topRow, 0);
            adapter.onBindTopViewHolder(holder, column);
            // Each title keeps its own height, so the top row grows to the tallest title, while
            // every title takes the cell width so it lines up with its column.
            topRow.addView(holder.itemView, new LayoutParams(cellWidth, size(holder.itemView, false)));
        }
        View corner = adapter.onCreateTopLeftView();
        int leftWidth = size(corner, true);
        for (int row = 0; row < adapter.getLeftCount(); row++) {
            RecyclerView.ViewHolder holder = adapter.onCreateLeftViewHolder(leftColumn, 0);
            adapter.onBindLeftViewHolder(holder, row);
            // The first row title's width replaces the corner's, so the corner and all row titles
            // share one width; with no rows, the corner's own width stays.
            if (row == 0) {
                leftWidth = size(holder.itemView, true);
            }
            leftColumn.addView(holder.itemView, new LayoutParams(leftWidth, cellHeight));
            LinearLayout cells = new LinearLayout(getContext());
            for (int column = 0; column < adapter.getTopCount(); column++) {
                RecyclerView.ViewHolder cell = adapter.onCreateCellViewHolder(cells, 0);
                adapter.onBindCellViewHolder(cell, row, column);
                cells.addView(cell.itemView, new LayoutParams(cellWidth, cellHeight));
            }
            grid.addView(cells);
        }
        topLeft.addView(corner, new FrameLayout.LayoutParams(leftWidth, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs after every layout pass; HorizontalScrollView clamps the move to its content, so an
        // oversized request stops at the edge.
        if (pendingScrollX != 0) {
            bodyScroll.scrollBy(pendingScrollX, 0);
            pendingScrollX = 0;
        }
    }

    private void dispatchScrolled(int dx, int dy) {
        for (OnScrollListener listener : listeners) {
            listener.onScrolled(this, dx, dy);
        }
    }

    /**
     * Uses an explicit positive size from the layout params when there is one. MATCH_PARENT and
     * WRAP_CONTENT are negative, so they fall through to an unbounded measure. Params with width
     * 120 return 120, while WRAP_CONTENT returns the measured width.
     */
    private static int size(View view, boolean width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int size = params == null ? 0 : width ? params.width : params.height;
        if (size > 0) {
            return size;
        }
        view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        return width ? view.getMeasuredWidth() : view.getMeasuredHeight();
    }

    /**
     * Sideways scroller of the top row or of the cells; each keeps the other at its position.
     */
    private class Row extends HorizontalScrollView {

        Row(Context context, View content) {
            super(context);
            setHorizontalScrollBarEnabled(false);
            addView(content);
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            // The cell scroller pushes its x to the top row and tells listeners. The top row only
            // pushes its x to the cells, whose own onScrollChanged then reports it. A scrollTo to
            // the current position fires no change, so the two stop after one round.
            if (this == bodyScroll) {
                topScroll.scrollTo(l, 0);
                dispatchScrolled(l - oldl, 0);
            } else {
                bodyScroll.scrollTo(l, 0);
            }
        }
    }

    /**
     * Told of each scroll of the cells, by dx sideways or dy up and down.
     */
    public static class OnScrollListener {

        public void onScrolled(ExcelPanel excelPanel, int dx, int dy) {
        }
    }
}
