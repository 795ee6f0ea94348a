/*
 * Turns USB status broadcasts into short on-screen messages and calls on an optional status
 * callback. The receiver switches on the intent's action string. Permission granted, permission
 * refused, disconnection and readiness reach the callback. Missing-device, unsupported-device and
 * port-open failures only show a toast.
 */
package com.privilin.preventcrashtower2.UsbInterface.Broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.privilin.preventcrashtower2.UsbInterface.MsgHandler.OnReceivedusbStatusIf;

public class UsbBroadCastReceiver extends BroadcastReceiver {

    /**
     * Null until setUsbCallback is called; every use below checks for null first, so without a
     * callback only the toasts appear.
     */
    OnReceivedusbStatusIf mUsbCb;
    public void setUsbCallback(OnReceivedusbStatusIf mUsbCb){
        this.mUsbCb = mUsbCb;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        // Actions not listed in this switch are ignored.
        switch (intent.getAction()) {
            case "com.usbservice.USB_PERMISSION_GRANTED": // USB PERMISSION GRANTED
                if(mUsbCb!=null){
                    mUsbCb.usb_permission(true);
                }
                break;
            // Shows a prompt and reports false, so the callback can react to a refused permission.
            case "com.usbservice.USB_PERMISSION_NOT_GRANTED": // USB PERMISSION NOT GRANTED
                Toast.makeText(context, "USB 엑세스 허용을 위해 '확인' 버튼을 눌러주세요.", Toast.LENGTH_SHORT).show();
                if(mUsbCb!=null){
                    mUsbCb.usb_permission(false);
                }
                break;
            case "com.usbservice.NO_USB": // NO USB CONNECTED
                Toast.makeText(context, "No USB connected", Toast.LENGTH_SHORT).show();
                break;
            case "com.usbservice.USB_DISCONNECTED": // USB DISCONNECTED
                Toast.makeText(context, "USB disconnected", Toast.LENGTH_SHORT).show();
                if(mUsbCb!=null){
                    mUsbCb.usb_diconnected();
                }
                break;
            case "com.usbservice.USB_NOT_SUPPORTED": // USB NOT SUPPORTED
                Toast.makeText(context, "USB device not supported", Toast.LENGTH_SHORT).show();
                break;
            // Both driver and device failure actions share one toast and do not reach the
            // callback.
            case "com.connectivityservices.ACTION_CDC_DRIVER_NOT_WORKING":
            case "com.connectivityservices.ACTION_USB_DEVICE_NOT_WORKING":
                Toast.makeText(context, "Port could not be opened", Toast.LENGTH_SHORT).show();
                break;
            // UsbListenerActivity sends this action once the service connection arrives and the
            // service reports connected.
            case "com.connectivityservices.USB_READY":
                 //USB Ready
                Log.e("USB Ready","Ready");
                 if(mUsbCb!=null){
                    mUsbCb.usb_ready();
                }
                break;
        }

    }
}
