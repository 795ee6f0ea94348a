/*
 * Callback that receives one incoming message as a String.
 */
package com.privilin.preventcrashtower2.UsbInterface.MsgHandler;

public interface OnRecievedUsbMsgListener {
    public void onUpdateMsg(String strReceivedMsg);
}
