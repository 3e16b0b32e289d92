// Stand-in for MPAndroidChart's Description: a text in the chart's lower right corner.
package com.github.mikephil.charting.components;

public class Description {
    public boolean enabled = true;
    public String text = "Description Label";

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
