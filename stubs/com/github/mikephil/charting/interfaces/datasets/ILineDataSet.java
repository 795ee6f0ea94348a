// Stand-in for com.github.mikephil.charting.interfaces.datasets.ILineDataSet of MPAndroidChart (a
// renderer, not rebuilt): a line data set as the chart data holds it.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
    float getYMin();
}
