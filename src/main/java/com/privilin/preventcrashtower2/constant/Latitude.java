/*
 * Names the asset file and JSON array key used to load latitude rows.
 */
package com.privilin.preventcrashtower2.constant;

public class Latitude extends position_asset_array {
    static final String key = "latitude";
    static final String file_name = "latitude.json";
}
