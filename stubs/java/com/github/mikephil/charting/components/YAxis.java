/* Stand-in for MPAndroidChart's YAxis: a left or right y axis's settings (the real library is not
   served by any registry reached here). */
package com.github.mikephil.charting.components;

/**
 * No members of its own here, unlike MPAndroidChart's YAxis.
 */
public class YAxis extends AxisBase {
}
