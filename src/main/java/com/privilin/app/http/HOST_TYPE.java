/*
 * Pairs each backend the app calls with the host name its requests target.
 */
package com.privilin.app.http;

public enum HOST_TYPE
{
  OPEN_API_CARRR("www.career.go.kr"),
  SKIOT("api-server.example");

  private String mHost;

  HOST_TYPE(String host)
  {
    this.mHost = host;
  }

  public String getHost()
  {
    return this.mHost;
  }
}
