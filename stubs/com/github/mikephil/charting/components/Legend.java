// Stand-in for com.github.mikephil.charting.components.Legend of MPAndroidChart (a renderer, not
// rebuilt): keeps its switch and form.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendForm {
        LINE
    }

    private LegendForm form = LegendForm.LINE;

    public void setForm(LegendForm form) {
        this.form = form;
    }
}
