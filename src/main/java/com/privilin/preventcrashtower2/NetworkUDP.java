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
            try {
                DatagramSocket ds=new DatagramSocket();
                InetAddress serverAddr = InetAddress.getByName(System.getProperty("udp.host", serverIP));
                byte buf[] = msg.getBytes();
                DatagramPacket dp =new DatagramPacket(buf,buf.length,serverAddr,port);
                Log.d("UDP", "sendpacket.... "+new String(buf));
                ds.send(dp);
                Log.d("UDP","send....");
                Log.d("UDP", "Done.");
                ds.receive(dp);
                Log.d("UDP","Receive"+new String(dp.getData()));
                return_msg = new String(dp.getData());

            } catch (Exception e) {
                Log.d("UDP", "C: Error", e);
            }
        return return_msg;
    }

}
