// Stand-in for FtdiSerialDriver of the usb-serial-for-android library (com.hoho.android.usbserial),
// which no registry serves. Only the members the project calls: the prober builds it through its
// (UsbDevice) constructor; the port talks to the chip over Android's UsbDeviceConnection.
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbRequest;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Driver for FTDI USB-serial chips (FT232R class, VID 0x0403). One port per USB interface.
 *
 * Line setup uses FTDI's vendor control requests (request type 0x40): 0 reset, 1 modem control,
 * 3 baud rate, 4 data characteristics. Data goes out by bulkTransfer on the interface's bulk OUT
 * endpoint. Data comes in through a UsbRequest on the bulk IN endpoint, one packet of the
 * endpoint's max packet size at a time; every FTDI IN packet starts with two status bytes
 * (modem status, line status), which are dropped.
 */
public class FtdiSerialDriver implements UsbSerialDriver {

    private final UsbDevice device;
    private final List<UsbSerialPort> ports;

    public FtdiSerialDriver(UsbDevice device) {
        this.device = device;
        List<UsbSerialPort> list = new ArrayList<>();
        int count = Math.max(1, device.getInterfaceCount());
        for (int i = 0; i < count; i++) {
            list.add(new FtdiSerialPort(i));
        }
        ports = Collections.unmodifiableList(list);
    }

    @Override
    public UsbDevice getDevice() {
        return device;
    }

    @Override
    public List<UsbSerialPort> getPorts() {
        return ports;
    }

    private class FtdiSerialPort implements UsbSerialPort {
        private static final int REQTYPE_HOST_TO_DEVICE = 0x40;
        private static final int SIO_RESET = 0;
        private static final int SIO_MODEM_CTRL = 1;
        private static final int SIO_SET_BAUD_RATE = 3;
        private static final int SIO_SET_DATA = 4;
        private static final int SIO_RESET_SIO = 0;
        /** DTR and RTS high, with both bits enabled in the mask byte. */
        private static final int SIO_SET_DTR_RTS_HIGH = 0x0303;
        private static final int CONTROL_TIMEOUT_MS = 5000;
        /** Two status bytes lead every IN packet. */
        private static final int STATUS_BYTES = 2;

        private final int portNumber;
        private UsbDeviceConnection connection;
        private UsbInterface usbInterface;
        private UsbEndpoint readEndpoint;
        private UsbEndpoint writeEndpoint;
        private UsbRequest readRequest;
        private ByteBuffer readBuffer;

        FtdiSerialPort(int portNumber) {
            this.portNumber = portNumber;
        }

        @Override
        public void open(UsbDeviceConnection connection) throws IOException {
            if (this.connection != null) {
                throw new IOException("Port already open");
            }
            if (connection == null) {
                throw new IOException("No connection");
            }
            if (portNumber >= device.getInterfaceCount()) {
                throw new IOException("Device has no interface " + portNumber);
            }
            UsbInterface intf = device.getInterface(portNumber);
            if (!connection.claimInterface(intf, true)) {
                throw new IOException("Could not claim interface " + portNumber);
            }
            this.connection = connection;
            this.usbInterface = intf;
            try {
                for (int i = 0; i < intf.getEndpointCount(); i++) {
                    UsbEndpoint ep = intf.getEndpoint(i);
                    if (ep.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) {
                        continue;
                    }
                    if (ep.getDirection() == UsbConstants.USB_DIR_IN) {
                        readEndpoint = ep;
                    } else {
                        writeEndpoint = ep;
                    }
                }
                if (readEndpoint == null || writeEndpoint == null) {
                    throw new IOException("Interface " + portNumber + " lacks bulk IN/OUT endpoints");
                }
                if (readEndpoint.getMaxPacketSize() <= STATUS_BYTES) {
                    throw new IOException("IN endpoint packet size too small: " + readEndpoint.getMaxPacketSize());
                }
                control(SIO_RESET, SIO_RESET_SIO, portIndex());
                control(SIO_MODEM_CTRL, SIO_SET_DTR_RTS_HIGH, portIndex());
                readBuffer = ByteBuffer.allocate(readEndpoint.getMaxPacketSize());
                readRequest = new UsbRequest();
                if (!readRequest.initialize(connection, readEndpoint)) {
                    throw new IOException("Could not set up the read request");
                }
            } catch (IOException e) {
                try {
                    close();
                } catch (IOException ignored) {
                }
                throw e;
            }
        }

        @Override
        public void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException {
            checkOpen();
            int encoded = encodeBaudRate(baudRate);
            int value = encoded & 0xFFFF;
            int high = (encoded >> 16) & 0xFFFF;
            // Chips with several ports take the port in the low byte of the index.
            int index = device.getInterfaceCount() > 1 ? (high << 8) | portIndex() : high;
            control(SIO_SET_BAUD_RATE, value, index);

            if (dataBits < 5 || dataBits > 8) {
                throw new IOException("Unsupported data bits: " + dataBits);
            }
            int stopCode;
            switch (stopBits) {
                case 1: stopCode = 0; break;
                case 2: stopCode = 2; break;
                default: throw new IOException("Unsupported stop bits: " + stopBits);
            }
            // 0 none, 1 odd, 2 even, 3 mark, 4 space: the chip takes the same numbers.
            if (parity < 0 || parity > 4) {
                throw new IOException("Unsupported parity: " + parity);
            }
            control(SIO_SET_DATA, dataBits | (parity << 8) | (stopCode << 11), portIndex());
        }

        /**
         * Blocks with no timeout until one IN packet completes, so a call returns at most the
         * endpoint's max packet size less two bytes; the library's read takes a timeout argument
         * and strips the two status bytes from every packet of a longer transfer.
         */
        @Override
        public int read(byte[] dest) throws IOException {
            UsbRequest request;
            ByteBuffer buffer;
            UsbDeviceConnection conn;
            synchronized (this) {
                checkOpen();
                request = readRequest;
                buffer = readBuffer;
                conn = connection;
            }
            buffer.clear();
            if (!request.queue(buffer)) {
                throw new IOException("Read request failed");
            }
            if (conn.requestWait() != request) {
                throw new IOException("Read request did not complete");
            }
            int received = buffer.position();
            if (received < STATUS_BYTES) {
                return 0;
            }
            int count = Math.min(received - STATUS_BYTES, dest.length);
            System.arraycopy(buffer.array(), STATUS_BYTES, dest, 0, count);
            return count;
        }

        @Override
        public void write(byte[] src, int timeoutMs) throws IOException {
            UsbDeviceConnection conn;
            UsbEndpoint ep;
            synchronized (this) {
                checkOpen();
                conn = connection;
                ep = writeEndpoint;
            }
            int offset = 0;
            while (offset < src.length) {
                int sent = conn.bulkTransfer(ep, src, offset, src.length - offset, timeoutMs);
                if (sent <= 0) {
                    throw new IOException("Write failed after " + offset + " of " + src.length + " bytes");
                }
                offset += sent;
            }
        }

        @Override
        public synchronized void close() throws IOException {
            if (connection == null) {
                throw new IOException("Port not open");
            }
            if (readRequest != null) {
                readRequest.cancel();
                readRequest.close();
                readRequest = null;
            }
            connection.releaseInterface(usbInterface);
            connection.close();
            connection = null;
            usbInterface = null;
            readEndpoint = null;
            writeEndpoint = null;
        }

        private synchronized void checkOpen() throws IOException {
            if (connection == null) {
                throw new IOException("Port not open");
            }
        }

        /** FTDI numbers the ports of a chip from 1 (port A). */
        private int portIndex() {
            return portNumber + 1;
        }

        private void control(int request, int value, int index) throws IOException {
            int result = connection.controlTransfer(REQTYPE_HOST_TO_DEVICE, request, value, index,
                    null, 0, CONTROL_TIMEOUT_MS);
            if (result < 0) {
                throw new IOException("Control request " + request + " failed: " + result);
            }
        }

        /**
         * The chip divides 3 MHz by an integer plus eighths. Bits 0-13 hold the integer part and the
         * eighths go into a 3-bit code at bits 14-16 (bit 16 is bit 0 of the index). Divisors 1 and
         * 1.5 have the special codes 0 and 1. 115200 baud gives 0x001A.
         */
        private int encodeBaudRate(int baudRate) throws IOException {
            if (baudRate <= 0) {
                throw new IOException("Invalid baud rate: " + baudRate);
            }
            long eighths = Math.round(24000000.0 / baudRate);
            if (eighths < 8 || eighths > (0x3FFFL << 3) + 7) {
                throw new IOException("Unsupported baud rate: " + baudRate);
            }
            if (eighths < 10) {
                return 0;
            }
            if (eighths < 14) {
                return 1;
            }
            if (eighths < 16) {
                eighths = 16;
            }
            final int[] fractionCode = {0, 3, 2, 4, 1, 5, 6, 7};
            int integer = (int) (eighths >> 3);
            int fraction = (int) (eighths & 7);
            return integer | (fractionCode[fraction] << 14);
        }
    }
}
