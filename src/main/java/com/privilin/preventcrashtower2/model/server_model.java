/*
 * Shared holder for two kinds of document. toObject leaves id null unless the document has an id
 * field, which is why setId exists. Unknown keys are ignored.
 */
package com.privilin.preventcrashtower2.model;

import com.privilin.app.model.pojo.GsonResponse;
import com.google.firebase.firestore.IgnoreExtraProperties;

/**
 * An anemometer "server" document or a remote-switch "site" document, each from its own Firebase
 * project. It travels between screens and in SiteSystem as its toString() JSON, so the document
 * id is a field too: set it after toObject.
 */
@IgnoreExtraProperties
public class server_model extends GsonResponse {
    /**
     * Kept as a field so it survives the toString() and parse round trip between screens.
     */
    private String id;
    private String description;
    /**
     * The anemometer serial: wind readings arrive on MQTT topic "wind/{serial}".
     */
    private String serial;
    /**
     * The MQTT broker as "host:port".
     */
    private String mqttip;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public String getSerial() {
        return serial;
    }

    public String getMqttip() {
        return mqttip;
    }
}
