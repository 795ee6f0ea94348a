// Stand-in for com.github.mikephil.charting.components.Legend of MPAndroidChart (not served by any
// registry): the key below the chart, one form and label per data set.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    /** The mark drawn before a data set's label. */
    public enum LegendForm {
        LINE
    }

    private LegendForm form = LegendForm.LINE;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }
}
