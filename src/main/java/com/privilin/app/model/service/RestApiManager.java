/*
 * Binds one RequestType to a new RestApiService, and ApiRequest runs that type's getResponse with
 * the given parameters and parts.
 */
package com.privilin.app.model.service;

import android.content.Context;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

public class RestApiManager
{
  RestApiService mApiservice;
  RequestType mRequestType;

  public RestApiManager(Context context, RequestType rt)
  {
    this.mApiservice = new RestApiService(context);
    this.mRequestType = rt;
  }

  public Observable ApiRequest(Map<String, String> param, MultipartBody.Part[] part)
  {
    return mRequestType.getResponse(mApiservice, param, part);
  }
}
