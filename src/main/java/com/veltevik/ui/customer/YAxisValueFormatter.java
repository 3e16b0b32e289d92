/*
 * Formats MPAndroidChart axis values with digit grouping and exactly one decimal place; in an
 * English locale 1234.5 shows as 1,234.5 and 0 as 0.0.
 */
package com.veltevik.ui.customer;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public class YAxisValueFormatter implements IAxisValueFormatter {
    private DecimalFormat mFormat;

    public YAxisValueFormatter() {
        mFormat = new DecimalFormat("###,###,###,##0.0");
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return mFormat.format(value);
    }
}
