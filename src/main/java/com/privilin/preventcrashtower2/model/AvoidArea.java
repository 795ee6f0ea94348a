/*
 * Angular avoid zone for a tower, given by left and right angles, with margin getters that widen
 * it by 5 degrees and wrap around 0..359.
 */
package com.privilin.preventcrashtower2.model;

import com.google.firebase.firestore.Exclude;

public class AvoidArea{
    /**
     * Margin in degrees added to both edges; it is package-visible, static and not final, so any
     * change affects every instance.
     */
    static int MARGIN_ANGLE = 5;

    private int angle_Left;
    private int angle_Right;
    /**
     * Not set by either constructor, so it stays 0 unless setMax_length is called.
     */
    private int max_length;

    /**
     * No-argument constructor lets Firestore build instances when reading documents.
     */
    public AvoidArea(){}
    public AvoidArea(int angle_Left, int angle_Right){
        this.angle_Left = angle_Left;
        this.angle_Right = angle_Right;
    }
    public int  getAngle_Left() {
        return angle_Left;
    }
    public int  getAngle_Right() {
        return angle_Right;
    }
    public void setAngle_Left(int angle_Left) {
        this.angle_Left = angle_Left;
    }

    public void setAngle_Right(int angle_Right) {
        this.angle_Right = angle_Right;
    }

    @Exclude
    public int  getAngle_MarginLeft() {
        int ret = angle_Left - MARGIN_ANGLE;
        if (ret < 0) ret = (ret + 360);
        return ret;
    }

    /**
     * Right 357 gives 362, which wraps to 2; inputs above 714 would still exceed 359 after the
     * single subtraction.
     */
    @Exclude
    public int  getAngle_MarginRight() {
        int ret = angle_Right + MARGIN_ANGLE;
        if (ret > 359) ret =  (ret - 360);
        return ret;
    }

    public int getMax_length() {
        return max_length;
    }

    public void setMax_length(int max_length) {
        this.max_length = max_length;
    }
}
