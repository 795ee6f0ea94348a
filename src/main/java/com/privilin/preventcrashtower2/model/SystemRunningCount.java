/*
 * Three counters that start at zero and only grow, by one per add call; nothing here resets them,
 * and int arithmetic wraps past Integer.MAX_VALUE.
 */
package com.privilin.preventcrashtower2.model;

import com.privilin.app.model.pojo.GsonResponse;
import com.google.firebase.firestore.IgnoreExtraProperties;

@IgnoreExtraProperties
public class SystemRunningCount extends GsonResponse {

	private int tryCnt = 0;
	private int usbEnumCnt = 0;
	private int usbComCnt = 0;

	public int getTryCnt() {
		return tryCnt;
	}

	public int getUsbEnumCnt() {
		return usbEnumCnt;
	}

	public int getUsbComCnt() {
		return usbComCnt;
	}

	public void addUsbEnumCnt() {
		this.usbEnumCnt++;
	}

	public void addTryCnt() {
		this.tryCnt++;
	}

	public void addUsbComCnt() {
		this.usbComCnt++;
	}

}
