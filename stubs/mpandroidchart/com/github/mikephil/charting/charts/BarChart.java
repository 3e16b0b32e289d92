// Stand-in for MPAndroidChart's BarChart: draws the data set's bars on a Canvas, with x labels, optional y axes,
// grid, values, legend and description as configured, a grow-in animation and a tap highlight.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private final float dp;
    private BarData data;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private boolean fitBars;
    private boolean touchEnabled = true;
    private boolean drawGridBackground;
    private float phaseY = 1f;
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;
    private Float highlightX;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setData(BarData data) {
        this.data = data;
        highlightX = null;
        invalidate();
    }

    public void clear() {
        data = null;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
        invalidate();
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }
        // Only a lifted finger is handled here. It highlights the bar column under it, even after
        // a drag, and a second tap never clears it. The library's chart highlights on a single
        // tap, clears the highlight when the same bar is tapped again, and also drags and
        // pinch-zooms by default.
        if (event.getAction() == MotionEvent.ACTION_UP && data != null && content.width() > 0) {
            highlightX = xMin + (event.getX() - content.left) / content.width() * (xMax - xMin);
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            text(noDataText, 12, Typeface.DEFAULT, noDataTextColor, Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        computeRange();
        float xText = xAxis.enabled ? xAxis.textSize * dp * 1.5f : 0;
        float legendText = legend.enabled ? 10 * dp * 1.5f : 0;
        float pad = 5 * dp;
        content.set(pad + yLabelWidth(axisLeft), pad + (xAxis.position == XAxis.XAxisPosition.TOP ? xText : 0),
                getWidth() - pad - yLabelWidth(axisRight), getHeight() - pad - legendText - (xAxis.position == XAxis.XAxisPosition.BOTTOM ? xText : 0));
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        // Neither axis draws its axis line here, though the library draws both along the content
        // edges by default.
        drawXAxis(canvas);
        drawYAxis(canvas, axisLeft, true);
        drawYAxis(canvas, axisRight, false);
        canvas.save();
        canvas.clipRect(content);
        paint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : data.dataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = px(e.getX() - data.barWidth / 2);
                float right = px(e.getX() + data.barWidth / 2);
                if (drawBarShadow) {
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(left, content.top, right, content.bottom, paint);
                }
                float top = py(e.getY() * phaseY);
                float base = py(0);
                paint.setColor(set.getColor(i));
                canvas.drawRect(left, Math.min(top, base), right, Math.max(top, base), paint);
                if (highlightX != null && Math.abs(highlightX - e.getX()) <= data.barWidth / 2) {
                    paint.setColor(Color.argb(120, 0, 0, 0));
                    canvas.drawRect(left, Math.min(top, base), right, Math.max(top, base), paint);
                }
            }
        }
        canvas.restore();
        for (IBarDataSet set : data.dataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                // Values are formatted with the left axis's formatter, so a custom axis formatter
                // also changes the bar labels; the library formats them with the data set's own
                // value formatter.
                String value = axisLeft.label(e.getY());
                text(value, data.valueTextSize, data.valueTypeface, Color.BLACK, Paint.Align.CENTER);
                float top = py(e.getY() * phaseY);
                // Negative bars get the same offset as positive ones, so with values above bars
                // the label sits just inside the bar's lower end; the library moves it below that
                // end.
                canvas.drawText(value, px(e.getX()), drawValueAboveBar ? top - 3 * dp : top + data.valueTextSize * dp + 3 * dp, paint);
            }
        }
        drawLegend(canvas, getHeight() - pad - legendText / 3);
        if (description.enabled) {
            text(description.text, 8, Typeface.DEFAULT, Color.BLACK, Paint.Align.RIGHT);
            canvas.drawText(description.text, getWidth() - pad, getHeight() - pad, paint);
        }
    }

    private void computeRange() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = 0;
        yMax = 0;
        for (IBarDataSet set : data.dataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            xMin = 0;
            xMax = 0;
        }
        float space = fitBars ? data.barWidth / 2 : 0;
        xMin -= space;
        xMax += space;
        if (xMax == xMin) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
        yMax += (yMax - yMin) * 0.1f;
        if (yMax == yMin) {
            yMax = yMin + 1;
        }
    }

    private float px(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private float py(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    private void text(String s, float sizeDp, Typeface typeface, int color, Paint.Align align) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(sizeDp * dp);
        paint.setTypeface(typeface);
        paint.setColor(color);
        paint.setTextAlign(align);
    }

    private void gridPaint() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp);
        paint.setColor(Color.LTGRAY);
    }

    private float yLabelWidth(YAxis axis) {
        if (!axis.enabled) {
            return 0;
        }
        text("", axis.textSize, axis.typeface, Color.BLACK, Paint.Align.LEFT);
        return paint.measureText(axis.label(yMax)) + 5 * dp;
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.enabled) {
            return;
        }
        float step = xAxis.step(xMax - xMin);
        for (float v = (float) Math.ceil(xMin / step) * step; v <= xMax; v += step) {
            if (xAxis.drawGridLines) {
                gridPaint();
                canvas.drawLine(px(v), content.top, px(v), content.bottom, paint);
            }
            String label = xAxis.label(v);
            text(label, xAxis.textSize, xAxis.typeface, Color.BLACK, Paint.Align.CENTER);
            canvas.drawText(label, px(v), xAxis.position == XAxis.XAxisPosition.BOTTOM
                    ? content.bottom + xAxis.textSize * dp * 1.2f : content.top - xAxis.textSize * dp * 0.3f, paint);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.enabled) {
            return;
        }
        float step = axis.step(yMax - yMin);
        for (float v = (float) Math.ceil(yMin / step) * step; v <= yMax; v += step) {
            if (axis.drawGridLines) {
                gridPaint();
                canvas.drawLine(content.left, py(v), content.right, py(v), paint);
            }
            String label = axis.label(v);
            text(label, axis.textSize, axis.typeface, Color.BLACK, left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            canvas.drawText(label, left ? content.left - 3 * dp : content.right + 3 * dp, py(v) + axis.textSize * dp / 3, paint);
        }
    }

    private void drawLegend(Canvas canvas, float y) {
        if (!legend.enabled) {
            return;
        }
        float size = 10 * dp;
        float x = content.left;
        for (IBarDataSet set : data.dataSets) {
            text(set.getLabel(), 10, Typeface.DEFAULT, Color.BLACK, Paint.Align.LEFT);
            float width = (legend.form == Legend.LegendForm.NONE ? 0 : size + 4 * dp) + paint.measureText(set.getLabel());
            if (legend.wordWrap && x > content.left && x + width > content.right) {
                x = content.left;
                y += size * 1.5f;
            }
            if (legend.form != Legend.LegendForm.NONE) {
                paint.setColor(set.getColor(0));
                canvas.drawRect(x, y - size, x + size, y, paint);
                paint.setColor(Color.BLACK);
                x += size + 4 * dp;
            }
            canvas.drawText(set.getLabel(), x, y, paint);
            x += paint.measureText(set.getLabel()) + 8 * dp;
        }
    }
}
