// Stand-in for com.github.mikephil.charting.components.YAxis of MPAndroidChart (not served by any
// registry).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private boolean inverted;

    /** Inverted, the minimum is at the top and larger values lie lower. */
    public void setInverted(boolean enabled) {
        inverted = enabled;
    }

    public boolean isInverted() {
        return inverted;
    }
}
