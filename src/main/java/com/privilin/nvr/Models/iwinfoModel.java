/*
 * Gson-parsed wireless interface status: SSID, channel, transmit power, mode, link quality with
 * its maximum, signal, noise and bitrate.
 */
package com.privilin.nvr.Models;

import com.privilin.app.model.pojo.GsonResponse;

public class iwinfoModel extends GsonResponse {
        String  ssid;
        int  channel;
        int  txpower;
        String   mode;
        /**
         * quality is read against quality_max; for example, 35 of 70 is half of the best reading.
         */
        int quality;
        int quality_max ;
        int signal;
        int  noise;
        int  bitrate;


    public String getSsid() {
        return ssid;
    }

    public int getChannel() {
        return channel;
    }

    public int getTxpower() {
        return txpower;
    }

    public int getQuality() {
        return quality;
    }

    public int getQuality_max() {
        return quality_max;
    }

    public int getSignal() {
        return signal;
    }

    public int getNoise() {
        return noise;
    }

    public int getBitrate() {
        return bitrate;
    }

    public String getMode() {
        return mode;
    }
}
