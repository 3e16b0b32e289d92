/*
 * Draws a circular statistic badge: a filled disc, an outer ring, centred text and an arc that
 * grows clockwise from the top. startAmin runs a background thread that raises progressAngle one
 * degree at a time up to sweepAngle and requests a redraw at each step; onDraw reads that shared
 * value to size the arc. The setters only store values, so their changes appear on the next
 * redraw.
 */
package com.veltevik.ui.customer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.veltevik.R;

public class CircleStatistics extends TextView {
    /**
     * These are the values used when the XML leaves an attribute out: a light grey disc, 10 px of
     * padding between the disc and the ring, and a black arc.
     */
    private int circleColor = Color.rgb(246, 246, 246),circlePadding=10,sectorColor=Color.BLACK;
    private int mSpeed=20;
    /**
     * sweepAngle is the arc's target in degrees and progressAngle is the angle drawn so far; the
     * default of 200 draws a little more than half a circle.
     */
    private float sweepAngle=200,progressAngle=0;
    private String textString = "";
    private int textColor = Color.GRAY;
    private int textSize=20;
    private Paint paint;
    private RectF rectF;
    private Rect mBound;
    private int strokeWidth=5;


    public CircleStatistics(Context context) {
        this(context,null);
    }

    public CircleStatistics(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleStatistics(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleStatistics, defStyleAttr, 0);
        // getIndexCount counts only attributes actually given, so only those are read here; every
        // other field keeps its default from above.
        int indexcount = typedArray.getIndexCount();
        for (int i = 0; i < indexcount; i++) {

            int attr = typedArray.getIndex(i);
            switch (attr) {
                case R.styleable.CircleStatistics_csCircleColor:
                    circleColor = typedArray.getColor(attr,
                            Color.BLACK);// 默认
                    break;
                case R.styleable.CircleStatistics_csCirclePadding:
                    // 默认设置为5sp
                    circlePadding = typedArray.getDimensionPixelSize(attr,
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                                    5, getResources().getDisplayMetrics()));
                    break;
                case R.styleable.CircleStatistics_csSpeed:
                    mSpeed=typedArray.getInt(typedArray.getIndex(i),20);
                    break;
                case R.styleable.CircleStatistics_csTextSize:
                    // 默认设置为14sp，TypeValue也可以把sp转化为px
                    textSize = typedArray.getDimensionPixelSize(attr,
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                                    14, getResources().getDisplayMetrics()));
                    break;
            }

        }
        typedArray.recycle();
        paint = new Paint();
        rectF = new RectF();
        mBound = new Rect();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cX = getMeasuredWidth() / 2;
        float cY = getMeasuredHeight() / 2;
        float nR = Math.min(cX, cY);


        /**
         * 画背景园
         */
        paint.setColor(circleColor);
        paint.setStyle(Paint.Style.FILL);
        // Both radii use strokeWidth/2 as integer division (5/2 = 2), and both circles use
        // circleColor. For a 200 x 100 view, nR is 50, so the disc radius is 50 - 10 - 2 = 38 and
        // the ring radius is 48.
        canvas.drawCircle(cX, cY, (nR - circlePadding-strokeWidth/2), paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawCircle(cX, cY, (nR - strokeWidth/2), paint);

        /**
         * 画字
         */
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        /**
         * 获得文字的宽度等属性，为了让它居中
         */
        paint.getTextBounds(textString, 0, textString.length(), mBound);
        // x moves left by half the measured text width and the baseline drops by half its height,
        // so the text bounds sit roughly centred on the view's centre.
        canvas.drawText(textString, cX - mBound.width() / 2, cY + mBound.height() / 2, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(sectorColor);

        float startAngle = -90;

        canvas.translate(cX, cY); // 将画布原点移到视图中心
        //用于定义的圆弧的形状和大小的界限
         rectF.set(-cX+strokeWidth/2, -cY+strokeWidth/2,cX-strokeWidth/2,cY-strokeWidth/2);
        //根据进度画圆弧
         canvas.drawArc(rectF, startAngle, progressAngle, false, paint);


    }


    public int getmSpeed() {
        return mSpeed;
    }

    public float getSweepAngle() {
        return sweepAngle;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    public void setSectorColor(int sectorColor) {
        this.sectorColor = sectorColor;
    }

    public void setmSpeed(int mSpeed) {
        this.mSpeed = mSpeed;
    }

    public void setSweepAngle(float sweepAngle) {
        this.sweepAngle = sweepAngle;
    }

    /**
     * This override only stores the colour used for the centred text in onDraw; it does not call
     * the TextView implementation.
     */
    @Override
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextString(String textString) {
        this.textString = textString;
    }

    public void startAmin(){
        new Thread(){
            @Override
            public void run() {
                // Each step adds one degree, calls postInvalidate from this worker thread and then
                // sleeps for mSpeed ms; with the defaults, 200 steps of 20 ms take about 4 s.
                // progressAngle is never reset, so a second call after the arc is finished changes
                // nothing unless sweepAngle was raised. A fractional target such as 90.5 ends at
                // 91.
                while (sweepAngle > progressAngle){
                    progressAngle++;
                    postInvalidate();
                    try {
                        Thread.sleep(mSpeed);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }
        }.start();
    }

}
