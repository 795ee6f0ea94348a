/*
 * Lists the known remote endpoints, each with a short description and a URL. The RPC entries point
 * at a LuCI RPC path and the ANT camera entries at a control CGI path. valueOfDescription finds an
 * entry from its description text.
 */
package com.privilin.nvr.Models;

import com.privilin.app.utils.ValueOf;

public enum ServerType {
    M31_AP_TOWER("AP-TOWER","http://192.168.201.1/cgi-bin/luci/rpc"),
    M31_ST_TOWER("ST-TOWER","http://192.168.201.100/cgi-bin/luci/rpc"),

    M31_AP_HYDRO("AP-HYDRO","http://192.168.1.1/cgi-bin/luci/rpc"),
    M31_ST_HYDRO("ST-HYDRO","http://192.168.1.51/cgi-bin/luci/rpc"),

    ANT_CAM_TOWER("ANT-TOWER","http://192.168.201.200/cgi-bin/control"),
    ANT_CAM_HYDRO("ANT-HYDRO","http://192.168.1.200:8899/cgi-bin/control");

    private String description;
    private String server_url;

    ServerType(String description, String server){
        this.description = description;
        this.server_url = server;
    }

    public String description() {
        return description;
    }

    /**
     * Matches on the description field, so "AP-HYDRO" yields M31_AP_HYDRO.
     */
    public static ServerType valueOfDescription(String description) {
        return ValueOf.valueOf(ServerType.class,"description",description);
    }

    public String getServer_url() {
        return server_url;
    }
}
