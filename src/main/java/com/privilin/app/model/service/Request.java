/*
 * Contract for building a call's reactive reply from the service, parameters and multipart parts.
 */
package com.privilin.app.model.service;

import java.util.Map;

import okhttp3.MultipartBody;

public interface Request<T>
{
  T getResponse(RestApiService service, Map<String, String> param, MultipartBody.Part[] part);
}
