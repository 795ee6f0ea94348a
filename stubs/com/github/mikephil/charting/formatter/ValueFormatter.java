// Stand-in for com.github.mikephil.charting.formatter.ValueFormatter of MPAndroidChart (a renderer,
// not rebuilt): turns a value into its text.
package com.github.mikephil.charting.formatter;

public class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
