/*
 * Lists the API calls, where each constant pairs a path with its own getResponse that picks the
 * host and Retrofit method.
 */
package com.privilin.app.model.service;

import com.privilin.app.http.HOST_TYPE;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

public enum RequestType implements Request<Observable>
{
  /**
   * Posts the parameters as form fields to recm/list on the SKIOT host and ignores the multipart
   * parts.
   */
  LOGIN("login.php")
    {
      @Override
      public Observable<Object>
      getResponse(RestApiService service, Map<String, String> param, MultipartBody.Part[] part)
      {
        return service.getRestApiServiceInterface(HOST_TYPE.SKIOT).getLectureDaily(param);
      }
    };


  private String mPath;

  RequestType(String path)
  {
    mPath = path;
  }

  public String getPath()
  {
    return mPath;
  }

}
