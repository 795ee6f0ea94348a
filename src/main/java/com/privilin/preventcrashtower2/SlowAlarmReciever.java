/*
 * Runs the base receiver's handling, then starts the slow-term alarm through AlramEvent and logs
 * the current time.
 */
package com.privilin.preventcrashtower2;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.privilin.preventcrashtower2.util.AlramEvent;

import java.util.Date;

public class SlowAlarmReciever extends AlarmBraodCastReciever{

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        AlramEvent.getInstance().startSlowTermAlram(context);
        Log.e(getClass().getName(), "SlowAlarmReciever time second : "  + new Date().toString());

    }
}
