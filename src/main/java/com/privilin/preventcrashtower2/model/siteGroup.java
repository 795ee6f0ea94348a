/*
 * Firestore holder for one group entry. It is read-only and unknown keys are ignored.
 */
package com.privilin.preventcrashtower2.model;

import com.google.firebase.firestore.IgnoreExtraProperties;

/**
 * One entry of a site's "group" list. The user whose email matches sees only the towers whose
 * "gcode" array holds gcode, under the group name when one is set.
 */
@IgnoreExtraProperties
public class siteGroup {
    private String user;
    private String gcode;
    /**
     * May be missing, which leaves it null.
     */
    private String groupname;

    public String getUser() {
        return user;
    }

    public String getGcode() {
        return gcode;
    }

    public String getGroupname() {
        return groupname;
    }
}
