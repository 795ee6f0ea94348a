/*
 * Firestore mapping target linking an email to its list of ManagedSite entries.
 */
package com.privilin.preventcrashtower2.model;

import com.google.firebase.firestore.IgnoreExtraProperties;

import java.util.List;

@IgnoreExtraProperties
public class ManagedSites {

    private String email;
    private List<ManagedSite> sites;

    public String getEmail() {
        return email;
    }

    public List<ManagedSite> getSites() {
        return sites;
    }
}
