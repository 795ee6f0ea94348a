/*
 * Router record holding an IMEI and a number, from which getSSID builds a network name by putting
 * the set header in front.
 */
package com.privilin.preventcrashtower2.model;

import com.privilin.app.model.pojo.GsonResponse;
import com.google.firebase.firestore.IgnoreExtraProperties;

@IgnoreExtraProperties
public class RouterInfo extends GsonResponse {

    private String imei;

    private String number;

    private String ssid_header;

    public String getImei() {
        return imei;
    }

    public String getNumber() {
        return number;
    }


    public void setSsidHeader(String header){
         ssid_header = header;
    }

    /**
     * Appends the IMEI from index 11 onward to the header, so a 15-character IMEI contributes its
     * last four characters; an IMEI under 11 characters or null throws.
     */
    public String getSSID() {
        return ssid_header + getImei().substring(11);
    }
}
