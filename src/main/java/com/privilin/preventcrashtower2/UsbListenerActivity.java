/*
 * Base activity that starts and binds the USB device service and listens for its status
 * broadcasts. onCreate builds the message handler and the receiver, and attaches any callback a
 * subclass supplies through getUsbCallback. serviceBind registers the receiver, then starts the
 * service chosen by the device type if it is not running, and binds it. When the connection
 * arrives, the handler goes to the service, and if the service reports connected, a ready
 * broadcast is sent that the receiver turns into usb_ready. serviceUnbind undoes the registration
 * and the binding, and stopService stops the service.
 */
package com.privilin.preventcrashtower2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.privilin.app.utils.Logger;
import com.privilin.preventcrashtower2.UsbInterface.Broadcast.UsbBroadCastReceiver;
import com.privilin.preventcrashtower2.UsbInterface.DataFrame.CdcDevType2;
import com.privilin.preventcrashtower2.UsbInterface.MsgHandler.OnReceivedusbStatusIf;
import com.privilin.preventcrashtower2.UsbInterface.MsgHandler.OnRecievedUsbMsgListener;
import com.privilin.preventcrashtower2.UsbInterface.MsgHandler.UsbMsgHandler;
import com.privilin.preventcrashtower2.UsbInterface.service.LocalBinder;
import com.privilin.preventcrashtower2.UsbInterface.service.UsbService;

import java.util.Set;

public abstract class UsbListenerActivity extends AppCompatActivity implements OnRecievedUsbMsgListener {
	static final String TAG = UsbListenerActivity.class.getSimpleName();
	private UsbBroadCastReceiver mUsbReceiver;
	/**
	 * Sets which service class serviceBind starts and binds and which class stopService stops.
	 */
	private CdcDevType2 mUsbDevType = CdcDevType2.COMPASS;
	private UsbService usbService;
	private UsbMsgHandler mUsbHandler;

	private final ServiceConnection usbConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			Log.e("usb","onServiceConnected");
			// The binder must be a LocalBinder whose service is a UsbService, or these casts throw
			// ClassCastException.
			usbService = (UsbService) ((LocalBinder) service).getService();
			// Hands the service the handler built in onCreate with this activity.
			usbService.setHandler(mUsbHandler);
			if(UsbService.SERVICE_CONNECTED){
				// setFilters registers this action, so the activity's own receiver gets it and
				// calls usb_ready on the callback.
				Intent intent = new Intent("com.connectivityservices.USB_READY");
				sendBroadcast(intent);
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {

			Log.e("usb","onServiceDisconnected");
			// getUsbService returns null from now until the next connection.
			usbService = null;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mUsbHandler = new UsbMsgHandler(this);
		mUsbReceiver = new UsbBroadCastReceiver();
		// getUsbCallback is called twice here, so an override should return the same object each
		// time.
		if(getUsbCallback()!=null)
			mUsbReceiver.setUsbCallback(getUsbCallback());
	}

	public void serviceBind(){

		// The receiver must be registered before binding, or the ready broadcast sent from
		// onServiceConnected could arrive with no receiver listening.
		setFilters(); // Start listening notifications from UsbService

		startService(mUsbDevType.getServiceClass(), usbConnection, null); // Start UsbService(if it was not started before) and Bind it
	}
	public void serviceUnbind(){
		// If unregisterReceiver throws, for example when serviceBind was never called, the catch
		// logs it and unbindService is not reached.
		try{
			unregisterReceiver(mUsbReceiver);
			unbindService(usbConnection);
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	public void stopService(){
		stopService(new Intent(this, mUsbDevType.getServiceClass()));
	}

	private void startService(Class<?> service, ServiceConnection serviceConnection, Bundle extras) {
		Logger.e(TAG,"startService");
		// A service that is started and not just bound keeps running after unbind until
		// stopService; this step is skipped when the service flag says it is already connected.
		if (!UsbService.SERVICE_CONNECTED) {
			Intent startService = new Intent(this, service);
			// Only string extras are copied; getString gives null for keys holding other types.
			if (extras != null && !extras.isEmpty()) {
				Set<String> keys = extras.keySet();
				for (String key : keys) {
					String extra = extras.getString(key);
					startService.putExtra(key, extra);
				}
			}
			Logger.e(TAG,"startService now");
			startService(startService);
		}
		Intent bindingIntent = new Intent(this, service);
		// BIND_AUTO_CREATE creates the service if it is not already running.
		bindService(bindingIntent, serviceConnection, Context.BIND_AUTO_CREATE);
		Logger.e(TAG,"bindservice");
	}

	private void setFilters() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.usbservice.USB_PERMISSION_GRANTED");// 사용자가 권한을 부여함
		filter.addAction("com.usbservice.NO_USB");// USB가 연결되어 있지 않음
		filter.addAction("com.usbservice.USB_DISCONNECTED");// USB 연결을 해제 된 상태;
		filter.addAction("com.usbservice.USB_NOT_SUPPORTED");// USB가 지원되지 확인
		filter.addAction("com.usbservice.USB_PERMISSION_NOT_GRANTED");// 사용자가 권한을 부여하지 상태
		filter.addAction("com.connectivityservices.USB_READY");// USB가 준비했습니다.

		// From Android 13, the receiver is registered as not exported, so broadcasts from other
		// apps do not reach it.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(mUsbReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		}else{
			registerReceiver(mUsbReceiver, filter);
		}
	}

	protected UsbService getUsbService() {
		return usbService;
	}
	/**
	 * Subclasses override this to receive permission, disconnect and ready events; the default
	 * null leaves only the toasts.
	 */
	protected OnReceivedusbStatusIf getUsbCallback(){return null;};
}
