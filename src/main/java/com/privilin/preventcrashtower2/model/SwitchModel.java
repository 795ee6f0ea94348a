/*
 * Firestore data holder for one switch. toObject fills imei, description and status, while setId
 * takes the id from the caller. Unknown document keys are ignored.
 */
package com.privilin.preventcrashtower2.model;

import com.google.firebase.firestore.IgnoreExtraProperties;

/**
 * A remote light switch: document site/{site}/device/{id} of the remote-switch project. Its state
 * arrives on MQTT topic "light/{imei}".
 */
@IgnoreExtraProperties
public class SwitchModel {
    private String id;
    private String imei;
    private String description;
    /**
     * Firestore maps an enum by its constant name. The app also sets it directly through
     * setStatus.
     */
    private status_type status;

    public void setId(String id) {
        this.id = id;
    }

    public String getImei() {
        return imei;
    }

    public String getDescription() {
        return description;
    }

    public status_type getStatus() {
        return status;
    }

    public void setStatus(status_type status) {
        this.status = status;
    }
}
