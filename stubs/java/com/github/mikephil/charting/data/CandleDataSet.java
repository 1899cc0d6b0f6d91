/* Stand-in for MPAndroidChart's CandleDataSet: the candles of a candlestick chart and their colours
   (the real library is not served by any registry reached here). */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.List;

public class CandleDataSet extends DataSet<CandleEntry> {

    private int mShadowColor = Color.BLACK;
    private float mShadowWidth = 1f;
    private boolean mShadowColorSameAsCandle;
    private int mDecreasingColor = Color.GRAY;
    private Paint.Style mDecreasingPaintStyle = Paint.Style.FILL;
    private int mIncreasingColor = Color.GRAY;
    /**
     * MPAndroidChart's default is STROKE.
     */
    private Paint.Style mIncreasingPaintStyle = Paint.Style.FILL;
    private int mNeutralColor = Color.GRAY;
    private boolean mHighlightEnabled = true;
    private int mHighLightColor = Color.GRAY;
    private float mHighlightLineWidth = 0.5f;
    /**
     * MPAndroidChart's default is 0.1.
     */
    private float mBarSpace = 0.2f;

    public CandleDataSet(List<CandleEntry> yVals, String label) {
        super(yVals, label);
    }

    public void setShadowColor(int shadowColor) {
        mShadowColor = shadowColor;
    }

    public int getShadowColor() {
        return mShadowColor;
    }

    public void setShadowWidth(float width) {
        // Stored as given; MPAndroidChart converts it from dp to pixels.
        mShadowWidth = width;
    }

    public void setShadowColorSameAsCandle(boolean shadowColorSameAsCandle) {
        mShadowColorSameAsCandle = shadowColorSameAsCandle;
    }

    public void setDecreasingColor(int color) {
        mDecreasingColor = color;
    }

    public int getDecreasingColor() {
        return mDecreasingColor;
    }

    public void setDecreasingPaintStyle(Paint.Style style) {
        mDecreasingPaintStyle = style;
    }

    public void setIncreasingColor(int color) {
        mIncreasingColor = color;
    }

    public int getIncreasingColor() {
        return mIncreasingColor;
    }

    public void setIncreasingPaintStyle(Paint.Style style) {
        mIncreasingPaintStyle = style;
    }

    public void setNeutralColor(int color) {
        mNeutralColor = color;
    }

    public int getNeutralColor() {
        return mNeutralColor;
    }

    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    public void setHighlightLineWidth(float width) {
        mHighlightLineWidth = width;
    }

    /** Space left between two candles, as a fraction of one x step. */
    public void setBarSpace(float space) {
        // Stored as given; MPAndroidChart clamps it to 0..0.45.
        mBarSpace = space;
    }

    public float getBarSpace() {
        return mBarSpace;
    }
}
