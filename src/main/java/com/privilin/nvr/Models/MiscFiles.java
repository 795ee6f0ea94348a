/*
 * Gson-parsed response that groups asset file entries into a COMMON list and one list each for the
 * TOWER_AP, TOWER_ST, HYDRO_AP and HYDRO_ST groups.
 */
package com.privilin.nvr.Models;

import com.privilin.app.model.pojo.GsonResponse;

import java.util.List;

public class MiscFiles extends GsonResponse {

    public List<assetfiles> getCOMMON() {
        return COMMON;
    }

    public List<assetfiles> getTOWER_AP() {
        return TOWER_AP;
    }

    public List<assetfiles> getTOWER_ST() {
        return TOWER_ST;
    }

    public List<assetfiles> getHYDRO_AP() {
        return HYDRO_AP;
    }

    public List<assetfiles> getHYDRO_ST() {
        return HYDRO_ST;
    }

    /**
     * Field names must match the JSON keys, and a key missing from the response leaves its list
     * null.
     */
    List<assetfiles> COMMON ;
    List<assetfiles> TOWER_AP ;
    List<assetfiles> TOWER_ST ;
    List<assetfiles> HYDRO_AP ;
    List<assetfiles> HYDRO_ST ;

}
