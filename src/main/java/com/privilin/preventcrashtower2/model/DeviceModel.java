/*
 * Firestore mapping target for a device record, exposing only getters.
 */
package com.privilin.preventcrashtower2.model;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.IgnoreExtraProperties;

/**
 * With this annotation Firestore drops document fields that have no matching property, rather than
 * just logging a warning about them.
 */
@IgnoreExtraProperties
public class DeviceModel {

    /**
     * References to other Firestore documents, not embedded copies, so reading them requires a
     * separate fetch.
     */
    private DocumentReference product;
    private String serial;
    private String qrcode;
    private Timestamp purchase;

    private DocumentReference siteReference;
    private DocumentReference towerReference;


    public DocumentReference getProduct() {
        return product;
    }

    public String getSerial() {
        return serial;
    }

    public String getQrcode() {
        return qrcode;
    }

    public Timestamp getPurchase() {
        return purchase;
    }


    public DocumentReference getSiteReference() {
        return siteReference;
    }

    public DocumentReference getTowerReference() {
        return towerReference;
    }
}
