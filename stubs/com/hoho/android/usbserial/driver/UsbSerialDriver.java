// Stand-in for UsbSerialDriver of the usb-serial-for-android library (com.hoho.android.usbserial),
// which no registry serves. Only the members the project calls.
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;

import java.util.List;

/** A driver bound to one attached USB device; it exposes the device's serial ports. */
public interface UsbSerialDriver {

    UsbDevice getDevice();

    List<UsbSerialPort> getPorts();
}
