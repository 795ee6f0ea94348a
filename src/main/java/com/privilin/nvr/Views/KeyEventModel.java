/*
 * Holds one key event: its text, an elapsed-time string and whether it was a press. setItem
 * replaces all three together.
 */
package com.privilin.nvr.Views;

public class KeyEventModel {
    private String  mKeyEvt;
    private String  mTimeLaps;
    private boolean isDown;

    public String getKeyEvt() {
        return mKeyEvt;
    }

    public String getKeyEvtTimeLaps() {
        return mTimeLaps;
    }

    public boolean isDown() {
        return isDown;
    }

    public void setItem(String keyevt, String time, boolean isdown) {
        this.mKeyEvt = keyevt;
        this.mTimeLaps = time;
        this.isDown = isdown;
    }
}
