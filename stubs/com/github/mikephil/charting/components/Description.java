// Stand-in for com.github.mikephil.charting.components.Description of MPAndroidChart (not served by
// any registry). The app sets no description text, so there is nothing to draw but the switch.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
