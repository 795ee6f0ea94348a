/*
 * Callback that is handed a parsed RestApiResponse on success.
 */
package com.privilin.app.model.service;

import com.privilin.app.model.pojo.RestApiResponse;

public interface ResponseListener
{

  void onSuccess(RestApiResponse response);
}
