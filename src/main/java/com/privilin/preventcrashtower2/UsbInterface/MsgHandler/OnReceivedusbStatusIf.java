/*
 * Callbacks for three USB events: the permission result, the device becoming ready, and
 * disconnection.
 */
package com.privilin.preventcrashtower2.UsbInterface.MsgHandler;

public interface OnReceivedusbStatusIf {
    public void usb_permission(boolean isSuccess);
    public void usb_ready();
    public void usb_diconnected();
}
