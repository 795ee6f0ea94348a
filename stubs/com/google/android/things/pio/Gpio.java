// Stand-in for com.google.android.things.pio.Gpio of Android Things (not served by any registry;
// the real one exists only on Android Things images). Pins come from PeripheralManager.openGpio.
package com.google.android.things.pio;

import java.io.Closeable;
import java.io.IOException;

/** One opened GPIO pin. Values are levels: true is high. */
public interface Gpio extends Closeable {
    int DIRECTION_IN = 0;
    int DIRECTION_OUT_INITIALLY_HIGH = 1;

    /** No edges are reported; the trigger type of a freshly opened pin. */
    int EDGE_NONE = 0;
    int EDGE_BOTH = 3;

    void setDirection(int direction) throws IOException;

    void setEdgeTriggerType(int edgeTriggerType) throws IOException;

    /** Edges are delivered on the looper of the registering thread (the main looper if it has none). */
    void registerGpioCallback(GpioCallback callback) throws IOException;

    void unregisterGpioCallback(GpioCallback callback);

    boolean getValue() throws IOException;

    /** Drives an output pin. */
    void setValue(boolean value) throws IOException;

    @Override
    void close() throws IOException;
}
