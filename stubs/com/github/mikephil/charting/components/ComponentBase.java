// Stand-in for com.github.mikephil.charting.components.ComponentBase of MPAndroidChart (a renderer,
// not rebuilt): a part of the chart that can be switched off.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
