package com.privilin.preventcrashtower2.util;

public class drawUtils {
    /**
     * Example: 0 becomes -90, which Canvas draws at 12 o'clock; 90 becomes 0, at 3 o'clock.
     */
    public static float scaleToCanvasDegrees(float degree) {
        // Shifts the angle so that 0 degrees points up instead of to the right.
        return degree - 90;
    }

}
