/*
 * Firestore/Gson model linking router serial, tablet serial, site, tower and cpcode.
 */
package com.privilin.preventcrashtower2.model;

import com.privilin.app.model.pojo.GsonResponse;
import com.google.firebase.firestore.IgnoreExtraProperties;

@IgnoreExtraProperties
public class ControlNumberInfo extends GsonResponse {
    private String routerSn;
    private String tabletSn;
    private String site;
    private String tower;
    private String cpcode;

    /**
     * No-argument constructor needed for mapping from stored data; only cpcode has a setter.
     */
    public ControlNumberInfo() {

    }

    public String getRouterSn() {
        return routerSn;
    }

    public String getTabletSn() {
        return tabletSn;
    }

    public String getSite() {
        return site;
    }

    public String getTower() {
        return tower;
    }

    public String getCpcode() {
        return cpcode;
    }

    public void setCpcode(String cpcode) {
        this.cpcode = cpcode;
    }
}
