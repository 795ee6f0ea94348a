/*
 * Holds string constants for a server location and two APK file names; it defines no behavior.
 */
package com.privilin.preventcrashtower2;

import android.app.Activity;

public class Value extends Activity {

	/* 서버 도메인 주소*/
	public static final String HOSTNAME = "http://dev.example/support/files";
	public static final String APKNAME = "camviewer.apk";
	public static final String LAUNCHERNAME ="launcher.apk";

}
