/*
 * Gson sets the package-private x and y by reflection and the getters read them. A key missing
 * from the JSON leaves 0.
 */
package com.privilin.preventcrashtower2.view;

/**
 * One corner of a polygon path, filled by Gson from the "pos" array of a PositionsWrapper
 * string, for example {"x":120.5,"y":48.0}. The JSON keys must match the field names.
 */
public class PathPoint {
    float x;
    float y;

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
