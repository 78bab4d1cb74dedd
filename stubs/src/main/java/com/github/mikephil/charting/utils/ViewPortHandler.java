// Stand-in for MPAndroidChart's ViewPortHandler (not served): only named as a parameter of
// IValueFormatter.getFormattedValue in the app; the stand-in charts draw no values, so it holds
// nothing.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
