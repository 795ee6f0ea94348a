// Stand-in for com.github.mikephil.charting.components.XAxis of MPAndroidChart (not served by any
// registry).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    /** Where the labels go. */
    public enum XAxisPosition {
        BOTTOM
    }

    private XAxisPosition position = XAxisPosition.BOTTOM;
    private float spaceMin;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    /** Room left of the first point, in x units. */
    public void setSpaceMin(float space) {
        spaceMin = space;
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        super.calculate(dataMin - spaceMin, dataMax);
    }
}
