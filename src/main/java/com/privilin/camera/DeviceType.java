/*
 * Pairs each device kind with the one-letter code that ReportStatus stores; valueOfType turns a
 * code back into a constant through ValueOf.valueOf.
 */
package com.privilin.camera;

import com.privilin.app.utils.ValueOf;

public enum DeviceType {
    CAMERA("c"),
    AP("a"),
    ST("s"),
    NVR("n"),
    RELALY("r");

    private String deviceType;
    private DeviceType(String _type){
        deviceType=_type;
    }
    public String getType(){return deviceType;}
    public static DeviceType valueOfType(String _type){
       return ValueOf.valueOf(DeviceType.class,"deviceType",_type);
    }
}
