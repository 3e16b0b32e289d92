// Stand-in for MPAndroidChart's AxisBase: the label, grid and spacing settings an axis is drawn with.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public class AxisBase {
    private static final DecimalFormat DEFAULT_FORMAT = new DecimalFormat("###,###,###,##0.##");
    public boolean enabled = true;
    public boolean drawGridLines = true;
    public float textSize = 10f;
    public Typeface typeface = Typeface.DEFAULT;
    public float granularity;
    public int labelCount = 6;
    private IAxisValueFormatter formatter = (value, axis) -> DEFAULT_FORMAT.format(value);

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setLabelCount(int labelCount) {
        this.labelCount = labelCount;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        this.formatter = formatter;
    }

    public String label(float value) {
        return formatter.getFormattedValue(value, this);
    }

    public float step(float range) {
        // Splits the range evenly with no rounding, so a range of 7 over 6 labels steps 1.4; the
        // library rounds each step to a round figure.
        return Math.max(granularity, range / Math.max(labelCount - 1, 1));
    }
}
