/* Stand-in for MPAndroidChart's CandleData: a candlestick chart's data sets (the real library is not
   served by any registry reached here). */
package com.github.mikephil.charting.data;

public class CandleData extends ChartData<CandleDataSet> {

    public CandleData(CandleDataSet... dataSets) {
        super(dataSets);
    }
}
