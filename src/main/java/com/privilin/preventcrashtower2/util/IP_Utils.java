/*
 * Lists the device's non-loopback addresses by walking every network interface and each address on
 * it. getLocalIpAddress returns them all as host-address strings. getIPAddress keeps only IPv4 or
 * only IPv6 addresses, upper-cased, with any IPv6 zone suffix removed. Both return null rather
 * than an empty list when nothing is found.
 */
package com.privilin.preventcrashtower2.util;

import android.util.Log;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class IP_Utils {

    public static List getLocalIpAddress() {
        List<String> ips = new ArrayList<>();
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface networkInterface = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = networkInterface.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        ips.add(inetAddress.getHostAddress());
                    }
                }
            }
        } catch (SocketException err) {
            // A failure while enumerating is logged, and any addresses collected before it are
            // kept.
            Log.e("SocketException", err.toString());
        }

        // An empty result becomes null, so callers must check for null rather than for an empty
        // list.
        if(ips.size() <= 0) {
            return null;
        }

        return ips;
    }

    public static List getIPAddress(boolean useIPv4) {
        List<String> rst = new ArrayList<>();
        try {
            // Collections.list copies each enumeration into a list before the loop runs.
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        // Upper-casing changes only IPv6 hex letters, e.g. fe80::a1 becomes
                        // FE80::A1.
                        String sAddr = addr.getHostAddress().toUpperCase();
                        boolean isIPv4 = addr instanceof Inet4Address;

                        if (useIPv4) {
                            if (isIPv4)
                                rst.add(sAddr);
                        } else {
                            if (!isIPv4) {
                                int delim = sAddr.indexOf('%'); // drop IPv6 zone suffix
                                // E.g. FE80::A1%WLAN0 becomes FE80::A1.
                                rst.add(delim<0 ? sAddr : sAddr.substring(0, delim));
                            }
                        }
                    }
                }
            }
        }
        catch (Exception ex) { }

        // Exceptions during the scan are swallowed above, so a failure also ends here and returns
        // null, the same as finding no matching address.
        if(rst.size() <= 0) {
            return null;
        }

        return rst;
    }
}
