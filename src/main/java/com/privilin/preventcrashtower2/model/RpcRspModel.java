/*
 * Response to a remote call, tying a sequence number to a result message of any type.
 */
package com.privilin.preventcrashtower2.model;

import com.privilin.app.model.pojo.GsonResponse;

public class RpcRspModel extends GsonResponse {
	long sequence;
	Object resMsg;

	
	public RpcRspModel(long sequence, Object resMsg) {
		this.sequence = sequence;
		this.resMsg = resMsg;
	}


	public long getSequence() {
		return sequence;
	}

	
	public Object getResMsg() {
		return resMsg;
	}

	/**
	 * Accepts only a String, although the field and the constructor take any Object.
	 */
	public void setResMsg(String resMsg) {
		this.resMsg = resMsg;
	}


	
	
}
