/*
 * Binder that gives a bound client the service it was created with. The service is held weakly, so
 * getService returns null once that object has been collected.
 */
package com.privilin.preventcrashtower2.UsbInterface.service;

import android.os.Binder;

import java.lang.ref.WeakReference;

public class LocalBinder<S> extends Binder {

    private String TAG = "LocalBinder";
    private WeakReference<S> mService;

    public LocalBinder(S service) {
        mService = new WeakReference<>(service);
    }

    public S getService() {
        return mService.get();
    }
}
