package com.privilin.app.Handler;

import android.os.Handler;

public class IntervalHandler extends Handler {

    public IntervalHandler(Callback c){
        super(c);
    }
    /**
     *
     * @param messageWhat
     *  고유 메세지 값이므로 모든 곳에서 다르게 설정한다.
     *  같은 값이면 서로서로 덮어쓸 가능성이 있음.
     * @param milliSec
     *  초 그냥 밀리초로 값이 들어간다.
     */
    public void sendTimeIntervalMessgae(int messageWhat , int milliSec ) {
        // Removing any pending message with the same id first means only the latest delay counts;
        // calling again before it fires restarts the wait.
        if(this.hasMessages(messageWhat)) {
            this.removeMessages(messageWhat);
        }
        this.sendEmptyMessageDelayed(messageWhat,  milliSec);
    }
}
