/*
 * Scales design sizes to the current screen using the ratio of the shorter screen side, read from
 * SPCApplication.screenWidth and screenHeight, to a reference width. getCalculateHeight instead
 * always divides the screen height by the reference. The 1080 variants fix the reference at 1080.
 */
package com.privilin.preventcrashtower2.util;

import com.privilin.preventcrashtower2.application.SPCApplication;
import com.privilin.preventcrashtower2.view.TextType;

public class CalculatePixel {

    public static int getCalculate(float f, float standardWidth) {
        float scale = 0.0f;
        // Using the shorter side gives the same scale in landscape as in portrait; e.g. a
        // 1440x2560 screen with reference 1080 gives 1440/1080 ≈ 1.333, so 30 becomes 40.
        if (SPCApplication.screenWidth > SPCApplication.screenHeight) {
            scale = (float) SPCApplication.screenHeight / standardWidth;
        }
        else {
            scale = (float) SPCApplication.screenWidth / standardWidth;
        }
        // The int cast truncates toward zero rather than rounding.
        return (int) (f * scale);
    }

    public static float getCalculate(TextType textType, float standardWidth) {
        float scale = 0.0f;
        if (SPCApplication.screenWidth > SPCApplication.screenHeight) {
            scale = (float) SPCApplication.screenHeight / standardWidth;
        }
        else {
            scale = (float) SPCApplication.screenWidth / standardWidth;
        }
        // Returns an unrounded float, which callers use as a pixel text size.
        return textType.getSize() * scale;
    }

    public static int getCalculateHeight(float f, float standardHeight) {
        float scale = (float)SPCApplication.screenHeight / standardHeight;

        return (int) (f * scale);
    }

    public static float getCalculate1080(TextType textType){
        return getCalculate(textType,1080);
    }

    public static int getCalculate1080(float value){
        return getCalculate(value,1080);
    }
}
