/*
 * Concrete service that adds nothing and inherits getRestApiServiceInterface from
 * RestApiServiceBase.
 */
package com.privilin.app.model.service;

import android.content.Context;

public class RestApiService extends RestApiServiceBase
{

  public RestApiService(Context context)
  {
    super(context);
  }
}
