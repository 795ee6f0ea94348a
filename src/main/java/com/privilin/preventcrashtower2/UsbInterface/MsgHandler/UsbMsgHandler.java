/*
 * Delivers messages that the USB service posts to its Handler to the activity. String payloads go
 * to onUpdateMsg, and CTS or DSR line-change codes are shown as long toasts. The activity is held
 * through a WeakReference, so a queued message does not keep a closed activity reachable.
 */
package com.privilin.preventcrashtower2.UsbInterface.MsgHandler;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.privilin.app.model.pojo.GsonResponse;
import com.privilin.preventcrashtower2.UsbInterface.service.UsbService;
import com.privilin.preventcrashtower2.UsbListenerActivity;

import java.lang.ref.WeakReference;

public class UsbMsgHandler <T extends GsonResponse> extends Handler {

    private final WeakReference<UsbListenerActivity> mUsbListenerActivity;
    private Class<T>  readObject  = null;

    public UsbMsgHandler(UsbListenerActivity activity){
        mUsbListenerActivity = new WeakReference<UsbListenerActivity>(activity);
    }

    public void  setObject(Class<T> object){
        readObject = object;
    }
    public Class<T>  getObject(){
        return readObject;
    }
    @Override
    public void handleMessage(Message msg) {
        UsbListenerActivity activity = mUsbListenerActivity.get();
        // Once the activity is gone there is no one to deliver to, and the message is dropped.
        if (activity == null) {
            return;
        }
        // Any other what value is ignored. A payload that is not a String makes the cast below
        // throw ClassCastException.
        switch (msg.what) {
            case UsbService.MESSAGE_FROM_SERIAL_PORT:
            case UsbService.SYNC_READ:
                // UPDATE_DATA below is handled the same way, and UsbServiceForSensor posts its
                // decoded frames under that code.
                activity.onUpdateMsg((String) msg.obj);
                break;
            case UsbService.CTS_CHANGE:
                Toast.makeText(activity, "CTS_CHANGE",Toast.LENGTH_LONG).show();
                break;
            case UsbService.DSR_CHANGE:
                Toast.makeText(activity, "DSR_CHANGE",Toast.LENGTH_LONG).show();
                break;
            case UsbService.UPDATE_DATA:
                activity.onUpdateMsg((String) msg.obj);
                break;
        }
    }
}
