/*
 * Returns a Retrofit proxy for RestApiServiceInterface after pointing the app-wide host
 * interceptor at the chosen backend. The first call also builds Retrofit and installs a global
 * RxJava error handler.
 */
package com.privilin.app.model.service;

import android.content.Context;
import android.util.Log;

import com.privilin.app.application.BaseApplication;
import com.privilin.app.http.HOST_TYPE;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

public abstract class RestApiServiceBase
{

  private final static String TAG = "RestApiServiceBase";

  public RestApiServiceBase(Context context)
  {

  }

  public RestApiServiceInterface getRestApiServiceInterface(HOST_TYPE type)
  {
    // The handler is installed only alongside the first Retrofit build. It unwraps an
    // UndeliverableException to its cause and logs a warning instead of letting RxJava rethrow it.
    if (BaseApplication.getAppInstance().getRestAdapterBuilder() == null) {
      BaseApplication.getAppInstance().InitRetrofit();
      //RxJava 내부에서 발생되는 예외를 처리하기 위해 아래와 같이 고유한 exception handler를 만들어낸다.
      RxJavaPlugins.setErrorHandler( e ->
      {
        if (e instanceof UndeliverableException) {
          //전달되지 못한 exception 은 원인 exception 을 꺼내 로그로 남긴다.
          e = e.getCause();
        }
        Log.w(TAG, "Undeliverable exception: " + e.getMessage());
      });

    }

    if (type == HOST_TYPE.OPEN_API_CARRR) {
      BaseApplication.getAppInstance().getHostInterceptor().setScheme("http");
    } else {
      // The skiot.scheme, skiot.host and skiot.port system properties override the defaults, and
      // Integer.getInteger falls back to 484 when the port property is missing or not an integer.
      BaseApplication.getAppInstance().getHostInterceptor().setScheme(System.getProperty("skiot.scheme", "https"));
    }

    BaseApplication.getAppInstance().getHostInterceptor().setHost(type == HOST_TYPE.SKIOT ? System.getProperty("skiot.host", type.getHost()) : type.getHost());
    if (type == HOST_TYPE.SKIOT) {
      BaseApplication.getAppInstance().getHostInterceptor().setPort(Integer.getInteger("skiot.port", 484));
    }
    return BaseApplication.getAppInstance().getRestAdapterBuilder()
        .create(RestApiServiceInterface.class);

  }

}
