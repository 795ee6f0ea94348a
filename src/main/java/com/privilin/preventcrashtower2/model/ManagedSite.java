/*
 * Firestore-mapped site entry pairing a site name and group code with its site type.
 */
package com.privilin.preventcrashtower2.model;

import com.google.firebase.firestore.IgnoreExtraProperties;

@IgnoreExtraProperties
public class ManagedSite {

    private String site;
    private String type;


    private String gcode;

    public String getGcode() {
        return gcode;
    }

    public String getSite() {
        return site;
    }

    /**
     * The type is kept as a raw string and converted through ManagedSiteType each time this getter
     * is called.
     */
    public ManagedSiteType getType() {
        return ManagedSiteType.valueOfDescription(type);
    }
}
