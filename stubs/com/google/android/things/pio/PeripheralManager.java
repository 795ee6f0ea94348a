// Stand-in for com.google.android.things.pio.PeripheralManager of Android Things (not served by any
// registry; the real one exists only on Android Things images). GPIO pins are a device, so here
// they are levels in memory that the outside sets:
//  - PeripheralManager.setPinValue(pin, level) from tests or the start code, or
//  - a file named by the system property "things.gpio.file", watched while the process runs,
//    with lines "pin=level" (level 1/0, high/low or true/false; '#' starts a comment).
// A pin nobody has set or driven reads high (buttons and key columns have pull-ups).
package com.google.android.things.pio;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class PeripheralManager {
    private static final String TAG = "PeripheralManager";
    /** System property: path of a file of "pin=level" lines that sets the pin levels. */
    public static final String PROPERTY_PIN_FILE = "things.gpio.file";

    private static PeripheralManager instance;

    private final Map<String, Boolean> levels = new HashMap<>();
    private final List<Pin> openPins = new CopyOnWriteArrayList<>();

    public static synchronized PeripheralManager getInstance() {
        if (instance == null) {
            instance = new PeripheralManager();
            String file = System.getProperty(PROPERTY_PIN_FILE);
            if (file != null && !file.isEmpty()) instance.watch(new File(file));
        }
        return instance;
    }

    /** Sets the level on a pin from outside, as a button or wire would; edges go to the callbacks. */
    public static void setPinValue(String pin, boolean value) {
        getInstance().setLevel(pin, value);
    }

    public Gpio openGpio(String name) throws IOException {
        if (name == null || name.isEmpty()) throw new IOException("no GPIO named " + name);
        Pin pin = new Pin(name);
        openPins.add(pin);
        return pin;
    }

    private synchronized boolean level(String name) {
        Boolean level = levels.get(name);
        return level == null || level;
    }

    private void setLevel(String name, boolean value) {
        boolean old;
        synchronized (this) {
            old = level(name);
            levels.put(name, value);
        }
        if (old == value) return;
        for (Pin pin : openPins) {
            if (pin.name.equals(name)) pin.edge();
        }
    }

    /** Polls the file for changes on a daemon thread and applies its levels. */
    private void watch(File file) {
        Thread watcher = new Thread(() -> {
            long seen = -1;
            while (true) {
                long modified = file.lastModified();
                if (modified != seen) {
                    seen = modified;
                    if (modified != 0) readLevels(file);
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "gpio-file-watch");
        watcher.setDaemon(true);
        watcher.start();
    }

    private void readLevels(File file) {
        try {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                int hash = line.indexOf('#');
                if (hash >= 0) line = line.substring(0, hash);
                int eq = line.indexOf('=');
                if (eq <= 0) continue;
                String value = line.substring(eq + 1).trim().toLowerCase();
                setLevel(line.substring(0, eq).trim(),
                        value.equals("1") || value.equals("high") || value.equals("true"));
            }
        } catch (IOException e) {
            Log.e(TAG, "reading " + file + " failed", e);
        }
    }

    private class Pin implements Gpio {
        final String name;
        private boolean input = true;
        private int edgeTrigger = EDGE_NONE;
        private boolean closed;
        private final List<Registration> callbacks = new CopyOnWriteArrayList<>();

        Pin(String name) {
            this.name = name;
        }

        private void checkOpen() throws IOException {
            if (closed) throw new IOException("GPIO " + name + " is closed");
        }

        @Override
        public void setDirection(int direction) throws IOException {
            checkOpen();
            if (direction == DIRECTION_IN) {
                input = true;
            } else if (direction == DIRECTION_OUT_INITIALLY_HIGH) {
                input = false;
                setLevel(name, true);
            } else {
                throw new IllegalArgumentException("unknown direction " + direction);
            }
        }

        @Override
        public void setEdgeTriggerType(int edgeTriggerType) throws IOException {
            checkOpen();
            if (edgeTriggerType != EDGE_NONE && edgeTriggerType != EDGE_BOTH) {
                throw new IllegalArgumentException("unknown edge trigger type " + edgeTriggerType);
            }
            edgeTrigger = edgeTriggerType;
        }

        @Override
        public void registerGpioCallback(GpioCallback callback) throws IOException {
            checkOpen();
            if (callback == null) throw new IllegalArgumentException("callback is null");
            Looper looper = Looper.myLooper();
            callbacks.add(new Registration(callback,
                    new Handler(looper != null ? looper : Looper.getMainLooper())));
        }

        @Override
        public void unregisterGpioCallback(GpioCallback callback) {
            for (Registration registration : callbacks) {
                if (registration.callback == callback) callbacks.remove(registration);
            }
        }

        @Override
        public boolean getValue() throws IOException {
            checkOpen();
            return level(name);
        }

        @Override
        public void setValue(boolean value) throws IOException {
            checkOpen();
            if (input) throw new IllegalStateException("GPIO " + name + " is an input");
            setLevel(name, value);
        }

        @Override
        public void close() {
            closed = true;
            callbacks.clear();
            openPins.remove(this);
        }

        /** The level changed: reports it to the callbacks if this pin watches edges. */
        void edge() {
            if (closed || !input || edgeTrigger != EDGE_BOTH) return;
            for (Registration registration : callbacks) {
                registration.handler.post(() -> {
                    if (closed || !callbacks.contains(registration)) return;
                    if (!registration.callback.onGpioEdge(this)) callbacks.remove(registration);
                });
            }
        }
    }

    private static class Registration {
        final GpioCallback callback;
        final Handler handler;

        Registration(GpioCallback callback, Handler handler) {
            this.callback = callback;
            this.handler = handler;
        }
    }
}
