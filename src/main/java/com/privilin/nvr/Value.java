/*
 * Holds constant names for two APK files and a host URL string; the class adds no behavior to
 * Activity.
 */
package com.privilin.nvr;

import android.app.Activity;

public class Value extends Activity {

	public static final String VIEWER_APK_NAME ="camviewer.apk";
	public static final String LAUNCH_APK_NAME ="launcher.apk";
	public static final String HOSTNAME="http://dev.vendor.example/support/files";

}
