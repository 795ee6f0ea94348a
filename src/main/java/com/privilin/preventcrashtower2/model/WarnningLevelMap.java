/*
 * Four integer thresholds, one for each warning level from 1 to 4. The no-arg constructor leaves
 * all four at 0 for mapping; SiteModel supplies 20, 15, 10 and 5 when a site has none.
 */
package com.privilin.preventcrashtower2.model;

import com.google.firebase.firestore.IgnoreExtraProperties;

@IgnoreExtraProperties
public class WarnningLevelMap {

    private int wLv_1;
    private int wLv_2;
    private int wLv_3;
    private int wLv_4;

    public WarnningLevelMap() {

    }

    /**
     * Arguments go in order to levels 1 through 4.
     */
    public WarnningLevelMap(int lv_1, int lv_2, int lv_3, int lv_4) {
        this.wLv_1 = lv_1;
        this.wLv_2 = lv_2;
        this.wLv_3 = lv_3;
        this.wLv_4 = lv_4;
    }


    public int getwLv_1() {
        return wLv_1;
    }

    public int getwLv_2() {
        return wLv_2;
    }

    public int getwLv_3() {
        return wLv_3;
    }

    public int getwLv_4() {
        return wLv_4;
    }

}
