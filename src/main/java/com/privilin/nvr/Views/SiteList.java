/*
 * Holds camData entries keyed by integer and prints itself as JSON through a shared Gson instance.
 */
package com.privilin.nvr.Views;

import com.privilin.camera.camData;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;

import java.util.Map;

public class SiteList {
    public static final Gson gson = new GsonBuilder().create();
    private Map<Integer, camData> siteMap;

    public Map<Integer, camData> getSiteMap() { return this.siteMap; }
    public void setSiteMap(Map<Integer, camData> newmap) { this.siteMap = newmap; }

    public SiteList() {
        // Gson's LinkedTreeMap iterates in insertion order and needs comparable keys, which
        // Integer keys satisfy.
        this.siteMap = new LinkedTreeMap<>();
    }

    @Override
    public String toString() {
        // Gson skips static fields by default, so only siteMap is written out.
        return gson.toJson(this);
    }
}
