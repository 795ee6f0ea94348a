/*
 * Plain holder pairing a progress percentage with a color value.
 */
package com.privilin.nvr.Models;

public class ProgressItem {
    public float progressItemPercentage;
    public int color;
}
