/* Stand-in for MPAndroidChart's XAxis: the x axis settings (the real library is not served by any
   registry reached here). */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    /**
     * BOTTOM by default here; MPAndroidChart's default is TOP.
     */
    private XAxisPosition mPosition = XAxisPosition.BOTTOM;
    private float mLabelRotationAngle;

    public enum XAxisPosition {
        BOTTOM
    }

    public void setPosition(XAxisPosition pos) {
        mPosition = pos;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }

    public void setLabelRotationAngle(float angle) {
        mLabelRotationAngle = angle;
    }
}
