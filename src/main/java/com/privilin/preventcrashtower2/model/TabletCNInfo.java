/*
 * Links a tablet's MAC address to a Firestore DocumentReference, so callers fetch the referenced
 * document rather than holding its data inline.
 */
package com.privilin.preventcrashtower2.model;

import com.privilin.app.model.pojo.GsonResponse;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.IgnoreExtraProperties;

@IgnoreExtraProperties
public class TabletCNInfo extends GsonResponse {

    private DocumentReference cn;
    private String mac;

    public DocumentReference getCn() {
        return cn;
    }

    public String getMac() {
        return mac;
    }

}
