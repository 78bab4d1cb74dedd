// Stand-in for MPAndroidChart's IAxisValueFormatter (not served): turns an axis value into its
// label; the app sets one on each axis of its LineChart.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
