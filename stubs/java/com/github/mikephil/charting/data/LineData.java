/* Stand-in for MPAndroidChart's LineData: a line chart's data sets (the real library is not served by
   any registry reached here). */
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {

    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }
}
