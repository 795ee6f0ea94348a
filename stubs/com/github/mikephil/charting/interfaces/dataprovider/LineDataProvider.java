// Stand-in for com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider of
// MPAndroidChart (not served by any registry). The chart that draws lines; the app only receives
// it in IFillFormatter.
package com.github.mikephil.charting.interfaces.dataprovider;

public interface LineDataProvider {
}
