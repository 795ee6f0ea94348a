/*
 * Data holder read from a Firestore document and kept as Gson JSON. The three flags decide which
 * sites and towers the screens offer. A flag missing from the document stays false.
 */
package com.privilin.preventcrashtower2.model;

import com.privilin.app.model.pojo.GsonResponse;
import com.google.firebase.firestore.IgnoreExtraProperties;

/**
 * A "user" document, found by its uid field after Firebase sign-in. SPCApplication keeps it as
 * JSON in the preferences, so a signed-in user survives a restart.
 */
@IgnoreExtraProperties
public class UserModel extends GsonResponse {
    /**
     * The key that locates the user document. setUid sets it.
     */
    private String uid;
    private String email;
    /**
     * Super users pick a tower after the site. Admins see every site.
     */
    private boolean issuper;
    private boolean isadmin;
    /**
     * A managed device shows the sites listed in its "managedsite" document.
     */
    private boolean manamgeddevice;

    /**
     * Firestore toObject and Gson both need this no-argument constructor.
     */
    public UserModel() {

    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getEmail() {
        return email;
    }

    public boolean isIssuper() {
        return issuper;
    }

    public boolean isIsadmin() {
        return isadmin;
    }

    public boolean isManamgeddevice() {
        return manamgeddevice;
    }
}
