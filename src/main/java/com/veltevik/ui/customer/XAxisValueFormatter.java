package com.veltevik.ui.customer;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Formats chart X-axis labels as the given names, value 0 being the first; values outside the
 * names get an empty label.
 */
public class XAxisValueFormatter implements IAxisValueFormatter {
    private final String[] values;

    public XAxisValueFormatter(String[] values) {
        this.values = values;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = Math.round(value);
        return index >= 0 && index < values.length ? values[index] : "";
    }
}
