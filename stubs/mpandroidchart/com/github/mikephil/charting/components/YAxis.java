// Stand-in for MPAndroidChart's YAxis: value labels at the side, grid lines across.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
