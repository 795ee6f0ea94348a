/*
 * Maps switch status codes to constants. valueOfDescription finds a constant by its status field,
 * for example 2 gives Error and 7 gives null.
 */
package com.privilin.preventcrashtower2.model;

import com.privilin.app.utils.ValueOf;

/**
 * State of a remote switch. The code is the "status" number of the switch's MQTT message:
 * 0 off, 1 on, 2 error. NO_LINK is set by the app when the switch has been silent too long.
 */
public enum status_type {
	ON(1),
	OFF(0),
	Error(2),
	/**
	 * A received code 3 would also map to this constant.
	 */
	NO_LINK(3);

	private int status;

	private status_type(int status) {
		this.status = status;
	}

	public int getStatus() {
		return status;
	}

	/**
	 * Matches on the field named "status". An unknown code gives null.
	 */
	public static status_type valueOfDescription(int status) {
		return ValueOf.valueOf(status_type.class, "status", status);
	}
}
