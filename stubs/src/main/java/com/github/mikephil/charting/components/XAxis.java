// Stand-in for MPAndroidChart's XAxis (not served): a LineChart's x axis (settings in AxisBase).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
