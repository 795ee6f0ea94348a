/*
 * Wind readings as a string list plus a daily maximum speed string, with getWindInfoMsg flattening
 * the list into one delimited string.
 */
package com.privilin.preventcrashtower2.model;

import com.google.firebase.firestore.IgnoreExtraProperties;

import java.util.List;

@IgnoreExtraProperties
public class Windinfo {

    private List<String> windInfo;
    private String dailyMaxSpeed;

    public List<String> getWindInfo() {
        return windInfo;
    }

    public void setWindInfo(List<String> windInfo) {
        this.windInfo = windInfo;
    }

    /**
     * Appends "|" after each entry, so ["3", "5"] gives "3|5|" and an empty list gives ""; the
     * list must be non-null.
     */
    public String getWindInfoMsg() {
        String msg = "";

        for (String w : windInfo) {
            msg = msg + w + "|";
        }
        return msg;
    }

    public String getDailyMaxSpeed() {
        return this.dailyMaxSpeed;
    }

    public void setDailyMaxSpeed(String dailyMaxSpeed) {
        this.dailyMaxSpeed = dailyMaxSpeed;
    }

}
