// Stand-in for com.github.mikephil.charting.data.LineDataSet of MPAndroidChart (a renderer, not
// rebuilt): the points of one line, their lowest value and the look it is set, kept only.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet implements ILineDataSet {
    private final String label;
    private List<Entry> values;
    private float yMin;
    private boolean drawIcons = true, drawCircles = true, drawCircleHole = true, drawValues = true,
            drawFilled;
    private int color, circleColor, fillColor;
    private float valueTextSize;
    private IFillFormatter fillFormatter;
    private Drawable fillDrawable;

    public LineDataSet(List<Entry> values, String label) {
        this.label = label;
        setValues(values);
    }

    public void setValues(List<Entry> values) {
        this.values = values;
        notifyDataSetChanged();
    }

    /** Takes the lowest value again after the points changed. */
    public void notifyDataSetChanged() {
        yMin = Float.MAX_VALUE;
        for (Entry e : values) yMin = Math.min(yMin, e.getY());
    }

    @Override
    public float getYMin() {
        return yMin;
    }

    public void setDrawIcons(boolean enabled) {
        drawIcons = enabled;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    public void setValueTextSize(float sizeDp) {
        valueTextSize = sizeDp;
    }

    /** Lines have no dash here, so there is nothing to undo. */
    public void disableDashedLine() {
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public void setDrawFilled(boolean enabled) {
        drawFilled = enabled;
    }

    public void setFillFormatter(IFillFormatter formatter) {
        fillFormatter = formatter;
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }
}
