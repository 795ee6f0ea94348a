// Stand-in for com.github.mikephil.charting.data.LineData of MPAndroidChart (a renderer, not
// rebuilt): the data sets of one chart and their lowest value.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData {
    private final List<ILineDataSet> dataSets;
    private float yMin;

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets = dataSets;
        notifyDataChanged();
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public ILineDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    /** Takes the lowest value again, after a set was changed and notified. */
    public void notifyDataChanged() {
        yMin = Float.MAX_VALUE;
        for (ILineDataSet set : dataSets) yMin = Math.min(yMin, set.getYMin());
    }

    public float getYMin() {
        return yMin;
    }
}
