/*
 * Finds and caches a device identifier and a Wi-Fi MAC address. getDeviceNumber reads Android
 * system properties by reflection and picks one by brand and model. For one brand whose carrier
 * property reads wifi-only or unknown, it falls back to getMacAddress. getMacAddress asks
 * WifiManager and, when it gets the fixed placeholder, reads the wlan0 interface through
 * getIFMACAddress. The constructor registers the instance for getInstance, so one must be created
 * before any static lookup.
 */
package com.privilin.app.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.privilin.app.application.BaseApplication;

import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class DeviceID {
  
	private String g_mDeviceID;
	private String g_mMacAddress;

	final static String TAG = "DeviceID";

	/**
	 * Set by each constructor call, so getInstance returns the most recently created instance.
	 */
	private static DeviceID sDevice;  
	
	private String getIFMACAddress(String interfaceName){
		try {  
			List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());  
			for (NetworkInterface intf : interfaces) {  
				// A null name matches the first interface; only the first match is examined, and a
				// missing hardware address gives an empty string.
				if (interfaceName != null) {  
					if (!intf.getName().equalsIgnoreCase(interfaceName))  
						continue;  
				}  

				byte[] mac = intf.getHardwareAddress();  
				if (mac==null) return ("");  
				StringBuilder buf = new StringBuilder();  
				for (int idx=0; idx<mac.length; idx++)  
					buf.append(String.format("%02X:", mac[idx]));  
				// Drops the trailing colon, leaving a form like "AA:BB:CC".
				if (buf.length()>0) buf.deleteCharAt(buf.length()-1);  
				return buf.toString();  
			}  
		} catch (Exception ex) { } // exceptions are ignored
		return "";  
	}  
	
	public DeviceID(){
		sDevice = this;
	}
  
	public static DeviceID getInstance() {  
		if (null == sDevice) {  
			throw new IllegalStateException("No DeviceID here!");  
		}  
		return sDevice;  
	}   

	public void set_DeviceID(String aDevSerialNumber){
		g_mDeviceID = aDevSerialNumber;
	}

	public String getDeviceNumber(){
		try {
			// The lookup runs only while no ID is cached, so set_DeviceID or an earlier successful
			// lookup skips it.
			if(TextUtils.isEmpty(g_mDeviceID)){
				// unknown brands keep the current value
				String deviceNumber = g_mDeviceID;

				Class<?> c = Class.forName("android.os.SystemProperties");
				Method get = c.getMethod("get", String.class);
				String serial = (String)get.invoke(c, "ril.serialnumber");
				String carrier = (String)get.invoke(c, "ro.carrier");
				String rilbarcode = (String)get.invoke(c, "ril.barcode");

				if (Build.BRAND.equalsIgnoreCase("IMUZ")) {
					if(Build.MODEL.equals("RA10")){
						deviceNumber = (String)get.invoke(c, "sys.serialno");
					}else{
						deviceNumber = (String) get.invoke(c, "ro.serialno");
					}
				}
				else if (Build.BRAND.equalsIgnoreCase("privilin")) {
					if (!TextUtils.isEmpty((String) get.invoke(c, "persist.serialno"))) {
						deviceNumber = (String) get.invoke(c, "persist.serialno");
						deviceNumber = deviceNumber.trim();
					} else
						deviceNumber = ((String) get.invoke(c, "ro.serialno")).trim();
				}
				else if ((Build.BRAND.equalsIgnoreCase("privilin_new")) || (Build.BRAND.equalsIgnoreCase("rockchip")))
				{
					deviceNumber = ((String) get.invoke(c, "persist.serialno")).trim();
				}
				else if (android.os.Build.BRAND.equals("samsung"))
				{
					// On these two models an 11-character serial loses its last character before
					// being upper-cased.
					if((android.os.Build.MODEL.equals("SM-T330") || (android.os.Build.MODEL.equals("SM-T530"))) && serial.length() == 11){
						deviceNumber = serial.substring(0, serial.length()-1).toUpperCase();
					}else{
						deviceNumber = serial.toUpperCase();
					}

					if(TextUtils.isEmpty(deviceNumber)){
						deviceNumber = ((String) get.invoke(c, "ro.serialno")).toUpperCase();
					}
				}
				else if((carrier.equalsIgnoreCase("wifi-only") || carrier.equalsIgnoreCase("unknown")) && android.os.Build.BRAND.equals("lge")) {
					deviceNumber = getMacAddress();
				}

				this.g_mDeviceID = deviceNumber;
			}
		} catch(Exception  ignored) {
			Logger.e(TAG, "getDeviceNumber");
		} finally {
			return this.g_mDeviceID;
		}
	}

	public String getMacAddress() {
		try {
			if(TextUtils.isEmpty(g_mMacAddress)) {
				WifiManager wifiMan = (WifiManager) BaseApplication.getAppInstance().getApplicationContext()
																	.getSystemService(Context.WIFI_SERVICE);

				WifiInfo wifiInf = wifiMan.getConnectionInfo();
				StringBuilder sb = new StringBuilder();
				// Newer Android versions report 02:00:00:00:00:00 instead of the real address, so
				// that value triggers the interface lookup.
				sb.append(wifiInf.getMacAddress().equals("02:00:00:00:00:00") ? getIFMACAddress("wlan0") : wifiInf.getMacAddress());

				if (sb.length() > 0) {
					// Colons are stripped and letters upper-cased, so aa:bb:cc becomes AABBCC; an
					// empty result leaves the cache unset, and the next call tries again.
					g_mMacAddress = sb.toString().toUpperCase().replace(":", "");
				}
			}
		} catch(Exception ignored) {
			Logger.e(TAG, "getDeviceNumber");
		} finally {
			return g_mMacAddress;
		}
	}
}
