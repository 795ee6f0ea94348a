/*
 * Plain Gson data holder for one sensor frame, with only getters and setters. The field names are
 * the JSON keys.
 */
package com.privilin.preventcrashtower2.model;

import com.privilin.app.model.pojo.GsonResponse;

import java.util.List;

/**
 * A sensor frame from the USB service: the address code of the sensor, the command code and the
 * body without the checksum. It is sent to the screens as its toString() JSON.
 */
public class SensorResponse extends GsonResponse {
    /**
     * The key is serialized as addrss_code, spelled as the field is. Renaming the field changes
     * the JSON the screens read.
     */
    private int addrss_code;
    private int command;
    /**
     * Null until setResponse is called.
     */
    private List<Integer> response;

    public int getAddrss_code() {
        return addrss_code;
    }

    public void setAddrss_code(int addrss_code) {
        this.addrss_code = addrss_code;
    }

    public int getCommand() {
        return command;
    }

    public void setCommand(int command) {
        this.command = command;
    }

    public List<Integer> getResponse() {
        return response;
    }

    public void setResponse(List<Integer> response) {
        this.response = response;
    }
}
