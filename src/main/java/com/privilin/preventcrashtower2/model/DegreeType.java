/*
 * Four compass directions, each with a short code and a fixed angle, with two lookups that map
 * back to a constant from either value.
 */
package com.privilin.preventcrashtower2.model;

import com.privilin.app.utils.ValueOf;

public enum DegreeType {

    /**
     * Angles step clockwise by 90 from UP at 0: RIGHT 90, DOWN 180, LEFT 270.
     */
    LEFT("l", 270.0f),
    RIGHT("r", 90.0f),
    UP("u", 0.0f),
    DOWN("d", 180.0f);

    private String degType;
    private float degree;

    DegreeType(String degType, float degree) {
        this.degType = degType;
        this.degree = degree;
    }

    public String getType() {
        return this.degType;
    }

    public float getDegree() {
        return this.degree;
    }

    /**
     * Passes the float to ValueOf with the field name "degree".
     */
    public static DegreeType valueOfDescription(float description) {

        return ValueOf.valueOf(DegreeType.class, "degree", description);
    }

    public static DegreeType valueOfType(String description) {

        return ValueOf.valueOf(DegreeType.class, "degType", description);
    }
}
