// Stand-in for SerialInputOutputManager of the usb-serial-for-android library
// (com.hoho.android.usbserial), which no registry serves. Only the members the project calls.
package com.hoho.android.usbserial.util;

import com.hoho.android.usbserial.driver.UsbSerialPort;

import java.io.IOException;
import java.util.Arrays;

/**
 * Read loop for one port, run on an executor or thread of the caller's choosing. Every read that
 * brings data is handed to the listener on the loop's thread. The loop ends on stop() (the next
 * read that returns, or fails because the port closed, ends it) or on a read error, which goes to
 * onRunError unless stop() came first.
 */
public class SerialInputOutputManager implements Runnable {

    public interface Listener {
        void onNewData(byte[] data);

        void onRunError(Exception e);
    }

    private static final int BUFFER_SIZE = 4096;

    private final UsbSerialPort port;
    private final Listener listener;
    private volatile boolean stopped;

    public SerialInputOutputManager(UsbSerialPort port, Listener listener) {
        this.port = port;
        this.listener = listener;
    }

    public void stop() {
        stopped = true;
    }

    @Override
    public void run() {
        byte[] buffer = new byte[BUFFER_SIZE];
        try {
            // This loop only reads; the library's SerialInputOutputManager also sends, in the same
            // loop, the data queued through writeAsync.
            while (!stopped) {
                int count = port.read(buffer);
                if (count > 0 && !stopped && listener != null) {
                    listener.onNewData(Arrays.copyOf(buffer, count));
                }
            }
        } catch (IOException | RuntimeException e) {
            if (!stopped && listener != null) {
                listener.onRunError(e);
            }
        }
    }
}
