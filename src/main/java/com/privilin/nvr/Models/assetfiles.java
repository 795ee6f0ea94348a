/*
 * One asset entry holding a file name, a remote name and a remote directory, exposed through
 * getters only.
 */
package com.privilin.nvr.Models;

public class assetfiles {

    String filename;
    String remotename;
    String remotedir;

    public String getFilename() {
        return filename;
    }

    public String getRemotename() {
        return remotename;
    }

    public String getRemotedir() {
        return remotedir;
    }


}
