// Stand-in for com.google.android.things.pio.GpioCallback of Android Things (not served by any
// registry; the real one exists only on Android Things images).
package com.google.android.things.pio;

/** Told of an edge on a watched input pin. */
public interface GpioCallback {
    /** @return true to keep watching, false to stop getting edges */
    boolean onGpioEdge(Gpio gpio);
}
