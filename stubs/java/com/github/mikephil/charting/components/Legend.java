/* Stand-in for MPAndroidChart's Legend: the legend's settings and custom entries (the real library is
   not served by any registry reached here). */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    private LegendForm mShape = LegendForm.SQUARE;
    private LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
    private LegendVerticalAlignment mVerticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment mHorizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendEntry[] mEntries = new LegendEntry[0];

    public enum LegendForm {
        /**
         * Only SQUARE here; MPAndroidChart's LegendForm also has NONE, EMPTY, DEFAULT, CIRCLE and
         * LINE.
         */
        SQUARE
    }

    public enum LegendOrientation {
        HORIZONTAL
    }

    public enum LegendVerticalAlignment {
        BOTTOM
    }

    public enum LegendHorizontalAlignment {
        LEFT
    }

    public void setForm(LegendForm shape) {
        mShape = shape;
    }

    public void setOrientation(LegendOrientation value) {
        mOrientation = value;
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        mVerticalAlignment = value;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        mHorizontalAlignment = value;
    }

    /** The legend shows these entries instead of ones built from the data sets. */
    public void setCustom(LegendEntry[] entries) {
        mEntries = entries;
    }

    public LegendEntry[] getEntries() {
        return mEntries;
    }
}
