// Stand-in for MPAndroidChart's ViewPortHandler (not served): only named as a parameter of
// IValueFormatter.getFormattedValue in the app, which does not read it; the stand-in PieChart
// passes an empty one, so it holds nothing.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
