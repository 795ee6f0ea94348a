/*
 * Enumerates remote commands, each pairing a numeric code from 0 to 11 with the short text keyword
 * that stands for it; valueOfDescription resolves a constant from that keyword.
 */
package com.privilin.preventcrashtower2.model;

import com.privilin.app.utils.ValueOf;

public enum RemoteCommandType {
	GET_STATUS(0, "status"),
	SET_CALIBRATION_MODE(1, "cal"),
	SET_SENSOR_OFFSET(2, "comp"),
	EXIT(3, "exit"),
	CAL_START(4, "start"),
	CAL_STOP(5, "stop"),
	NOTICE(6, "notice"),
	RESET(7, "reset"),
	APK_UPDATE(8, "appupdate"),
	GET_APP_VERSION(9, "appversion"),
	GET_UPTIME(10, "uptime"),
	GET_ETH_LOG(11, "ethlog");
	
	
	private int ctype;
	
	private String command;
	
	
	private RemoteCommandType(int type, String cmd) {
		this.ctype = type;
		this.command = cmd;
	}


	public int getCtype() {
		return ctype;
	}


	public String getCommand() {
		return command;
	}
	
	
	/**
	 * Hands ValueOf the field name "command" together with the text to match, so lookup goes by
	 * keyword such as "status", not by constant name.
	 */
	public static RemoteCommandType valueOfDescription(String description){
		return ValueOf.valueOf(RemoteCommandType.class, "command", description);
	}
	
}
