// Stand-in for com.github.mikephil.charting.formatter.ValueFormatter of MPAndroidChart (not served
// by any registry): turns a value into the text drawn for it.
package com.github.mikephil.charting.formatter;

import java.util.Locale;

public class ValueFormatter {
    /** Default: the value with one decimal. */
    public String getFormattedValue(float value) {
        return String.format(Locale.US, "%.1f", value);
    }
}
