/*
 * Reads the installed package's PackageInfo to compare version codes or return the version name. A
 * missing package counts as no update and gives an empty name.
 */
package com.privilin.app.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class CommonUtil {

    /**
     * True when the server's version code is newer than the installed one, that is, when an update
     * is to be offered.
     */
    public static boolean isLatestVesrion(Context context, long serverCode) {
        PackageInfo info = getPackageInfo(context);
        // Example: server 12 against installed 10 gives true; equal codes or a missing PackageInfo
        // give false.
        return info != null && serverCode > info.versionCode;
    }

    public static String getAppVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 asks for the basic package fields only; a NameNotFoundException becomes
            // null, which both callers check.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
