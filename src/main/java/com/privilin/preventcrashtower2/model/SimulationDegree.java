/*
 * Holds simulation ranges for two angles, with fixed defaults; having only getters, its values
 * differ from the defaults only when something fills the fields directly.
 */
package com.privilin.preventcrashtower2.model;

public class SimulationDegree {
    /**
     * Defaults span 10 to 80 for the com range and 0 to 359 for the inc range, the latter covering
     * 360 whole degrees, each stepped at level 1.
     */
    private int comstart = 10;
    private int comsend = 80;
    private int incstart = 0;
    private int incend = 359;
    private int comlevel = 1;
    private int inclevel = 1;
    /**
     * Stays false unless the field is filled from outside.
     */
    private boolean reverse = false;

    public SimulationDegree() {

    }

    public int getComstart() {
        return this.comstart;
    }

    public int getComsend() {
        return this.comsend;
    }

    public int getIncstart() {
        return this.incstart;
    }

    public int getIncend() {
        return this.incend;
    }

    public int getComlevel() {
        return this.comlevel;
    }

    public int getInclevel() {
        return this.inclevel;
    }

    public boolean isReverse(){
        return this.reverse;
    }
}
