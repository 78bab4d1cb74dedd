// Stand-in for MPAndroidChart's YAxis (not served): a LineChart's left or right axis (settings in
// AxisBase).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
