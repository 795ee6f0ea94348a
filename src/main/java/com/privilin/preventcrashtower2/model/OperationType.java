/*
 * Master or slave role, each tied to an integer code, with a lookup from that code to the
 * constant.
 */
package com.privilin.preventcrashtower2.model;

import com.privilin.app.utils.ValueOf;

public enum OperationType {

    /**
     * Slave is code 0 and master is code 1.
     */
    OP_SLAVE(0),
    OP_MASTER(1);

    private int OpType;

    OperationType(int opType) {
        this.OpType = opType;
    }

    public int getType() {
        return this.OpType;
    }

    public static OperationType valueOfDescription(int description) {

        return ValueOf.valueOf(OperationType.class, "OpType", description);
    }
}
