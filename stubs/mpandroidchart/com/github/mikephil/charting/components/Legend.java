// Stand-in for MPAndroidChart's Legend: a colour mark and label per data set under the chart.
package com.github.mikephil.charting.components;

public class Legend {
    public enum LegendForm { NONE, SQUARE }

    public boolean enabled = true;
    public boolean wordWrap;
    public LegendForm form = LegendForm.SQUARE;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setWordWrapEnabled(boolean wordWrap) {
        this.wordWrap = wordWrap;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }
}
