/*
 * Starts REST calls through RestApiManager and times them. RestInstanceCreate stores the request
 * type and stamps the start, and ResponseTime, called separately once a reply arrives, logs the
 * elapsed milliseconds. The timing state lives in instance fields, so one instance tracks one
 * request at a time.
 */
package com.privilin.app.model.service;

import android.content.Context;
import android.os.SystemClock;

import com.privilin.app.model.pojo.RestApiResponse;
import com.privilin.app.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.Map;

import okhttp3.MultipartBody;

public class ApiSets
{
  static final String TAG = "ApiSets";

  ResponseListener mLocalListener;
  Consumer<? extends RestApiResponse> mNext;
  Consumer<Throwable> mErrorOccurred;
  RequestType mRequestType;
  long requestTicks;
  long responseTicks;

  long requestTime;
  long responseTime;

  private static final int ORIGINATE_TIME_OFFSET       = 24;
  private static final int RECEIVE_TIME_OFFSET         = 32;
  private static final int TRANSMIT_TIME_OFFSET        = 40;
  private static final int REFERENCE_TIME_OFFSET       = 16;

  private Context mContext;

  public ApiSets(Context context)
  {
    this.mContext = context;

    // Logs the failure message and drops the reference held in mLocalListener.
    mErrorOccurred = new Consumer<Throwable>()
    {
      @Override
      public void accept(Throwable throwable) throws Exception
      {
        Logger.e(TAG, "error : "+throwable.getMessage());
        String errorString = throwable.getMessage();
        if ("ErrorCode:401".equalsIgnoreCase(errorString)){

        }
        mLocalListener = null;
      }
    };
  }

  public void RequetTime(){
    requestTime = System.currentTimeMillis();
    requestTicks = SystemClock.elapsedRealtime();
    responseTicks = 0;
    responseTime = 0;
  }

  /**
   * Adds the monotonic elapsedRealtime difference to the start wall time, so a wall-clock change
   * during the request does not skew it. For example, a start at 1000 ms and tick 50 with a reply
   * at tick 350 gives 1300 and logs 300ms. mRequestType must already be set by RestInstanceCreate.
   */
  public void ResponseTime(){
    responseTicks = SystemClock.elapsedRealtime();
    responseTime = (responseTicks - requestTicks) +requestTime;

    Logger.d(TAG, mRequestType.toString() +" 응답시간 :"+ (responseTime-requestTime) + "ms");

    requestTime = 0;
    requestTicks = 0;

  }



  /**
   * Builds a fresh RestApiManager for each call and returns the Observable produced by the request
   * type.
   */
  public Observable RestInstanceCreate(RequestType type, Map<String, String> inputParameter,
                                       MultipartBody.Part[] multiPart)
      throws NullPointerException
  {
    mRequestType = type;

    RequetTime();

    return new RestApiManager(mContext, type).ApiRequest(inputParameter, multiPart);
  }

}
