/*
 * Sensor error report naming a tower by number and name, with an error message.
 */
package com.privilin.preventcrashtower2.model;

import com.privilin.app.model.pojo.GsonResponse;

public class Sensor_Error_INFO extends GsonResponse {



    String errMsg;
    String towerName;
    int towerNo;

    /**
     * Fills all three fields in one call; before it runs, the getters return 0 and null.
     */
    public void setInitial(int towerNo, String towerName, String errMsg) {
        this.towerNo = towerNo;
        this.towerName = towerName;
        this.errMsg = errMsg;

    }

    public int getTowerNo() {
        return towerNo;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getTowerName() {
        return towerName;
    }

}
