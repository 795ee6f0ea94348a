/*
 * Holds two process-wide debug flags, both off at start, that setDebug switches together.
 */
package com.privilin.app.utils;

public class DebugLevel {

	public static final int REL_MODE = 0;
	public static final int DBG_MODE = 2;

	private static boolean APP_DEBUG = false;
	private static boolean REST_DEBUG = false;

	public static boolean IsAppDebug() {
		return APP_DEBUG;
	}

	public static boolean IsRestDebug() {
		return REST_DEBUG;
	}

	public static void setDebug(int aLevel) {
		boolean bDebugMode = false;

		// Only DBG_MODE turns the flags on; REL_MODE and any other level turn both off.
		if (aLevel == DBG_MODE) {
			bDebugMode = true;
		}

		APP_DEBUG = bDebugMode;
		REST_DEBUG = bDebugMode;
	}
}
