/*
 * Retrofit declarations in which each method posts the map as URL-encoded form fields to its path,
 * resolved against the base URL and the host set in RestApiServiceBase.
 */
package com.privilin.app.model.service;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RestApiServiceInterface
{

  @POST("app/api/testinput.php")
  @FormUrlEncoded
  Observable<Object> setJsonTest(@FieldMap Map<String, String> param);

  @POST("recm/list")
  @FormUrlEncoded
  Observable<Object> getLectureDaily(@FieldMap Map<String, String> param);
}
