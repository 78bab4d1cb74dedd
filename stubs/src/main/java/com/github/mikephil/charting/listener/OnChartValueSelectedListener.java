// Stand-in for MPAndroidChart's OnChartValueSelectedListener (not served): the callback the app
// sets on its LineChart (onValueSelected, onNothingSelected).
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
