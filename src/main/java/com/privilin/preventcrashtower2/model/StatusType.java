/*
 * Two link states, each tied to a one-letter code, with valueOfType resolving a state from that
 * code through ValueOf.
 */
package com.privilin.preventcrashtower2.model;

import com.privilin.app.utils.ValueOf;

public enum StatusType {
	LINK("r"), UNLINK("n");
	
	private String statusType;
	
	private StatusType(String statusType) {
		this.statusType = statusType;
	}


	public String getType() {
		return statusType;
	}
	
	
	public static StatusType valueOfType(String statusType) {
		return ValueOf.valueOf(StatusType.class, "statusType", statusType);
	}

}
