/*
 * Redirects every outgoing OkHttp request to a target chosen at run time. The setters store the
 * parts, and intercept copies the request's URL, overrides only the parts that are set and sends
 * the rebuilt request on.
 */
package com.privilin.app.model.service;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Rewrites the scheme, host and port of each request to the ones last set, so one Retrofit
 * instance serves every HOST_TYPE.
 */
public class HostSelectionInterceptor implements Interceptor
{
  /**
   * Volatile so that a value set on one thread is seen by the OkHttp threads that run intercept; a
   * null scheme or host keeps the request's own.
   */
  private volatile String mScheme;
  private volatile String mHost;
  private volatile int mPort = -1;

  public void setScheme(String scheme)
  {
    mScheme = scheme;
  }

  public void setHost(String host)
  {
    mHost = host;
  }

  public void setPort(int port)
  {
    mPort = port;
  }

  @Override
  public Response intercept(Chain chain) throws IOException
  {
    Request request = chain.request();
    HttpUrl.Builder url = request.url().newBuilder();
    if (mScheme != null) {
      url.scheme(mScheme);
    }
    if (mHost != null) {
      url.host(mHost);
    }
    // Zero or below, including the initial -1, leaves the request's port unchanged; for example,
    // 8080 sends the call to port 8080.
    if (mPort > 0) {
      url.port(mPort);
    }
    return chain.proceed(request.newBuilder().url(url.build()).build());
  }
}
