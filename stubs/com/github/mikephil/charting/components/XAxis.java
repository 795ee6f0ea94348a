// Stand-in for com.github.mikephil.charting.components.XAxis of MPAndroidChart (a renderer, not
// rebuilt): keeps what it is set.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition {
        BOTTOM
    }

    private XAxisPosition position = XAxisPosition.BOTTOM;
    private float spaceMin;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void setSpaceMin(float space) {
        spaceMin = space;
    }
}
