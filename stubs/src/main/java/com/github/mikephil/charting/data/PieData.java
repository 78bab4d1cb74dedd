// Stand-in for MPAndroidChart's PieData (not served): the one data set a PieChart shows.
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {

    public PieData(PieDataSet dataSet) {
        super(new PieDataSet[]{dataSet});
    }

    public PieDataSet getDataSet() {
        return getDataSetByIndex(0);
    }
}
