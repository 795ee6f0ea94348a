/*
 * A WebView that callers set up by calling InitSettings after construction. That call applies
 * settings, focus and long-press handling, and installs the clients built by getWebClient and
 * getChromeClient, which subclasses can override. loadUrl attaches the stored headers to matching
 * hosts, OnBackPressed walks history before closing the activity, and destroyWebView tears the
 * view down for good.
 */
package com.privilin.app.view;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.privilin.app.utils.DebugLevel;

import java.util.Map;

public class DoWebView extends WebView {

    public static boolean DEBUG = DebugLevel.IsAppDebug();
   public boolean isBrowseable;
    private Map<String, String> mHeaders;

    public DoWebView(Context context) {
        this(context, null);
    }
    public DoWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public DoWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void InitSettings(Activity activity) {
        WebSettings settings = getSettings();

        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW); // a secure page loads no plain http content

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Third-party cookies are a per-WebView setting, so the view itself must be passed.
        cookieManager.setAcceptThirdPartyCookies(this, true);

        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setGeolocationEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setDefaultTextEncodingName("EUC-KR");
        settings.setPluginState(WebSettings.PluginState.ON);

        requestFocus();
        setFocusable(true);
        setFocusableInTouchMode(true);
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:
                        // 터치 이벤트 발생 시 webview 포커스를 얻어오게 함
                        if (!v.hasFocus()) {
                            v.requestFocus();
                        }
                        break;
                }
                // Returning false lets the WebView still handle the touch after focus is taken.
                return false;
            }
        });

        setWebViewClient(getWebClient(activity));
        setWebChromeClient(getChromeClient(activity));

        // This switch is static and affects every WebView in the process, not just this one.
        setWebContentsDebuggingEnabled(DEBUG);

        // Consuming the long press and disabling long-click together keep the WebView's own
        // long-press handling from running.
        setOnLongClickListener((l) -> true);
        setLongClickable(false);
    }

    public void OnBackPressed(Activity activity){
        ViewGroup viewGroup =activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // If a view with id outmost_container is inside the content area, back presses are left
        // alone here; otherwise history is walked first and the activity finishes only when none
        // is left.
        if(viewGroup.findViewById(activity.getResources().getIdentifier("outmost_container", "id", activity.getPackageName()))==null){
            if (canGoBack()) goBack();
            else {
                destroyWebView();
                activity.finish();
            }
        }
    }

    /**
     * Order matters: the blank page is loaded before destroy so the current page stops, and the
     * view must not be used after destroy. clearCache(true) also removes cached files on disk.
     */
    public void destroyWebView() {
        clearHistory();
        clearCache(true);
        loadUrl("about:blank");
        freeMemory();
        destroy();
    }

    public boolean getBrowserble() {
        return isBrowseable;
    }

    public WebChromeClient getChromeClient(Activity activity) {
        return new DoWebChromeClient(activity);
    }
    public Map<String, String> getHeaders() { return mHeaders; }

    public WebViewClient getWebClient(Activity activity) {
        return new DoWebClient(activity);
    }

    @Override
    public void loadUrl(String url) {
        // Headers also require a non-empty map; about:blank from destroyWebView has no host, so it
        // always takes the plain path.
        Uri uri = Uri.parse(url);
        // 설정된 header 는 host 에 "dr-ebs" 가 포함된 URL 요청에만 붙인다
        if (getHeaders() != null &&
                !TextUtils.isEmpty(uri.getHost()) &&
                uri.getHost().contains("dr-ebs") &&
                !getHeaders().isEmpty()) {
            super.loadUrl(url, getHeaders());
        }else {
            super.loadUrl(url);
        }
    }
    public void setBrowserble(boolean browserble) {
        isBrowseable = browserble;
    }
    /**
     * Stores the caller's map by reference, so later changes to it affect future loads.
     */
    public void setHeaders(Map headers) {
        this.mHeaders = headers;
    }


}
