/*
 * Gson response holding a map from integer keys to server_model entries.
 */
package com.privilin.preventcrashtower2.model;

import com.privilin.app.model.pojo.GsonResponse;
import com.google.gson.internal.LinkedTreeMap;

import java.util.Map;

public class AnemometerList extends GsonResponse {
    /**
     * Gson's LinkedTreeMap iterates in insertion order. The setter replaces the reference, not the
     * contents, despite the getSiteMap/setSiteMap names.
     */
    private Map<Integer, server_model> serverMap = new LinkedTreeMap<Integer, server_model>();

    public Map<Integer, server_model> getSiteMap() {
        return serverMap;
    }

    public void setSiteMap(Map<Integer, server_model> serverMap) {
        this.serverMap = serverMap;
    }
}
