/*
 * Each constant carries a design size in px, and getSize returns it, for example SMALL gives 32.
 * Callers scale the value to the screen.
 */
package com.privilin.preventcrashtower2.view;

/**
 * Text sizes in pixels at the 1080 design width; CalculatePixel.getCalculate1080 scales them to
 * the screen. Ordered from the smallest to the largest.
 */
public enum TextType {
    LOWEST_SMALL(18),
    LOWER_SMALL(22),
    VERY_VERY_SMALL(24),
    VERY_SMALL(26),
    SMALL(32),
    MEDIUM(40);

    private int size;

    TextType(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }
}
