/*
 * Gson-mapped reply whose "result" field serves as the response code and "msg" as the error
 * message.
 */
package com.privilin.app.model.pojo;

import com.google.gson.annotations.SerializedName;

public class RestApiResponse extends GsonResponse
{
  @SerializedName("result")
  public String result;

  @SerializedName("msg")
  public String msg;


  public String getErrorMessage()
  {
    return msg;
  }

  @Override
  public String getResponseCode()
  {
    return result;
  }
}
