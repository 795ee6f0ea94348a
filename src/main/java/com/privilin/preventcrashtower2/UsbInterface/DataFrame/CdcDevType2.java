/*
 * Describes each kind of USB device frame header: where its start and end marker bytes sit, what
 * values they must hold, the header length, and which service class handles the device.
 * FormatHeader reads these values to check incoming header bytes, and UsbListenerActivity uses the
 * service class to start and bind the service.
 */
package com.privilin.preventcrashtower2.UsbInterface.DataFrame;

import com.privilin.preventcrashtower2.UsbInterface.service.UsbService;
import com.privilin.preventcrashtower2.UsbInterface.service.UsbServiceForSensor;

public enum  CdcDevType2 {
    PIC(0,1,0x1C,0x50,CdcDevType2.HD_SIZE,UsbService.class),
    COMPASS (0,2,0x68,5,CdcDevType2.HD_SIZE,UsbServiceForSensor.class),
    INCLINE(0,2,0x68,0x10,CdcDevType2.HD_SIZE,UsbServiceForSensor.class),
    TROLLEY(0,2,0x68,0xA,CdcDevType2.HD_SIZE,UsbServiceForSensor.class),
    USBRESET(0,2,0x68,0x3A,CdcDevType2.HD_SIZE,UsbServiceForSensor.class);

    private static  final int HD_SIZE = 4;

    /**
     * sIdx and eIdx are header positions whose bytes must equal sValue and eValue; for example,
     * COMPASS expects 0x68 at position 0 and 5 at position 2.
     */
    private int sIdx;
    private int eIdx;
    private int sValue;
    private int eValue;
    private int h_size;

    private Class mServiceClass;

    CdcDevType2(int sIdx, int eIdx, int sValue, int eValue, int h_size,Class serviceClass) {
        this.sIdx = sIdx;
        this.eIdx = eIdx;
        this.sValue = sValue;
        this.eValue = eValue;
        this.h_size = h_size;
        this.mServiceClass = serviceClass;
    }

    public int getsIdx() {
        return sIdx;
    }

    public int geteIdx() {
        return eIdx;
    }

    public int getsValue() {
        return sValue;
    }

    public int geteValue() {
        return eValue;
    }

    public int getH_size() {
        return h_size;
    }

    public Class getServiceClass() {
        return mServiceClass;
    }
}
