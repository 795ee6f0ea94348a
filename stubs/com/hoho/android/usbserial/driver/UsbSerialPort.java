// Stand-in for UsbSerialPort of the usb-serial-for-android library (com.hoho.android.usbserial),
// which no registry serves. Only the members the project calls, plus read for SerialInputOutputManager.
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDeviceConnection;

import java.io.IOException;

/** One serial port of a USB device, driven over an open UsbDeviceConnection. */
public interface UsbSerialPort {

    int DATABITS_8 = 8;
    int STOPBITS_1 = 1;
    int PARITY_NONE = 0;

    /** Claims the port's interface on the connection and prepares the device. */
    void open(UsbDeviceConnection connection) throws IOException;

    /** Sets the line: baud rate, data bits, stop bits (STOPBITS_1) and parity (PARITY_NONE). */
    void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException;

    /**
     * Blocks until serial data arrives and copies it into dest. Returns the number of data bytes
     * (0 when a transfer carried none).
     */
    int read(byte[] dest) throws IOException;

    /** Writes all of src, each transfer waiting up to timeoutMs. */
    void write(byte[] src, int timeoutMs) throws IOException;

    /** Releases the interface and closes the connection. */
    void close() throws IOException;
}
