/*
 * Stand-in for the USB compass/incline sensor: an FTDI FT232R-class USB-serial device (VID 0x0403,
 * PID 0x6001, 115200 8N1) with the compass (address 0x05) and the incline sensor (address 0x10) on
 * its bus. It plays the device and the parts of the system around it under Robolectric:
 *  - Robolectric's UsbManager lists the device, with bulk IN endpoint 0x81 (3-byte packets: two FTDI
 *    status bytes and one data byte) and bulk OUT endpoint 0x02;
 *  - the system's service host: UsbServiceForSensor is created and bound as the app asks;
 *  - the user's "allow" in the USB permission dialog: the permission PendingIntent is sent, granted;
 *  - the sensor: on the main looper it reads what the host wrote, parses the request frames
 *    (68 LEN ADDR FUNC DATA.. CS, and the trolley's 1C LEN ADDR CMD PARAM CS), records each one and
 *    answers compass reads (68 0D 05 84 pitch roll heading CS), incline reads (68 0D 10 84 0 incline 0
 *    CS) and the calibration start/save (68 05 05 88|8A result CS). CS is the low byte of the sum of
 *    every byte but the start byte and CS. Angles are packed BCD: sign (0x10) and hundreds, tens/ones,
 *    hundredths; 235.40 is 02 35 40.
 * Values: -Dsensor.compass, -Dsensor.incline (degrees), or -Dsensor.file, a JSON object
 * {"compass": 235.40, "incline": 12.50, "pitch": 0, "roll": 0, "calStart": "ok", "calSave": "ok"}
 * read again at every request, so it can be edited while the app runs ("fail" answers FF).
 */
package com.privilin.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.privilin.preventcrashtower2.UsbInterface.service.UsbService;
import com.privilin.preventcrashtower2.UsbInterface.service.UsbServiceForSensor;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.Reader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * install starts a poll that reposts itself on the main looper. Until the app opens the
 * connection, each poll answers the permission request. After that, each poll moves what the app
 * wrote into pending, cuts it into frames, records them and writes replies into the connection's
 * incoming data. Everything runs on the main looper, so the app and the sensor take turns rather
 * than running at once.
 */
public class SensorStandIn {

    /**
     * answerPermission looks up a broadcast PendingIntent with this action and FLAG_NO_CREATE. It
     * finds one only after the app has created a PendingIntent for the same action, so this string
     * has to match the action the app asks permission with.
     */
    static final String PERMISSION_ACTION = "com.android.example.USB_PERMISSION";
    /** Max packet size of the IN endpoint: 2 FTDI status bytes (modem 0x01, line 0x60) + 1 data byte. */
    static final int IN_PACKET = 3;
    /**
     * Each poll posts the next one this many milliseconds later, so written bytes are picked up
     * within about 20 ms of looper time.
     */
    static final int POLL_MS = 20;

    private final Application app;
    private final UsbDevice device;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Bytes read from the host but not yet used by parse. A frame cut across two polls waits here
     * until its last byte arrives.
     */
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    /**
     * Synchronized because a test may read it from another thread; getReceived copies it under the
     * same lock.
     */
    private final List<String> received = Collections.synchronizedList(new ArrayList<>());
    /**
     * Package-visible so StartApp can register this very instance as the running sensor service.
     */
    ServiceController<UsbServiceForSensor> service;
    /**
     * Set once the grant has been sent, so the dialog answer goes out at most once even though
     * poll keeps calling answerPermission.
     */
    private boolean permissionAnswered;
    /**
     * Cleared by uninstall; poll checks it first, so a poll that is already posted does nothing
     * afterwards.
     */
    private boolean running;

    /**
     * Null means the value was not set; value() then uses the file's entry, or 0 when the file has
     * none either.
     */
    private Double compass;
    private Double incline;
    /**
     * Path of the JSON values file. readFile opens it again at every request, so edits take effect
     * on the next reply.
     */
    private String file;

    public SensorStandIn(Application app) {
        this.app = app;
        // Endpoint type 2 is bulk. The IN endpoint's max packet of IN_PACKET bytes matches send(),
        // which puts each data byte in its own three-byte packet.
        UsbEndpoint in = new UsbEndpoint(0x81, 2, IN_PACKET, 0);
        UsbEndpoint out = new UsbEndpoint(0x02, 2, 64, 0);
        UsbInterface intf = new UsbInterface(0, 0, "FT232R UART", 0xFF, 0xFF, 0xFF);
        intf.setEndpoints(new UsbEndpoint[]{in, out});
        UsbConfiguration cfg = new UsbConfiguration(1, "FT232R", 0x80, 45);
        cfg.setInterfaces(new UsbInterface[]{intf});
        device = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x0403, 0x6001, 0, 0, 0x0200,
                "FTDI", "FT232R USB UART", "1.0", new UsbConfiguration[]{cfg}, "A10STAND",
                false, false, false, false, false).build(new IUsbSerialReader.Default());
    }

    /** A stand-in with -Dsensor.compass/-Dsensor.incline/-Dsensor.file, or null when none is set. */
    public static SensorStandIn fromSettings(Application app) {
        String c = System.getProperty("sensor.compass");
        String i = System.getProperty("sensor.incline");
        String f = System.getProperty("sensor.file");
        // Any one of the three properties is enough to plug a sensor in; properties that are not
        // set stay null.
        if (c == null && i == null && f == null) {
            return null;
        }
        SensorStandIn s = new SensorStandIn(app);
        s.file = f;
        // Double.valueOf throws NumberFormatException for a value that is not a number, which
        // stops the start before anything is installed.
        s.compass = c == null ? null : Double.valueOf(c);
        s.incline = i == null ? null : Double.valueOf(i);
        return s;
    }

    /**
     * Meant to be chained before install(). It overwrites both settings, and a file entry still
     * takes precedence for each key.
     */
    public SensorStandIn values(double compass, double incline) {
        this.compass = compass;
        this.incline = incline;
        return this;
    }

    public SensorStandIn file(String file) {
        this.file = file;
        return this;
    }

    /** Plugs the device in, runs the app's sensor service as the system would and starts answering. */
    public SensorStandIn install() {
        UsbManager usbManager = (UsbManager) app.getSystemService(Context.USB_SERVICE);
        // The true flag lists the device as already permitted in the shadow UsbManager; the app's
        // dialog request is still answered by answerPermission.
        shadowOf(usbManager).addOrUpdateUsbDevice(device, true);
        service = Robolectric.buildService(UsbServiceForSensor.class).create();
        Intent bind = new Intent(app, UsbServiceForSensor.class);
        // Makes the app's bindService for this intent receive the binder of the service created
        // just above, so the app talks to this instance instead of getting a second one.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, UsbServiceForSensor.class), service.get().onBind(bind));
        running = true;
        // Starts the poll chain; from here on poll reposts itself until running is cleared.
        handler.post(this::poll);
        return this;
    }

    /** Stops answering and destroys the service. */
    public void uninstall() {
        running = false;
        // Removes the poll that is already queued, so nothing runs against the destroyed service.
        handler.removeCallbacksAndMessages(null);
        // Null when install was never called.
        if (service != null) {
            service.destroy();
        }
    }

    /** True once the app opened the port. */
    public boolean isOpen() {
        try {
            // Reads the service's private connection field, which is null until the app has opened
            // the device.
            return connection() != null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public UsbDevice getDevice() {
        return device;
    }

    /** The frames the host wrote so far, as hex ("68 04 05 04 0D"). */
    public List<String> getReceived() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    private void poll() {
        if (!running) {
            return;
        }
        try {
            UsbDeviceConnection conn = connection();
            if (conn == null) {
                answerPermission();
            } else if (service.get().isSerialPortConnected()) {
                InputStream out = shadowOf(conn).getOutgoingDataStream();
                int n = out == null ? 0 : out.available();
                if (n > 0) {
                    byte[] buf = new byte[n];
                    shadowOf(conn).readOutgoingData(buf);
                    // Appended behind any leftover partial frame, so parse always sees the bytes
                    // in the order they were written.
                    pending.write(buf);
                    parse(conn);
                }
            }
        } catch (Exception e) {
            // Errors are printed and not rethrown, so the poll chain goes on. An unreadable values
            // file costs one reply, not the rest of the run.
            System.out.println("SENSOR error: " + e);
        }
        // Reposted after every poll, whether it worked or not, as long as running was still set at
        // its start.
        handler.postDelayed(this::poll, POLL_MS);
    }

    /** The user taps "allow" once the service asked for the device. */
    private void answerPermission() throws Exception {
        if (permissionAnswered) {
            return;
        }
        // Returns null until the app has created its permission PendingIntent; in that case the
        // next poll tries again.
        PendingIntent pi = PendingIntent.getBroadcast(app, 0, new Intent(PERMISSION_ACTION),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (pi != null) {
            permissionAnswered = true;
            // The fill-in intent carries the device and the granted flag, which is what the app's
            // permission receiver reads from the dialog's answer.
            pi.send(app, 0, new Intent().putExtra(UsbManager.EXTRA_DEVICE, device)
                    .putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true));
        }
    }

    private UsbDeviceConnection connection() throws ReflectiveOperationException {
        Field f = UsbService.class.getDeclaredField("connection");
        f.setAccessible(true);
        // Works only because the service is a UsbService subclass; the field is declared on
        // UsbService, not on UsbServiceForSensor.
        return (UsbDeviceConnection) f.get(service.get());
    }

    /** Takes every whole frame from the bytes the host wrote; a byte that starts no valid frame is dropped. */
    private void parse(UsbDeviceConnection conn) throws Exception {
        // Worked through on 00 68 04 05 04 0D: the 00 is skipped; at 68, LEN is 4, so the frame is
        // the next 5 bytes. Its checksum is 04+05+04 = 0D, which matches, so it is recorded and
        // answered.
        byte[] b = pending.toByteArray();
        int pos = 0;
        while (pos < b.length) {
            int start = b[pos] & 0xFF;
            if (start != 0x68 && start != 0x1C) {
                pos++;
                continue;
            }
            // Only the start byte has arrived, so LEN cannot be read yet; it is kept for the next
            // poll.
            if (pos + 1 >= b.length) {
                break;
            }
            int len = b[pos + 1] & 0xFF;
            // The shortest usable frame, with LEN 3, is four bytes: start, LEN, ADDR and CS.
            // answer() reads the fourth byte, so anything shorter is taken for noise.
            if (len < 3) {
                pos++;
                continue;
            }
            // The frame is not complete yet; the loop stops, and the tail from pos is kept.
            if (pos + len + 1 > b.length) {
                break;
            }
            byte[] frame = Arrays.copyOfRange(b, pos, pos + len + 1);
            if (checksum(frame) != (frame[len] & 0xFF)) {
                System.out.println("SENSOR bad checksum: " + hex(frame));
                // Skipping just one byte, and not the whole rejected length, lets a real frame
                // that starts inside those bytes still be found.
                pos++;
                continue;
            }
            received.add(hex(frame));
            System.out.println("SENSOR got " + hex(frame));
            // Trolley frames (1C) are only recorded; only 68 requests get a reply.
            if (start == 0x68) {
                answer(conn, frame);
            }
            pos += len + 1;
        }
        // Keeps only the bytes from pos on. Everything before pos was either a whole frame or
        // dropped noise.
        pending.reset();
        pending.write(b, pos, b.length - pos);
    }

    private void answer(UsbDeviceConnection conn, byte[] request) throws Exception {
        int addr = request[2] & 0xFF;
        int func = request[3] & 0xFF;
        // Read at every request so the reply reflects the file as it is now; with no file it is
        // empty, and the settings or 0 apply.
        JsonObject values = readFile();
        byte[] reply = null;
        if (addr == 0x05 && func == 0x04) {
            reply = frame(0x05, 0x84, concat(bcd(value(values, "pitch", null)), bcd(value(values, "roll", null)),
                    bcd(value(values, "compass", compass))));
        } else if (addr == 0x10 && func == 0x04) {
            reply = frame(0x10, 0x84, concat(bcd(0), bcd(value(values, "incline", incline)), bcd(0)));
        } else if (addr == 0x05 && func == 0x08) {
            reply = frame(0x05, 0x88, new byte[]{result(values, "calStart")});
        } else if (addr == 0x05 && func == 0x0A) {
            reply = frame(0x05, 0x8A, new byte[]{result(values, "calSave")});
        }
        // Any other address or function is recorded by parse but gets no answer, just as an
        // unknown request would.
        if (reply == null) {
            return;
        }
        send(conn, reply);
    }

    /** Sends a frame as the sensor would, whatever it holds (call on the main thread, port open). */
    public void send(byte[] frame) throws Exception {
        send(connection(), frame);
    }

    /** Each byte goes in its own IN packet behind the two FTDI status bytes. */
    private static void send(UsbDeviceConnection conn, byte[] frame) {
        System.out.println("SENSOR sends " + hex(frame));
        ByteArrayOutputStream packets = new ByteArrayOutputStream();
        for (byte d : frame) {
            // Every data byte goes behind the same two status bytes; a 14-byte compass reply
            // becomes 42 bytes of incoming data.
            packets.write(new byte[]{0x01, 0x60, d}, 0, 3);
        }
        shadowOf(conn).writeIncomingData(packets.toByteArray());
    }

    private JsonObject readFile() throws Exception {
        // An empty object makes value() fall back to the settings and result() answer success.
        if (file == null) {
            return new JsonObject();
        }
        try (Reader r = new FileReader(file)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    private static double value(JsonObject values, String key, Double setting) {
        if (values.has(key)) {
            return values.get(key).getAsDouble();
        }
        // A file entry always wins over the property setting; with neither, the angle is 0.
        return setting == null ? 0 : setting;
    }

    private static byte result(JsonObject values, String key) {
        // Only the exact string fail gives FF; a missing key or any other string gives 00.
        return values.has(key) && "fail".equals(values.get(key).getAsString()) ? (byte) 0xFF : 0x00;
    }

    /** 68 LEN ADDR FUNC DATA CS with LEN = 4 + data length. */
    public static byte[] frame(int addr, int func, byte[] data) {
        // A compass reply with 9 data bytes makes a 14-byte frame with LEN 0D, as in 68 0D 05 84 …
        // CS.
        byte[] f = new byte[data.length + 5];
        f[0] = 0x68;
        f[1] = (byte) (data.length + 4);
        f[2] = (byte) addr;
        f[3] = (byte) func;
        System.arraycopy(data, 0, f, 4, data.length);
        // The last byte is still 0 at this point, and checksum() leaves it out anyway, so summing
        // the half-built frame gives the right value.
        f[f.length - 1] = (byte) checksum(f);
        return f;
    }

    /** Low byte of the sum of every byte between the start byte and the checksum. */
    static int checksum(byte[] frame) {
        int sum = 0;
        for (int i = 1; i < frame.length - 1; i++) {
            sum += frame[i] & 0xFF;
        }
        // Each byte is masked to 0..255 before it is added, and only the low byte of the total is
        // kept, so the sum may wrap freely.
        return sum & 0xFF;
    }

    /** Packed BCD angle: [sign 0x10 | hundreds] [tens ones] [hundredths]. */
    public static byte[] bcd(double angle) {
        // The value is rounded to hundredths: 45.256 becomes 4526 and encodes as 00 45 26, and
        // -100.0 gives 11 00 00.
        long c = Math.round(Math.abs(angle) * 100);
        // Only one hundreds digit is kept, taken mod 10, so magnitudes below 1000 keep every
        // digit.
        int hundreds = (int) (c / 10000) % 10;
        int units = (int) (c / 100) % 100;
        int hundredths = (int) (c % 100);
        return new byte[]{(byte) ((angle < 0 ? 0x10 : 0) | hundreds),
                (byte) (((units / 10) << 4) | (units % 10)),
                (byte) (((hundredths / 10) << 4) | (hundredths % 10))};
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            out.write(p, 0, p.length);
        }
        return out.toByteArray();
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte x : bytes) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            // Masking first makes negative bytes print as two hex digits, so 0x84 shows as 84 and
            // not as a sign-extended value.
            sb.append(String.format("%02X", x & 0xFF));
        }
        return sb.toString();
    }
}
