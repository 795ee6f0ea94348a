/*
 * Holds a key summary: down and up event counts plus an elapsed-time string. setItem sets all
 * three together, and the getters read them back.
 */
package com.privilin.nvr.Views;

public class KeyHistoryModel {
    private int mKeyDwCnt;
    private int mKeyUpCnt;
    private String  mTimeLaps;

    public int getKeyDwCnt() {
        return mKeyDwCnt;
    }

    public int getKeyUpCnt() {
        return mKeyUpCnt;
    }

    public String getKeyEvtTimeLaps() {
        return mTimeLaps;
    }

    public void setItem(int keydwcnt, int keyupcnt, String time) {
        this.mKeyDwCnt = keydwcnt;
        this.mTimeLaps = time;
        this.mKeyUpCnt = keyupcnt;
    }
}
