/* Stand-in for MPAndroidChart's ValueFormatter: turns a chart value into its label (the real library is
   not served by any registry reached here). */
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    /**
     * Abstract here; MPAndroidChart's version returns String.valueOf(value).
     */
    public abstract String getFormattedValue(float value);
}
