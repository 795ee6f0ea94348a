/*
 * Enum of tower types with an int code and a display label.
 */
package com.privilin.preventcrashtower2.model;

import com.privilin.app.utils.ValueOf;

public enum CDC_TowerInfo_Structure {
    T_TOWER(0, "T-Type"),
    L_TOWER(1, "L-Type");


    private int towerType;
    private String towerTypeDes;

    private CDC_TowerInfo_Structure(int towerType, String description) {
        this.towerType = towerType;
        this.towerTypeDes = description;
    }

    public int getType() {
        return this.towerType;
    }

    public String getTypeDes() {
        return this.towerTypeDes;
    }

    /**
     * Looks up the constant whose private field "towerType" equals the code, through ValueOf.
     * Renaming that field breaks the string-based lookup.
     */
    public static CDC_TowerInfo_Structure valueOfDescription(int towerType){
        return (CDC_TowerInfo_Structure) ValueOf.valueOf(
                CDC_TowerInfo_Structure.class,
                "towerType", towerType);
    }

}
