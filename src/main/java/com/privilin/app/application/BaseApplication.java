/*
 * Android Application subclass that, on creation, stores itself in a static field for global
 * access and obtains a DeviceID, falling back to new DeviceID() when getInstance throws
 * IllegalStateException.
 */
package com.privilin.app.application;

import com.privilin.app.utils.DeviceID;

public class BaseApplication extends NetworkApplication {
    public static BaseApplication mApplication;
    private DeviceID mDevice;
    private static final String INIT = "init";

    /**
     * Returns null until onCreate has run.
     */
    public static BaseApplication getAppInstance(){
        return mApplication;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;
        try{
            mDevice = DeviceID.getInstance();
        }catch(IllegalStateException e){
            mDevice = new DeviceID();
        }
    }

    @Override
    public String getPackageName() {
        return super.getPackageName();
    }
}
