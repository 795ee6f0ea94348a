/*
 * Two link states with codes "r" and "n", as kept in ReportStatus.status; valueOfType maps a code
 * back through ValueOf.valueOf by the statusType field.
 */
package com.privilin.camera;

import com.privilin.app.utils.ValueOf;

public enum StatusType {
    LINK("r"),
    UNLINK("n");

    private String statusType;
    private StatusType(String _type){
        statusType=_type;
    }
    public String getType(){return statusType;}

    public static StatusType valueOfType(String _type){
        return ValueOf.valueOf(StatusType.class,"statusType",_type);
    }
}
