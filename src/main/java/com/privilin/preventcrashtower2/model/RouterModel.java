/*
 * Groups a password and an SSID header with a list of RouterInfo entries, each exposed read-only
 * through getters.
 */
package com.privilin.preventcrashtower2.model;

import com.privilin.app.model.pojo.GsonResponse;
import com.google.firebase.firestore.IgnoreExtraProperties;

import java.util.List;

@IgnoreExtraProperties
public class RouterModel extends GsonResponse {

    private String pwd;

    private String ssid_header;
    private List<RouterInfo> RouterInfo;

    /**
     * Returns the list as a raw List, so callers must cast its elements to RouterInfo themselves.
     */
    public List getRouterInfo() {
        return RouterInfo;
    }

    public String getPwd() {
        return pwd;
    }

    public String getSsid_header() {
        return ssid_header;
    }



}
