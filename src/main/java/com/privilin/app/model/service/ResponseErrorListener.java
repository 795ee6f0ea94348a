/*
 * Callback receiving an error value that is typed only as Object.
 */
package com.privilin.app.model.service;

public interface ResponseErrorListener
{
  void onError(Object error);
}
