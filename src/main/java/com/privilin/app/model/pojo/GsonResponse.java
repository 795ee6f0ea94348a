/*
 * Serialises each model to JSON through a new Gson instance on every toString call.
 */
package com.privilin.app.model.pojo;

import com.google.gson.Gson;

/**
 * Base of the JSON models: toString() gives the model as JSON, which callers read back with
 * Gson.fromJson.
 */
public class GsonResponse
{
  public String getResponseCode()
  {
    // Returns null here; nothing in this class sets a code.
    return null;
  }

  @Override
  public String toString()
  {
    return new Gson().toJson(this);
  }
}
