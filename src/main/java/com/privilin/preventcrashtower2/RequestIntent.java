/*
 * Holds four public static integer request codes, named for app settings, site, tower and
 * anemometer selection.
 */
package com.privilin.preventcrashtower2;

public class RequestIntent {
    public static int REQUEST_APP_SETTINGS = 777;
    public static int REQUEST_SITE_SELECT = 788;
    public static int REQUEST_TOWER_SELECT = 789;
    public static int REQUEST_ANEMOMETER_SELECT = 798;
}
