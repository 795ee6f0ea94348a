// Stand-in for ProbeTable of the usb-serial-for-android library (com.hoho.android.usbserial),
// which no registry serves. Only the members the project calls.
package com.hoho.android.usbserial.driver;

import java.util.LinkedHashMap;
import java.util.Map;

/** Maps a USB vendor id and product id to the driver class that serves that device. */
public class ProbeTable {

    private final Map<Long, Class<? extends UsbSerialDriver>> products = new LinkedHashMap<>();

    public ProbeTable addProduct(int vendorId, int productId, Class<? extends UsbSerialDriver> driverClass) {
        products.put(key(vendorId, productId), driverClass);
        return this;
    }

    /** The driver class for the ids, or null when the table has no entry for them. */
    Class<? extends UsbSerialDriver> findDriver(int vendorId, int productId) {
        return products.get(key(vendorId, productId));
    }

    private static long key(int vendorId, int productId) {
        return ((long) (vendorId & 0xFFFF) << 16) | (productId & 0xFFFF);
    }
}
