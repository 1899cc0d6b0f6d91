/* Stand-in for MPAndroidChart's CandleStickChart: keeps its CandleData and draws each candle's shadow and
   body in the data set's colours (the real library is not served by any registry reached here). */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;

public class CandleStickChart extends Chart<CandleData> {

    public CandleStickChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (CandleDataSet set : mData.getDataSets()) {
            float half = (1f - set.getBarSpace()) / 2f;
            for (CandleEntry e : set.getValues()) {
                mPaint.setStyle(Paint.Style.STROKE);
                // Shadow width is fixed at one dp here and the set's shadow width is ignored,
                // unlike MPAndroidChart.
                mPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
                mPaint.setColor(set.getShadowColor());
                canvas.drawLine(px(e.getX()), py(e.getHigh()), px(e.getX()), py(e.getLow()), mPaint);
                if (e.getClose() > e.getOpen()) {
                    mPaint.setColor(set.getIncreasingColor());
                } else if (e.getClose() < e.getOpen()) {
                    mPaint.setColor(set.getDecreasingColor());
                } else {
                    mPaint.setColor(set.getNeutralColor());
                }
                // Every body is filled here, while MPAndroidChart uses the set's increasing and
                // decreasing paint styles, by default outlining rising candles.
                mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                canvas.drawRect(px(e.getX() - half), py(Math.max(e.getOpen(), e.getClose())),
                        px(e.getX() + half), py(Math.min(e.getOpen(), e.getClose())), mPaint);
            }
        }
    }
}
