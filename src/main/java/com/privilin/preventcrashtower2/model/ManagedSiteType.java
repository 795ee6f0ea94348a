/*
 * Kinds of managed site, each tied to a one-letter code, with a lookup from that code to the
 * constant.
 */
package com.privilin.preventcrashtower2.model;

import com.privilin.app.utils.ValueOf;

public enum ManagedSiteType {

    PREVENT_CRASH("p"),
    ANEMOMETER("a"),
    REMOTE_SWITCH("s");

    private String SiteType;

    ManagedSiteType(String siteType) {
        this.SiteType = siteType;
    }

    public String getType() {
        return this.SiteType;
    }

    /**
     * Passes the field name "SiteType" to ValueOf, matching the capitalized field declared above.
     */
    public static ManagedSiteType valueOfDescription(String description) {

        return ValueOf.valueOf(ManagedSiteType.class, "SiteType", description);
    }
}
