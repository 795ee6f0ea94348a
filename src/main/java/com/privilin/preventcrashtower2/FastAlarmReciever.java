/*
 * Alarm receiver that runs the inherited AlarmBraodCastReciever handling first, then logs the
 * current time at error level on each broadcast.
 */
package com.privilin.preventcrashtower2;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Date;

public class FastAlarmReciever extends AlarmBraodCastReciever {

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        Log.e(this.getClass().getName(), "FastAlarmReciever time second : " + new Date().toString());
    }
}
