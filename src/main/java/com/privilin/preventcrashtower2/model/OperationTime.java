package com.privilin.preventcrashtower2.model;

import com.privilin.app.model.pojo.GsonResponse;

/**
 * Gson fills ops and ope by field name, so these names must match the incoming keys. Nothing here
 * checks the hour range or that start precedes end.
 */
public class OperationTime extends GsonResponse {


    /*
        ops	정수	운행 시작 시간 (예: 6 - 6시)
        ope	정수	운행 종료 시간 (예: 22 - 22시)
     */

    private int ops;
    private int ope;

    public int getOpStartHour() {
        return ops;
    }

    public int getOpEndHour() {
        return ope;
    }
}
