/*
 * Runs a bound service that finds one USB serial adapter, asks the user for permission, opens the
 * adapter at 115200 baud 8N1 and splits the incoming bytes into frames. Setup runs from onCreate
 * through initDevice (register the receiver, then probe) to requestUserPermission, the permission
 * broadcast, handleUsbPermission, openConnection and ConnectionThread, which starts a
 * SerialInputOutputManager read loop. Bytes pass one at a time through the FormatHeader made by
 * the overridable CreateFormatHeader. Each complete frame goes to makeFrame, which subclasses
 * override to post results to the Handler given to setHandler. Status goes out as broadcasts, and
 * a detach disconnects the port and stops the service.
 */
package com.privilin.preventcrashtower2.UsbInterface.service;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;

import com.privilin.app.utils.Logger;
import com.privilin.preventcrashtower2.UsbInterface.DataFrame.FormatHeader;
import com.hoho.android.usbserial.driver.FtdiSerialDriver;
import com.hoho.android.usbserial.driver.ProbeTable;
import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialPort;
import com.hoho.android.usbserial.driver.UsbSerialProber;
import com.hoho.android.usbserial.util.SerialInputOutputManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UsbService extends Service {
    public static final String TAG = "UsbService";
    /**
     * Broadcast by ConnectionThread once the port is open, configured and being read.
     */
    public static final String ACTION_USB_READY = "com.connectivityservices.USB_READY";

    /**
     * Action of the PendingIntent passed to UsbManager.requestPermission. The receiver registered
     * in setFilter listens for it to learn the user's answer.
     */
    private static final String ACTION_USB_PERMISSION_PRIVATE= "com.android.example.USB_PERMISSION";
    /**
     * handleUsbPermission broadcasts GRANTED or NOT_GRANTED with the answer, and
     * handlePermissionTimeout also sends NOT_GRANTED.
     */
    public static final String ACTION_USB_PERMISSION_GRANTED = "com.usbservice.USB_PERMISSION_GRANTED";
    public static final String ACTION_USB_PERMISSION_NOT_GRANTED = "com.usbservice.USB_PERMISSION_NOT_GRANTED";
    /**
     * Broadcast by the receiver on detach, before the port is closed and the service stops itself.
     */
    public static final String ACTION_USB_DISCONNECTED = "com.usbservice.USB_DISCONNECTED";
    public static final String ACTION_CDC_DRIVER_NOT_WORKING = "com.connectivityservices.ACTION_CDC_DRIVER_NOT_WORKING";
    /**
     * Broadcast when opening or configuring the port throws IOException.
     */
    public static final String ACTION_USB_DEVICE_NOT_WORKING = "com.connectivityservices.ACTION_USB_DEVICE_NOT_WORKING";
    /**
     * System action strings. Only the detach action is added to the filter in setFilter.
     */
    public static final String ACTION_USB_ATTACHED = "android.hardware.usb.action.USB_DEVICE_ATTACHED";
    public static final String ACTION_USB_DETACHED = "android.hardware.usb.action.USB_DEVICE_DETACHED";
    public static final String ACTION_USB_NOT_SUPPORTED = "com.usbservice.USB_NOT_SUPPORTED";
    /**
     * Broadcast by findSerialPortDevice when the device list is empty, when no driver matches, or
     * when the first driver's device has a different vendor/product pair.
     */
    public static final String ACTION_NO_USB = "com.usbservice.NO_USB";
    /**
     * Values for Message.what. UsbMsgHandler forwards the String payload of
     * MESSAGE_FROM_SERIAL_PORT, SYNC_READ and UPDATE_DATA, and shows a toast for CTS_CHANGE and
     * DSR_CHANGE.
     */
    public static final int MESSAGE_FROM_SERIAL_PORT = 0;
    public static final int CTS_CHANGE = 1;
    public static final int DSR_CHANGE = 2;
    public static final int SYNC_READ = 3;
    public static final int UPDATE_DATA = 4;

    /**
     * Used together with 8 data bits, 1 stop bit and no parity when ConnectionThread configures
     * the port.
     */
    private static final int BAUD_RATE = 115200;
    /**
     * Set to true only after ConnectionThread finishes setup, and set to false by
     * disConnectDevice. onDestroy and the detach branch disconnect only while it is true.
     */
    private boolean serialPortConnected;
    static final byte[] PIC_BOOT_CMD = { 0x1C, 'P', 'R' };

    /**
     * Partial wake lock that onCreate acquires with no timeout and onDestroy releases. It keeps
     * the CPU running for as long as the service exists.
     */
    private PowerManager.WakeLock wakeLock;

    /**
     * Runs the read loop and calls listener. disConnectDevice stops it.
     */
    private SerialInputOutputManager usbIoManager;

    private UsbSerialPort serialPort;
    private UsbDeviceConnection connection;
    /**
     * Set by the bound client. Subclasses post decoded frames to it from the reader thread, so it
     * has to be set before data arrives.
     */
    private Handler mHandler;
    /**
     * Runs the permission timeout on the main looper. The receiver clears it when the answer
     * arrives.
     */
    private Handler permissionTimeoutHandler = new Handler(Looper.getMainLooper());
    /**
     * Static flag that is true from onCreate until onDestroy, readable without a binding.
     */
    public static boolean SERVICE_CONNECTED = false;
    private Context context;
    /**
     * Step value returned by vBindFromRawData for the last byte, compared with DFS_STEP_FRAME
     * after each byte.
     */
    private int nDataFormatStep;
    /**
     * Created on the first data through CreateFormatHeader and reused for every later frame, being
     * reset after each complete one.
     */
    private FormatHeader formatHeader;
    private UsbManager usbManager;
    /**
     * Device to open. findSerialPortDevice writes it while listing devices and again when the
     * matching device is found.
     */
    private UsbDevice device;

    /**
     * Posted 10000 ms after requestUserPermission and reports the request as not granted. An
     * answer that arrives later is still handled by the receiver.
     */
    private void handlePermissionTimeout() {
        Log.e(TAG, "USB Permission request timed out");

        // Let the UI know the permission was not granted
        Intent intent = new Intent(ACTION_USB_PERMISSION_NOT_GRANTED);
        sendBroadcast(intent);
    }

    /**
     * Called by the receiver after the timeout is cleared. It decides from
     * UsbManager.hasPermission for the stored device, and on success opens the connection before
     * broadcasting GRANTED.
     */
    private void handleUsbPermission(Context context) {
        if (device == null) {
            Log.e(TAG, "Device is null when handling USB permission");
            return;
        }

        if (usbManager.hasPermission(device)) {
            Log.d(TAG, "USB Permission granted");
            openConnection(device);

            Intent intent = new Intent(ACTION_USB_PERMISSION_GRANTED);
            context.sendBroadcast(intent);

        } else {
            Log.d(TAG, "USB Permission denied");

            Intent intent = new Intent(ACTION_USB_PERMISSION_NOT_GRANTED);
            context.sendBroadcast(intent);
        }
    }

    /**
     * If openDevice returns null, the method returns without any broadcast. Otherwise opening and
     * configuring the port continue on a new ConnectionThread.
     */
    private void openConnection(UsbDevice device) {
        connection = usbManager.openDevice(device);
        if (connection == null) {
            return;
        }
        if (connection != null) {
            Log.d(TAG, "USB Connection opened successfully");
            mConnectionThread = new ConnectionThread();
            mConnectionThread.start();
        } else {
            Log.e(TAG, "Failed to open USB connection");
        }
    }

        /**
         * Receives the private permission action and device detach, the two actions registered in
         * setFilter. A receiver registered without a Handler runs on the main thread.
         */
        private final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // removeCallbacksAndMessages(null) clears every pending callback on
                // permissionTimeoutHandler, so no queued timeout can fire after the answer.
                if (intent.getAction().equals(ACTION_USB_PERMISSION_PRIVATE)) {
                    // 1. Cancel timeout
                    permissionTimeoutHandler.removeCallbacksAndMessages(null);

                    // 2. Handle USB permission
                    handleUsbPermission(context);
                } else if (intent.getAction().equals(ACTION_USB_ATTACHED)) {

                } else if (intent.getAction().equals(ACTION_USB_DETACHED)) {
                    // Usb device was disconnected. notify listeners
                    // Listeners hear of the disconnection before the service stops itself.
                    context.sendBroadcast(new Intent(ACTION_USB_DISCONNECTED));
                    if (serialPortConnected) {
                        disConnectDevice();
                    }
                    // stopSelf leads to onDestroy once no client is bound, and onDestroy
                    // unregisters this receiver and releases the wake lock.
                    UsbService.this.stopSelf();
                }
            }
        };

        /**
         * The receiver is registered before probing because probing may request permission right
         * away, and the answer arrives as a broadcast.
         */
        public void  initDevice(){
            Logger.e(TAG,"initDevice");
            setFilter();
            findSerialPortDevice();
        }
        public boolean isSerialPortConnected(){
            return serialPortConnected;
        }
        /**
         * usbManager is set before initDevice because findSerialPortDevice and handleUsbPermission
         * both use it.
         */
        @SuppressLint("InvalidWakeLockTag")
        @Override
        public void onCreate () {
            context = this;
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "UsbService::UsbWakeLock");
            wakeLock.acquire();
            serialPortConnected = false;
            SERVICE_CONNECTED = true;
            usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
            initDevice();
        }

        /**
         * Each bind gets a new LocalBinder. Clients call getService on it to reach write,
         * setHandler and the other public methods.
         */
        @Override
        public IBinder onBind (Intent intent){
            Log.e("usb", "onBind");
            return new LocalBinder<>(this);
        }

        /**
         * Clears the static flag, closes the port if it is connected, and unregisters the
         * receiver. The IllegalArgumentException that unregistering throws when the receiver is
         * not registered is caught. The wake lock is released only if it is still held.
         */
        @Override
        public void onDestroy () {
            Log.e("usb", "onServiceDisconnected");
            SERVICE_CONNECTED = false;
            if (serialPortConnected) {
                disConnectDevice();
            }
            try {
                unregisterReceiver(usbReceiver);
            } catch (IllegalArgumentException e) {
                Log.w("usb", "Receiver already unregistered", e);
            }
            if (wakeLock != null && wakeLock.isHeld()) {
                try {
                    wakeLock.release();
                } catch (Exception e) {
                    Log.w("usb", "Error releasing WakeLock", e);
                }
            }
            super.onDestroy();
        }

        public Handler getHandler () {
            return mHandler;
        }

        public void setHandler (Handler mHandler){
            this.mHandler = mHandler;
        }

        /**
         * Every failure path broadcasts ACTION_NO_USB. On a match, the device is stored and
         * permission is requested.
         */
        public void findSerialPortDevice() {

            Logger.e(TAG,"findSerialPortDevice");
            HashMap<String, UsbDevice> usbDevices = usbManager.getDeviceList();

            if (!usbDevices.isEmpty()) {

                // Log full list of device
                for (Map.Entry<String, UsbDevice> entry : usbDevices.entrySet()) {
                    // The loop overwrites the device field with each entry, so afterwards device
                    // holds the last listed device until a match replaces it.
                    device = entry.getValue();
                    int devicePID = device.getProductId();
                    int deviceVID = device.getVendorId();
                    int deviceClass = device.getDeviceClass();
                    int deviceSubClass = device.getDeviceSubclass();
                    String deviceName = device.getDeviceName();

                    Log.d(TAG, String.format(
                            "USBDevice.HashMap (vid:pid) (%X:%X)- class:%X:%X name:%s",
                            deviceVID, devicePID, deviceClass, deviceSubClass,
                            deviceName));
                }

                // 1. Create custom prober for customVID and customPID
                ProbeTable customTable = new ProbeTable();
                // The probe table maps only the vendor/product pair 1027/24577 to
                // FtdiSerialDriver.
                customTable.addProduct(1027,24577, FtdiSerialDriver.class);
                // 2. Create prober with custom table
                UsbSerialProber prober = new UsbSerialProber(customTable);

                // A prober built on a custom table looks up each device only in that table, so
                // drivers holds only devices with this pair.
                List<UsbSerialDriver> drivers = prober.findAllDrivers((UsbManager) context.getSystemService(Context.USB_SERVICE));

                if (!drivers.isEmpty())
                {
                    // Only the first driver is kept. ConnectionThread later takes its first port,
                    // and its device's pair is checked again before permission is requested.
                    driver = drivers.get(0);
                    UsbDevice device = driver.getDevice();

                    // 3. Check VID and PID
                    if (device.getVendorId() == 1027 && device.getProductId() == 24577) {
                        Log.d("UsbService", "FTDI device found!");
                        this.device = device;
                        requestUserPermission();
                    } else {
                        Log.d("UsbService", "Not an FTDI device. VID: " + String.format("0x%04X", device.getVendorId())
                                + " PID: " + String.format("0x%04X", device.getProductId()));
                        sendBroadcast(new Intent(ACTION_NO_USB));
                    }
                } else{
                    Log.d("UsbService", "No USB serial devices found");
                    Intent intent = new Intent(ACTION_NO_USB);
                    sendBroadcast(intent);
                }
            } else {
                Log.d(TAG, "findSerialPortDevice() usbManager returned empty device list.");
                // There is no USB devices connected.
                Intent intent = new Intent(ACTION_NO_USB);
                sendBroadcast(intent);
            }
        }

        /**
         * RECEIVER_NOT_EXPORTED exists only from TIRAMISU on, so older versions use the
         * two-argument overload.
         */
        private void setFilter () {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_USB_PERMISSION_PRIVATE);
            filter.addAction(ACTION_USB_DETACHED);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(usbReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(usbReceiver, filter);
            }
        }

        /**
         * Needs the device field to be set. Because the PendingIntent is FLAG_IMMUTABLE, the
         * system cannot add extras to it, so the answer is read from UsbManager.hasPermission in
         * handleUsbPermission.
         */
        public void requestUserPermission(){
            Log.e(TAG, String.format("requestUserPermission(%X:%X)",device.getVendorId(), device.getProductId()));
            PendingIntent permissionIntent = PendingIntent.getBroadcast(this,
                    0,
                    new Intent(ACTION_USB_PERMISSION_PRIVATE),  PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            usbManager.requestPermission(device, permissionIntent);
            // Each call posts another 10000 ms timeout, and all pending ones are cleared together
            // when the permission broadcast arrives.
            permissionTimeoutHandler.postDelayed(this::handlePermissionTimeout, 10000);
        }
        /**
         * driver is set by findSerialPortDevice and read by ConnectionThread, so it is non-null
         * whenever a connection is opened.
         */
        ConnectionThread mConnectionThread;
        UsbSerialDriver driver;

        /**
         * Opens the first port of driver on the connection from openConnection, sets 8N1, sends
         * the suspend-prevention transfer and starts the reader. It then marks the port connected
         * and broadcasts ready. An IOException in any of these steps instead disconnects and
         * broadcasts ACTION_USB_DEVICE_NOT_WORKING.
         */
        private class ConnectionThread extends Thread {

            public void run() {
                serialPort = driver.getPorts().get(0); // Most devices have just one port

                try {
                    serialPort.open(connection);
                    serialPort.setParameters(BAUD_RATE, UsbSerialPort.DATABITS_8, UsbSerialPort.STOPBITS_1, UsbSerialPort.PARITY_NONE);

                    // Keep the USB connection from suspending
                    preventUsbSuspend();

                    // Setup listeners
                    usbIoManager = new SerialInputOutputManager(serialPort, listener);
                    // The executor is local to this method, so only usbIoManager.stop in
                    // disConnectDevice can end the read loop.
                    ExecutorService readExecutor = Executors.newSingleThreadExecutor();
                    readExecutor.submit(usbIoManager);
                    // The loop keeps running; the worker thread ends once the loop returns.
                    readExecutor.shutdown();
                    
                    // Set only after the reader is running, so the disconnect paths see true only
                    // when there is a reader and an open port to stop.
                    serialPortConnected = true;

                    context.sendBroadcast(new Intent(ACTION_USB_READY));
                } catch (IOException e) {
                    // The port may already be open: close it and the connection again.
                    disConnectDevice();
                    Intent intent = new Intent(ACTION_USB_DEVICE_NOT_WORKING);
                    context.sendBroadcast(intent);
                }
            }
        }

        /**
         * Blocks for up to 100 ms per call. It does nothing before the port exists, and write
         * errors are only logged, so the caller gets no failure signal.
         */
        public void write( byte[] bWriteValue){
            if (serialPort != null) {
                try {
                    serialPort.write(bWriteValue, 100);
                } catch (IOException e) {
                    Log.e(TAG, "Error writing data", e);
                }
            }
        }

        /**
         * Called on the reader thread with each chunk that is read. A chunk can end in the middle
         * of a frame, so the framing state stays in formatHeader between calls.
         */
        private final SerialInputOutputManager.Listener listener = new SerialInputOutputManager.Listener() {
            @Override
            public void onNewData(byte[] data) {
                if (formatHeader == null) {
                    formatHeader = CreateFormatHeader();
                }

                for (byte b : data) {
                    // Masking gives 0..255, so a byte such as 0xF0 reaches the parser as 240
                    // rather than -16.
                    int nUnsigned = b & 0xFF;
                    nDataFormatStep = formatHeader.vBindFromRawData(nUnsigned, 1L);
                    // A frame is complete only when the header has bound and the step is
                    // DFS_STEP_FRAME. makeFrame runs before the resets, while the frame's data is
                    // still in formatHeader, and the next byte then starts a new frame.
                    if ((formatHeader.getBindState() == FormatHeader.DFB_STATUS_BIND_SUCCESS) && (nDataFormatStep == FormatHeader.DFS_STEP_FRAME)) {
                        makeFrame(formatHeader);
                        formatHeader.vInitialize();
                        formatHeader.vInitializebody();
                    }
                }
            }

            @Override
            public void onRunError(Exception e) {
                Log.e(TAG, "Error reading data", e);
            }
        };

        /**
         * Stops the reader before closing the port. The null checks let it run when nothing was
         * opened, as in the ConnectionThread failure path.
         */
        public void disConnectDevice(){
            if (usbIoManager != null) {
                usbIoManager.stop();
            }

            if (serialPort != null) {
                try {
                    serialPort.close();
                } catch (IOException e) {
                    Log.e(TAG, "Error closing serial port", e);
                }
            }
            serialPortConnected = false;
        }

        /**
         * Packs an int into four chars, most significant byte first, for example 0x41424344 gives
         * "ABCD".
         */
        private static String toASCII ( int value){
            int length = 4;
            StringBuilder builder = new StringBuilder(length);
            for (int i = length - 1; i >= 0; i--) {
                builder.append((char) ((value >> (8 * i)) & 0xFF));
            }
            return builder.toString();
        }

        /**
         * Sums the header entries from index 1 on and every body entry except the last, then
         * compares the low 8 bits with the last body entry. Example: header [0xAA, 0x10, 0x20] and
         * body [0x05, 0x35] give 0x10+0x20+0x05 = 0x35, which matches. An empty body throws
         * IndexOutOfBoundsException.
         */
        boolean isValidCheckSum (FormatHeader f){
            List<Integer> body = f.GetBodyData();
            List<Integer> header = f.GetHeaderData();
            int tot = 0;
            for (int index = 1; index < header.size(); index++) {
                tot = tot + header.get(index);
            }

            for (int index = 0; index < body.size() - 1; index++) {
                tot = tot + body.get(index);
            }

            int mod256 = (tot & 0xFF);
            if (mod256 == body.get(body.size() - 1)) {
                return true;
            }
            return false;
        }

        /**
         * This version only logs the frame as hex when Logger.DEBUG is on, and subclasses override
         * it to decode and deliver frames. Each value is masked to two hex digits, so 0x1A5 would
         * print as A5.
         */
        public void makeFrame(FormatHeader f) {
            if (Logger.DEBUG) {
                String strDebug = "";
                for (Integer value : f.GetHeaderData()) {
                    int nUnsignedInt = value & 0xFF;
                    strDebug += String.format("%02X", nUnsignedInt);
                }
                Logger.d("header value : ", strDebug);

                strDebug = "";
                for (Integer value : f.GetBodyData()) {
                    int nUnsignedInt = value & 0xFF;
                    strDebug += String.format("%02X", nUnsignedInt);
                }
                Logger.d("body value : ", strDebug);
            }
        }
        /**
         * Factory for the parser, overridden so that a subclass gets its own frame format while
         * onNewData stays shared.
         */
        FormatHeader CreateFormatHeader () {
            return new FormatHeader();
        }

        public UsbManager getUsbManager(){
            return usbManager;
        }

        /**
         * Issues a single zero-length control transfer with no data buffer. ConnectionThread calls
         * it once during setup, not periodically.
         */
        private void preventUsbSuspend() {
            if (connection != null) {
                // Send a small control transfer to keep USB active
                connection.controlTransfer(
                        0x40,  // RequestType
                        0x01,  // Request
                        0x00,  // Value
                        0x00,  // Index
                        null,
                        0,
                        0);    // Timeout
                Log.d(TAG, "USB suspend prevented");
            }
        }
        /**
         * With START_NOT_STICKY, the system does not recreate the service after killing it unless
         * a new start request arrives.
         */
        @Override
        public int onStartCommand (Intent intent,int flags, int startId){
            return START_NOT_STICKY;
        }
}
