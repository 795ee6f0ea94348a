// Stand-in for com.github.mikephil.charting.components.YAxis of MPAndroidChart (a renderer, not
// rebuilt): keeps what it is set; the chart sets its minimum from the data.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private boolean inverted;
    private float axisMinimum;

    public void setInverted(boolean enabled) {
        inverted = enabled;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }
}
