package com.veltevik.ui.customer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of page titles over a pager, with a line under the current one. scroll moves the line with
 * a swipe, setCurrentIndex and setTextColor mark the page chosen, and a tapped title is reported
 * to the OnItemClickListener.
 */
public class SimpleViewPagerIndicator extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private static final int SELECTED_COLOR = Color.rgb(0xAD, 0x1F, 0x26);
    private static final int NORMAL_COLOR = Color.rgb(0x90, 0x90, 0x90);

    private final Paint linePaint = new Paint();
    private String[] titles = new String[0];
    private OnItemClickListener onItemClickListener;
    private int currentIndex;
    private float scrollOffset;
    private float textSize = 16;
    private int lineWidth;

    public SimpleViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        linePaint.setColor(SELECTED_COLOR);
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            TextView title = new TextView(getContext());
            title.setText(titles[i]);
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(index);
                    }
                }
            });
            addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setTextColor();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Where the line stands during a swipe: page position, and how far towards the next (0 to 1).
     */
    public void scroll(int position, float offset) {
        scrollOffset = position + offset;
        invalidate();
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        scrollOffset = currentIndex;
        invalidate();
    }

    /**
     * Colours the current page's title as selected and the others as normal.
     */
    public void setTextColor() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == currentIndex ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
    }

    /**
     * Width of the line in dp; 0 (the default) draws it as wide as a title.
     */
    public void setmLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (titles.length == 0) {
            return;
        }
        float tabWidth = (float) getWidth() / titles.length;
        float density = getResources().getDisplayMetrics().density;
        float width = lineWidth > 0 ? Math.min(lineWidth * density, tabWidth) : tabWidth;
        float left = tabWidth * scrollOffset + (tabWidth - width) / 2;
        canvas.drawRect(left, getHeight() - 2 * density, left + width, getHeight(), linePaint);
    }
}
