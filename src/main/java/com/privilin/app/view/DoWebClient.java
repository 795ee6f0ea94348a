/*
 * A WebViewClient that keeps the Activity it was created with and returns it through getActivity.
 */
package com.privilin.app.view;

import android.app.Activity;
import android.webkit.WebViewClient;

public class DoWebClient extends WebViewClient {

    protected Activity mActivity;

    public DoWebClient(Activity activity) {
        mActivity = activity;
    }

    public Activity getActivity() {
        return mActivity;
    }
}
