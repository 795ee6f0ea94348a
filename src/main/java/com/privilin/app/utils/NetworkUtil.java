/*
 * Answers connectivity questions at three depths: the type of the active network, whether it is
 * connected (for Wi-Fi, with an address), and whether an outside host can actually be reached. The
 * reachability checks are asynchronous and report through CallbackNetStatus, usually on a
 * background thread. The TYPE_* constants are this class's own codes, not ConnectivityManager's.
 */
package com.privilin.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkUtil {
    public static int TYPE_WIFI = 1;
    public static int TYPE_MOBILE = 2;
    public static int TYPE_ETHERNET = 3;
    public static int TYPE_NOT_CONNECTED = 0;

    /**
     * The Wi-Fi IPv4 address comes back as an int, and 0 means none is assigned, so a Wi-Fi link
     * without an address counts as not connected.
     */
    public static boolean checkWifiAddr(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int ipAddress = wifiInfo.getIpAddress();
        return ipAddress != 0;
    }
    /**
     * Returns true only for a connected active network that is mobile, ethernet, or Wi-Fi with a
     * nonzero address; any other type, or no active network, yields false.
     */
    public static boolean getConnectivityStatus(Context context) {
        boolean rtn = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if (activeNetwork.isConnected()) {
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) rtn = checkWifiAddr(context);
                if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) rtn = true;
                if (activeNetwork.getType() == ConnectivityManager.TYPE_ETHERNET) rtn = true;
            }
        }
        return rtn;
    }
    /**
     * Returns null if the code matches none of the four constants.
     */
    public static String getConnectivityStatusString(Context context) {
        int conn = getConnectivityStatusType(context);
        String status = null;
        if (conn == TYPE_WIFI) status = "Wifi enabled";
        else if (conn == TYPE_MOBILE) status = "Mobile data enabled";
        else if( conn == TYPE_ETHERNET) status = "Ehternet data enabled";
        else if (conn == TYPE_NOT_CONNECTED) status = "Not connected to Internet";
        return status;
    }
    /**
     * Reports the active network's type without checking isConnected; no active network or an
     * unlisted type gives TYPE_NOT_CONNECTED.
     */
    public static int getConnectivityStatusType(Context context) {
        int status = TYPE_NOT_CONNECTED;
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = conn.getActiveNetworkInfo();
        if (null != networkInfo) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) status = TYPE_WIFI;
            else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) status = TYPE_MOBILE;
            else if (networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET) status = TYPE_ETHERNET;
        }
        return status;
    }


    public interface CallbackNetStatus {
        void onSuccess();
        void onFailed();
    }

    /**
     * Opens a plain TCP connection on a new thread with a 10000 ms timeout, and any exception,
     * including a timeout, calls onFailed. Host and port come from the net.check.host and
     * net.check.port system properties when set.
     */
    public static void isInternetAvailable(CallbackNetStatus callback) {
        new Thread(() -> {
            try {
                Socket sock = new Socket();
                SocketAddress socketAddress = new InetSocketAddress(System.getProperty("net.check.host", "8.8.8.8"), Integer.getInteger("net.check.port", 53));
                sock.connect(socketAddress, 10000);
                sock.close();
                callback.onSuccess();
            } catch (Exception e) {
                callback.onFailed();
                e.printStackTrace();
            }
        }).start();
    }


    /**
     * OkHttpClient 로 GET 요청을 보내 연결 가능 여부를 확인한다.
     * 응답이 성공일 때만 onSuccess 를 호출하고, 나머지 경우에는 onFailed 를 호출한다.
     */
    public static void isURLReachable(Context context , CallbackNetStatus callback) {
        String INTERNET_PING_URL = "https://google.com";

        boolean[] rtn = {false};
        Request request = new Request.Builder().url(INTERNET_PING_URL).build();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Without an active, connected network no request is sent and onFailed runs at once on the
        // caller's thread.
        if (null != activeNetwork && activeNetwork.isConnected()) {
            try {
                // A fresh client per call, with 5-second connect and read timeouts, so a silent
                // server fails after about 5 seconds per phase.
                OkHttpClient client = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS).readTimeout(5, TimeUnit.SECONDS).build();
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        callback.onFailed();
                    }
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Closing first releases the connection; the status code is still readable
                        // afterwards, and any non-2xx code such as 404 counts as failure.
                        response.close();
                        if ( ! response.isSuccessful() ) callback.onFailed();
                        else {
                            rtn[0] = true;
                            callback.onSuccess();
                        }
                    }
                });
                // The callbacks now own the result; returning here keeps the trailing onFailed
                // from firing a second report.
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        callback.onFailed();
    }


}
