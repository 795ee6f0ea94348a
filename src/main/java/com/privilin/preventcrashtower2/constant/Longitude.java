/*
 * Names the asset file and JSON array key used to load longitude rows.
 */
package com.privilin.preventcrashtower2.constant;

public class Longitude extends position_asset_array {
    static final String key = "longitude";
    static final String file_name = "longitude.json";
}
