/*
 * Schedules and cancels one broadcast alarm aimed at SlowAlarmReciever, through a shared instance
 * that is created lazily. startSlowTermAlram builds a PendingIntent with request code
 * ALARM_REQUEST, stores it in mAlarmIntent and arms it 30 minutes ahead. cancelAlarmManger acts
 * only while mAlarmIntent is set, and it reads the mContext that startAlarm saves, so it relies on
 * a start call having run first.
 */
package com.privilin.preventcrashtower2.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.privilin.preventcrashtower2.SlowAlarmReciever;

public class AlramEvent {
    /**
     * Set by the first getInstance call and returned unchanged on every later call.
     */
    private static AlramEvent _instance;
    static final int ALARM_REQUEST = 778;

    Context mContext;

    public PendingIntent mAlarmIntent;

    public static AlramEvent getInstance() {
        if (_instance == null) {
            _instance = new AlramEvent();
        }
        return _instance;
    }

    private void startAlarm(Context context, PendingIntent pendingIntent, int milliseconds) {
        mContext = context;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP counts wall-clock time and wakes the device; setExactAndAllowWhileIdle lets it
        // fire during Doze.
        long triggerTime = System.currentTimeMillis() + milliseconds;
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);
    }

    public void startSlowTermAlram(Context context) {
        Intent intent = new Intent(context, SlowAlarmReciever.class);
        // FLAG_CANCEL_CURRENT cancels any existing PendingIntent with the same request code and
        // intent before creating this one, so repeated starts replace the earlier one.
        mAlarmIntent = PendingIntent.getBroadcast(context, ALARM_REQUEST, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // 1000 * 60 * 30 = 1,800,000 ms, which is 30 minutes after the current wall-clock time.
        startAlarm(context, mAlarmIntent, 1000 * 60 * 30);
    }

    public void cancelAlarmManger(Context context) {
        if (mAlarmIntent != null) {

            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, SlowAlarmReciever.class);
            // Rebuilds a PendingIntent with the same request code and target from the context
            // saved by startAlarm, then cancels it both in AlarmManager and on itself.
            mAlarmIntent = PendingIntent.getBroadcast(mContext.getApplicationContext(), ALARM_REQUEST, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            alarmManager.cancel(mAlarmIntent);
            mAlarmIntent.cancel();
            // Clearing the field turns later calls into no-ops until the next start.
            mAlarmIntent = null;
        }
    }


    public PendingIntent getAlarmIntent() {
        return mAlarmIntent;
    }
}
