/*
 * Read-only record pairing a name with an sn value; it has no setters.
 */
package com.privilin.nvr.Models;

public class anemometer_snlist_model {
    private String name;
    private String sn;

    public String getName() {
        return name;
    }

    public String getSn() {
        return sn;
    }
}
