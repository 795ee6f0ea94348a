/*
 * Immutable distance report: ID, group codes, distance and a warning level, all set once in the
 * constructor.
 */
package com.privilin.preventcrashtower2.model;

import java.util.List;

public class MqttDistanceModel {

    private String id;
    private List<String> gcode;
    /**
     * Boxed Double, so the constructor accepts null and getDist may return it.
     */
    private Double dist;

    public String getId() {
        return id;
    }

    public List<String> getGcode() {
        return gcode;
    }

    public Double getDist() {
        return dist;
    }

    public int getWl() {
        return wl;
    }

    /**
     * Package-private but without a setter; its value comes from the constructor only.
     */
    int wl;

    public MqttDistanceModel(String id, List<String> gcode, Double dist, int wl) {
        this.id = id;
        this.gcode = gcode;
        this.dist = dist;
        this.wl = wl;
    }
}
