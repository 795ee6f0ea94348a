package com.privilin.preventcrashtower2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.privilin.preventcrashtower2.application.SPCApplication;

public class AlarmBraodCastReciever extends BroadcastReceiver {

    /**
     * Evaluated once when the class is first loaded, so the application instance must already
     * exist by then. The action is the package name followed by ".AlarmEvent".
     */
    public final static String ALARM_ACTION = SPCApplication.getSpcAppInstance().getPackageName() + ".AlarmEvent";
    public final static String EXTRA = "EXTRA";
    /** 런칭 상태 저장 변수 */
    public static boolean isLaunched = false;

    /**
     * 알람 이벤트를 처리하는 브로드케스트 리시버 클래스 입니다. <br/><br/>
     *
     * 실행 즉시 isLauched를 true로 설정한 후 현재 시각을 브로드캐스트로 전달합니다.
     *
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        isLaunched = true;
        saveTime(context);
    }

    /**
     * 현재 시각을 알람 BroadCastReciever에 보내는 메서드 입니다. <br/>
     * @param context 컨텍스트
     */
    private void saveTime(Context context) {
        long time = System.currentTimeMillis();
        // The current time goes out as a long extra under EXTRA, in milliseconds since the epoch.
        Intent broadcast = new Intent(ALARM_ACTION);
        broadcast.putExtra(EXTRA, time);
        context.sendBroadcast(broadcast);
    }
}
