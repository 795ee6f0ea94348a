/*
 * Tower geometry and state: height, jib and counter-jib lengths, x and y offsets and an operating
 * flag. Fields are public and also have getters and setters, and the no-arg constructor serves
 * Firestore mapping. Builder creates instances in code.
 */
package com.privilin.preventcrashtower2.model;

import com.google.firebase.firestore.IgnoreExtraProperties;

@IgnoreExtraProperties
public class TowerValue {

    public double towerHeight;
    public double jibLength;
    public double couterJibLength;
    public double x_Distance;
    public double y_Distance;
    public boolean is_operating;

    public TowerValue() {

    }

    public double getJibLength() {
        return jibLength;
    }

    public double getCouterJibLength() {
        return couterJibLength;
    }

    public double getX_Distance() {
        return x_Distance;
    }

    public double getY_Distance() {
        return y_Distance;
    }

    public boolean getIs_operating() {
        return is_operating;
    }

    public void setJibLength(double jib) {
        this.jibLength = jib;
    }

    public void setCouterJibLength(double couterjib) {
        this.couterJibLength = couterjib;
    }

    public double getTowerHeight() {
        return this.towerHeight;
    }

    public void setTowerHeight(double towerHeight) {
        this.towerHeight = towerHeight;
    }


    public void setX_Distance(double x_distance) {
        this.x_Distance = x_distance;
    }

    public void setY_Distance(double y_distance) {
        this.y_Distance = y_distance;
    }

    public void setIs_operating(boolean isOperating) {
        this.is_operating = isOperating;
    }

    /**
     * Copies every builder value except height, which the builder does not hold, so built
     * instances keep towerHeight at 0.0 until setTowerHeight is called.
     */
    private TowerValue(Builder builder) {
        this.jibLength = builder.jibLength;
        this.couterJibLength = builder.couterJibLength;
        this.x_Distance = builder.x_Distance;
        this.y_Distance = builder.y_Distance;
        this.is_operating = builder.is_operating;
    }


    public static class Builder {
        /**
         * The two lengths are final while the other builder fields are not, though nothing here
         * changes them after construction.
         */
        final double jibLength;
        final double couterJibLength;
        double x_Distance;
        double y_Distance;
        boolean is_operating;

        /**
         * All five values are given at once; the builder has no per-field setters.
         */
        public Builder(double jibLength, double couterJibLength, double x_distance, double y_distance, boolean is_operating) {
            this.jibLength = jibLength;
            this.couterJibLength = couterJibLength;
            this.x_Distance = x_distance;
            this.y_Distance = y_distance;
            this.is_operating = is_operating;
        }

        public TowerValue build() {
            return new TowerValue(this);
        }

    }



}
