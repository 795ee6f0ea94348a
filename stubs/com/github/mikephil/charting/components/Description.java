// Stand-in for com.github.mikephil.charting.components.Description of MPAndroidChart (a renderer,
// not rebuilt): only its switch.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
