/*
 * Anemometer setup for a site: an MQTT address, a serial and a list of named sensor serials, plus
 * two fixed thresholds of 10 and 15.
 */
package com.privilin.preventcrashtower2.model;

import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.IgnoreExtraProperties;

import java.util.List;

@IgnoreExtraProperties
public class anemometer_model {

    private String mqttip;
    private String serial;
    static final double possible = 10;
    static final double impossible = 15;
    private List<anemometer_snlist_model> snlist;


    public String getMqttip() {
        return mqttip;
    }

    public String getSerial() {
        return serial;
    }


    public List<anemometer_snlist_model> getSnlist() {
        return snlist;
    }

    @Exclude
    public static double getImpossible() {
        return impossible;
    }


    @Exclude
    public static double getPossible() {
        return possible;
    }


}
