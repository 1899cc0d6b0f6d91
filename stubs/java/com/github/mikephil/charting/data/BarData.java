/* Stand-in for MPAndroidChart's BarData: a bar chart's data sets and bar width (the real library is not
   served by any registry reached here). */
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {

    /**
     * MPAndroidChart's default is 0.85.
     */
    private float mBarWidth = 0.8f;

    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }

    /** Bar width in x units. */
    public void setBarWidth(float mBarWidth) {
        this.mBarWidth = mBarWidth;
    }

    public float getBarWidth() {
        return mBarWidth;
    }
}
