/*
 * Turns button broadcasts into calls on an OnReceivedButtonIf callback: onReceive matches the
 * intent action against ButtonService's five action strings and calls the matching method.
 * ButtonService sends the zoom-in, zoom-out and zoom-stop actions.
 */
package com.privilin.nvr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ButtonBroadCastReceiver extends BroadcastReceiver {
    OnReceivedButtonIf mBtnCb;
    /**
     * Until this is set, or after it is set to null, matching broadcasts arrive and are dropped.
     */
    public  void setBtnCallBack(OnReceivedButtonIf btnCb){
        mBtnCb = btnCb;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        switch (action){
            case ButtonService.BR_ZOOM_IN_MSG:
                if(mBtnCb!=null) mBtnCb.zoomIn();
                break;
            case ButtonService.BR_ZOOM_OUT_MSG:
                if(mBtnCb!=null) mBtnCb.zoomOut();
                break;
            case ButtonService.BR_LEFT_MSG:
                if(mBtnCb!=null) mBtnCb.ptzLeft();
                break;
            case ButtonService.BR_RIGHT_MSG:
                if(mBtnCb!=null) mBtnCb.ptzRight();
                break;
            case ButtonService.BR_ZOOM_STOP_MSG:
                if(mBtnCb!=null) mBtnCb.zoomStop();
                break;
            // Any other action is ignored.
            default:
        }
    }
}
