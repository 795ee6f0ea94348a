/*
 * Firestore and Gson target for a remote command, holding change and status strings.
 */
package com.privilin.preventcrashtower2.model;

import com.privilin.app.model.pojo.GsonResponse;
import com.google.firebase.firestore.IgnoreExtraProperties;

@IgnoreExtraProperties
public class RemoteCmd extends GsonResponse {

    /**
     * Read-only from outside; values come only from deserialization.
     */
    private String change;
    private String status;

    public String getChange() {
        return change;
    }

    public String getStatus() {
        return status;
    }
}
