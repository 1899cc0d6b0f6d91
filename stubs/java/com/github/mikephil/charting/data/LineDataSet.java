/* Stand-in for MPAndroidChart's LineDataSet: one line of a line chart and its look (the real library is
   not served by any registry reached here). */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {

    private int mCircleColor = Color.GRAY;
    private float mLineWidth = 1f;
    private float mCircleRadius = 3f;
    private boolean mDrawCircleHole = true;
    private boolean mDrawFilled;
    private float mFormLineWidth = 1f;
    private float mFormSize = 10f;
    private Mode mMode = Mode.LINEAR;
    private boolean mDrawCircles = true;

    public enum Mode {
        /**
         * Only LINEAR here; MPAndroidChart also has STEPPED, CUBIC_BEZIER and HORIZONTAL_BEZIER.
         */
        LINEAR
    }

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    public void setLineWidth(float width) {
        // Stored as given; MPAndroidChart clamps it to 0.2..10 and converts it from dp to pixels.
        mLineWidth = width;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setCircleRadius(float radius) {
        mCircleRadius = radius;
    }

    public void setDrawCircleHole(boolean enabled) {
        mDrawCircleHole = enabled;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }

    public void setFormLineWidth(float formLineWidth) {
        mFormLineWidth = formLineWidth;
    }

    public void setFormSize(float formSize) {
        mFormSize = formSize;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public Mode getMode() {
        return mMode;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }
}
