// Stand-in for com.github.mikephil.charting.utils.Utils of MPAndroidChart (a renderer, not
// rebuilt).
package com.github.mikephil.charting.utils;

import android.os.Build;

public final class Utils {
    private Utils() {
    }

    /** The API level of the running platform. */
    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
