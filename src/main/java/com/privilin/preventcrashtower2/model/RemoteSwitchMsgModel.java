/*
 * Message carrying a switch status and a latest-time value, both fixed by the constructor and
 * never changed afterwards, since there are no setters.
 */
package com.privilin.preventcrashtower2.model;

import com.privilin.app.model.pojo.GsonResponse;
import com.google.firebase.firestore.IgnoreExtraProperties;

@IgnoreExtraProperties
public class RemoteSwitchMsgModel extends GsonResponse {

	private int status;

	/**
	 * Held as a long, so it can carry values beyond int range.
	 */
	private long latestTime;

	public RemoteSwitchMsgModel(int status, long latestTime) {
		super();
		this.status = status;
		this.latestTime = latestTime;
	}

	public int getStatus() {
		return status;
	}

	public long getLatestTime() {
		return latestTime;
	}

}
