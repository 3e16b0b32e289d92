// Stand-in for haibin CalendarView's MonthView: lays out one month as a 6 x 7 grid, calls the subclass's
// drawing hooks for each day and reports day taps to its CalendarView.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public abstract class MonthView extends View {
    protected final Paint mCurMonthTextPaint = textPaint(0xFF111111);
    protected final Paint mOtherMonthTextPaint = textPaint(0xFFE1E1E1);
    protected final Paint mSchemeTextPaint = textPaint(0xFF111111);
    protected final Paint mSelectTextPaint = textPaint(0xFF111111);
    protected final Paint mCurDayTextPaint = textPaint(Color.RED);
    protected final Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    CalendarView calendarView;
    int year;
    int month;

    public MonthView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint}) {
            p.setTextSize(14 * density);
        }
        mSelectedPaint.setColor(0x50CFCFCF);
        mItemHeight = (int) (56 * density);
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
    }

    private static Paint textPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        return paint;
    }

    protected void onPreviewHook() {
    }

    protected void onLoopStart(int x, int y) {
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        // Unlike the library, which takes its calendar padding off the width before dividing it
        // into seven columns, this stub divides the whole view width.
        mItemWidth = getWidth() / 7;
        onPreviewHook();
        // This stub always draws 42 cells in six rows, whatever the month. The library can draw
        // fewer rows, depending on its month view show mode.
        for (int i = 0; i < 42; i++) {
            Calendar c = calendarView.cell(year, month, i);
            int x = i % 7 * mItemWidth;
            int y = i / 7 * mItemHeight;
            onLoopStart(x, y);
            boolean isSelected = c.equals(calendarView.selected);
            boolean hasScheme = c.getScheme() != null && !c.getScheme().isEmpty();
            if (hasScheme) {
                if (!isSelected || onDrawSelected(canvas, c, x, y, true)) {
                    mSchemePaint.setColor(c.getSchemeColor());
                    onDrawScheme(canvas, c, x, y);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, c, x, y, false);
            }
            onDrawText(canvas, c, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() >= 7) {
            int column = Math.min((int) event.getX() / (getWidth() / 7), 6);
            int row = Math.min((int) event.getY() / mItemHeight, 5);
            calendarView.onDayClick(calendarView.cell(year, month, row * 7 + column));
        }
        return true;
    }
}
