/*
 * Stores the application context and the instance statically in onCreate, creates a SiteSystem,
 * and sets the debug level from the debuggable flag. It also classifies the device once as a phone
 * or tablet from the shorter screen side in dp, and reuses that answer afterwards. The static
 * getters return null until onCreate has run.
 */
package com.privilin.nvr;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.DisplayMetrics;

import com.privilin.app.utils.DebugLevel;
import com.privilin.preventcrashtower2.application.SPCApplication;

public class MyApplication extends SPCApplication {

    @SuppressLint("StaticFieldLeak")
    private static Context context;

    @Override
    public String getMainDomain() {
        return "https://firestore.googleapis.com/v1beta1/projects/YOUR_PROJECT_ID/databases/(default)/documents/";
    }


    public void onCreate() {
        super.onCreate();
        MyApplication.context = getApplicationContext();

        mApplication = this;
        mSiteSystem = new SiteSystem();

        // The bitwise AND passes the flag's value when debuggable and 0 otherwise.
        DebugLevel.setDebug(getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE);
    }

    private static MyApplication mApplication;

    @SuppressWarnings("unused")
    public static Context getAppContext() {
        return MyApplication.context;
    }

    public static MyApplication getInstance() {
        return mApplication;

    }

    @SuppressWarnings("unused")
    public DEVICE_TYPE getDeviceType() {
        // NONE means not yet computed.
        if (DevType == DEVICE_TYPE.NONE) {
            DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
            screenHeight = displayMetrics.heightPixels;
            screenWidth = displayMetrics.widthPixels;

            float shorterLenValue = screenWidth > screenHeight ? screenHeight : screenWidth;
            float dp = shorterLenValue / displayMetrics.density;

            // dp 탭기준치
            int sw = 600;

            // 추가 가변길이/논리적좌표
            int dpBezel = 50;

            // 탭판정 dp
            int tabletDp = sw - dpBezel;

            // The threshold is 600 - 50 = 550 dp. For example, 1080x1920 px at density 3 gives
            // 1080 / 3 = 360 dp, so PHONE; 1600x2560 px at density 2 gives 800 dp, so TABLET.
            if ((int) dp < tabletDp) {
                DevType = DEVICE_TYPE.PHONE;
            } else {
                DevType = DEVICE_TYPE.TABLET;
            }
        }
        return DevType;
    }

    /**
     * 10 MiB, which is 10,485,760 bytes.
     */
    final int cacheSize = 10 * 1024 * 1024;

    public enum DEVICE_TYPE {
        NONE,
        PHONE,
        TABLET
    }

    private DEVICE_TYPE DevType = DEVICE_TYPE.NONE;
    SiteSystem mSiteSystem;
}
