/*
 * Draws each day cell of a month grid on top of the com.haibin.calendarview MonthView base. A
 * selected day gets a filled circle behind it, a cell that carries a scheme gets a small colored
 * dot near its bottom, and the day number is drawn in a paint chosen by selection, scheme, today
 * and month. The base class supplies the cell size, the text baseline and the shared paints, and
 * onPreviewHook sets the selection circle radius from the cell size.
 */
package com.veltevik.ui.location.simple;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.veltevik.R;
import com.veltevik.utils.ELogger;

public class SimpleMonthView extends MonthView {
    private String tag = "SimpleMonthView";
    private int mRadius;
    /**
     * One dot paint is shared by every scheme cell; onDrawScheme changes its color per cell, and
     * the paint keeps the last color set.
     */
    private Paint mPointPaint = new Paint();
    private float mPointRadius;
    private int mPadding;
    private Context context;

    public SimpleMonthView(Context context) {
        super(context);
        this.context = context;
        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(Color.RED);

        // dipToPx turns dp into whole pixels; at density 3 the dot radius is 6 px and the padding
        // is 9 px.
        mPointRadius = dipToPx(context,2);
        mPadding = dipToPx(getContext(), 3);
    }
    
    @Override
    protected void onPreviewHook() {
        // Integer division runs first: a 100 x 83 cell gives 83 / 5 = 16, then 16 * 2 = 32 px.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        // The scheme paint is switched to outline drawing here.
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // The circle is centered in the cell whose top-left corner is (x, y).
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSelectedPaint);
        return false;
    }

    @Override
    protected void onLoopStart(int x, int y) {

    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

        int cx = mItemWidth / 2;
        int cy = mItemHeight / 2;

        // The dot center sits mPadding * 3 above the cell bottom, so a 9 px padding puts it 27 px
        // up; this first dot uses whatever color the paint already holds.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - mPadding*3 , mPointRadius, mPointPaint);
        // The scheme strings "1", "0" and "2" pick the blue, red and hint colors and redraw the
        // dot over the first one; any other string leaves only the first dot.
        if (calendar.getScheme().equals("1")) {
            mPointPaint.setColor(ContextCompat.getColor(context, R.color.accent_blue));
            canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - mPadding*3 , mPointRadius, mPointPaint);
        }
        else if (calendar.getScheme().equals("0")) {
            mPointPaint.setColor(ContextCompat.getColor(context, R.color.red));
            canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - mPadding*3 , mPointRadius, mPointPaint);
        }
        else if (calendar.getScheme().equals("2")) {
            mPointPaint.setColor(ContextCompat.getColor(context, R.color.hint));
            canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - mPadding*3 , mPointRadius, mPointPaint);
        }


        ELogger.log(tag, "calendar.getScheme():" + calendar.getScheme());
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {

        // Text is centered horizontally, and mTextBaseLine is an offset from the cell top.
        int cx = x + mItemWidth / 2;
        int top = y;
        float baselineY = mTextBaseLine + top;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            // A scheme day that is neither selected nor today uses the scheme text paint inside
            // the shown month and the other-month paint outside it.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    private static int dipToPx(Context context, float dip) {
        // Adding 0.5 before the int cast rounds to nearest for non-negative input: 2 dp at density
        // 2.75 is 5.5 + 0.5 = 6 px.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }



}
