// Stand-in for com.github.mikephil.charting.components.AxisBase of MPAndroidChart (a renderer, not
// rebuilt): what the x and y axes share; it keeps what it is set.
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {
    private boolean drawLabels = true, drawGridLines = true;

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }
}
