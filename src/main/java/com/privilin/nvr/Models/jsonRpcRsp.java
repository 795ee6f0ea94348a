/*
 * Gson-parsed JSON-RPC reply holding the result and error members, both read as strings.
 */
package com.privilin.nvr.Models;

import com.privilin.app.model.pojo.GsonResponse;

public class jsonRpcRsp extends GsonResponse {
    String result;
    String error;

    public String getResult() {
        return result;
    }

    public String getError() {
        return error;
    }
}
