/*
 * Firestore/Gson model holding an app version string and numeric code; it has getters only.
 */
package com.privilin.preventcrashtower2.model;

import com.privilin.app.model.pojo.GsonResponse;
import com.google.firebase.firestore.IgnoreExtraProperties;

/**
 * Unknown fields in the stored document are skipped instead of causing a mapping error.
 */
@IgnoreExtraProperties
public class AppVersion extends GsonResponse {
    private String version;
    private long code;

    public String getVersion() {
        return version;
    }

    public long getCode() {
        return code;
    }
}
