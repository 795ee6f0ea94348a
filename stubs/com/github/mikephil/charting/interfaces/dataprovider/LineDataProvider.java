// Stand-in for com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider of
// MPAndroidChart (a renderer, not rebuilt): a type only, named by IFillFormatter.
package com.github.mikephil.charting.interfaces.dataprovider;

public interface LineDataProvider {
}
