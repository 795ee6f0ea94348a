/*
 * Mobile carrier types, each tied to a short string code, with a lookup from code to constant.
 */
package com.privilin.preventcrashtower2.model;

import com.privilin.app.utils.ValueOf;

public enum M2MCpType {

    KT("RM"),
    UPLUS("RU"),
    NONE("")
    ;

    private String cpType;

    M2MCpType(String cpType) {
        this.cpType = cpType;
    }

    public String getType() {
        return this.cpType;
    }

    /**
     * Looks up by the cpType field via ValueOf.
     */
    public static M2MCpType valueOfDescription(String description) {

        return ValueOf.valueOf(M2MCpType.class, "cpType", description);
    }
}
