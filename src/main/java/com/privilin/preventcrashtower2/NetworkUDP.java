/*
 * Sends one text message over UDP to a fixed port and waits for a single reply datagram. run
 * blocks until the reply or the timeout, so it has to run off the main thread, and
 * try-with-resources closes the socket either way.
 */
package com.privilin.preventcrashtower2;

import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class NetworkUDP {
    private static final String serverIP = "203.0.113.10";
    private static final int port=5899;
        private String msg;
        private String return_msg;

    public NetworkUDP(String msg) {
        this.msg = msg;
    }

    public String run() {
            try (DatagramSocket ds=new DatagramSocket()) {
                // A reply that does not come within 5 s ends the wait with an exception, logged below.
                ds.setSoTimeout(5000);
                // The udp.host system property, when set, replaces the built-in server address.
                InetAddress serverAddr = InetAddress.getByName(System.getProperty("udp.host", serverIP));
                // getBytes uses the platform default charset, as does the String built from the
                // reply.
                byte buf[] = msg.getBytes();
                DatagramPacket dp =new DatagramPacket(buf,buf.length,serverAddr,port);
                Log.d("UDP", "sendpacket.... "+new String(buf));
                ds.send(dp);
                Log.d("UDP","send....");
                Log.d("UDP", "Done.");
                // The reply gets a buffer of its own, as large as a datagram can be; its length is kept.
                dp = new DatagramPacket(new byte[65535], 65535);
                ds.receive(dp);
                Log.d("UDP","Receive"+new String(dp.getData(), 0, dp.getLength()));
                return_msg = new String(dp.getData(), 0, dp.getLength());

            } catch (Exception e) {
                Log.d("UDP", "C: Error", e);
            }
        // On any error the field keeps its earlier value, so a first failed call returns null and
        // a later one returns the last reply received.
        return return_msg;
    }

}
