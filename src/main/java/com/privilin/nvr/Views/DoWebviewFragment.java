/*
 * Shows one device's web page in a GestureWebView and steers it through that device's admin pages.
 * A three-finger downward swipe calls autoLogin, which injects the current model's login script.
 * Once that returns, the next finished page may trigger a one-off jump towards the model's
 * settings page. Every finished page also gets a hashchange listener that calls back through the
 * AndroidInterface bridge, which can mark the model as ZCM and redirect its live view. isLogin and
 * isFirstPageMove are shared by these callbacks and reset in onResume, while changeUrl lets the
 * host switch pages with the address kept across recreation.
 */
package com.privilin.nvr.Views;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.privilin.app.utils.DebugLevel;
import com.privilin.app.view.DoWebClient;
import com.privilin.nvr.Models.CameraModelType;
import com.privilin.nvr.databinding.SettingWebviewBinding;

public class DoWebviewFragment extends Fragment {
    public static final String INDEX = "INDEX";
    public static final String SHOW_TOOLBAR = "SHOW_TOOLBAR";
    public static final String IGNORE_BACKKEY = "IGNORE_BACKKEY";
    public static final String TITLE = "TITLE";
    public static final String WEB_URL = "WEB_URL";

    public static boolean DEBUG = DebugLevel.IsAppDebug();
    static final String ARG_PARAM1 = "ARG_PARAM1";
    static final String ARG_PARAM2 = "ARG_PARAM2";
    Context         mContext;

    String TAG="DoWebviewFragment";

    private String mUrlAddress;
    String mUrl;
    String mTitle="";
    boolean mIsIgnoreBackKey = false;
    private float startX;
    private float startY;
    private boolean gestureInProgress = false;
    private int mIdx = -1;
    private boolean mIsShowToolbar =true;
    /**
     * Model whose login script and settings navigation are used; autoLogin sets it from the URL
     * and the hash bridge switches it to ZCM.
     */
    CameraModelType mCameraModelType = CameraModelType.ZCM;
    String hashUrl;
    /**
     * isLogin turns true when the login script returns, and isFirstPageMove turns true on the
     * first page that finishes after that, so the settings jump is tried once per resume.
     */
    boolean isFirstPageMove = false;
    boolean isLogin = false;
    private String mParam2;
    SettingWebviewBinding binding;
    GestureWebView mWebView;
    private View emptyView = null;


    public DoWebviewFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }


    /**
     * url is the start URL. param2 is stored but nothing else reads it.
     */
    public static DoWebviewFragment newInstance(String url, String param2) {
        DoWebviewFragment fragment = new DoWebviewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, url);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mUrlAddress = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // A recreated fragment goes back to the page changeUrl last switched it to.
        if (savedInstanceState != null && savedInstanceState.containsKey(ARG_PARAM1))
            mUrlAddress = savedInstanceState.getString(ARG_PARAM1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = SettingWebviewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The address is saved under the same key onCreate reads back; an empty address is not
        // saved, so the argument's value stays in force.
        if (!TextUtils.isEmpty(mUrlAddress))
            outState.putString(ARG_PARAM1, mUrlAddress);
    }

    /**
     * Ignored before the web view exists or when there was no start address; otherwise it replaces
     * the address onSaveInstanceState keeps and reloads it with the cache cleared.
     */
    public void changeUrl(String url) {
        if (!TextUtils.isEmpty(mUrlAddress) && mWebView != null) {
            mUrlAddress = url;
            mWebView.clearCache(true);
            mWebView.loadUrl(mUrlAddress);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting both flags means that coming back to this screen needs another swipe to log
        // in, after which the settings jump can happen again.
        isFirstPageMove=false;
        isLogin = false;
    }

    public void createWebView() {

        mWebView = new GestureWebView(getActivity()) {
            @Override
            public WebViewClient getWebClient(Activity aActivity) {
                return new DoWebClient(aActivity ) {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // http and https links load in this same view and are reported as handled;
                        // other schemes return false so the WebView deals with them itself.
                        if (url.startsWith("http://") || url.startsWith("https://")) {
                            // Load the URL in the WebView
                            view.loadUrl(url);
                            return true;
                        } else {
                            // Other schemes are left to the WebView
                            return false;
                        }
                    }
                    @Override
                    public void onPageFinished(WebView webView, String url) {
                        super.onPageFinished(webView, url);
                        // The last finished URL is what autoLogin uses to pick the model.
                        mUrl = url;
                        // Inject JavaScript to detect hash changes
                        String script = "if (!window.hashChangeInitialized) {" +
                                "window.hashChangeInitialized = true;" +
                                "window.addEventListener('hashchange', function() {" +
                                "window.AndroidInterface.onHashChanged(window.location.hash);" +
                                "}, false);" +
                                "}";

                        webView.evaluateJavascript(script, null);
                        // Runs only after login and only for the first page finished after it,
                        // whether or not that page matches its model's check; isFirstPageMove is
                        // set at the end in every case.
                        if (!isFirstPageMove && isLogin) {
                            switch (mCameraModelType) {
                                case HDC:
                                {

                                    if (url.contains("main.htm")) {


                                        // One second after main.htm finishes, iMenu4 is clicked,
                                        // and one second after that script returns, aImagsSettings
                                        // is clicked inside the contentframe iframe. A Handler
                                        // made here binds to the main thread, where page callbacks
                                        // run.
                                        new Handler().postDelayed(()->{
                                            String jsCode = ""+
                                                    "var element = document.getElementById('iMenu4');"+
                                                    "if (element) {"+
                                                    "    element.click();"+
                                                    "}";
                                            webView.evaluateJavascript(jsCode, s -> {

                                                new Handler().postDelayed(()-> {
                                                    String jsCode2 = "" +
                                                            "var iframe = document.getElementById('contentframe');"+
                                                            "var iframeDocument = iframe.contentDocument || iframe.contentWindow.document;"+
                                                            "var elementToClick = iframeDocument.getElementById('aImagsSettings');"+
                                                            "if (elementToClick) {"+
                                                            "    elementToClick.click();"+
                                                            "}";
                                                    webView.evaluateJavascript(jsCode2, null);
                                                }, 1000);
                                            });
                                        }, 1000);
                                    }
                                }
                                    break;
                                case ANT:
                                {
                                    if (url.contains("cgi-bin/iconfig")) {
                                        // A class string with a space matches elements carrying
                                        // both classes; the first match is clicked at once, and
                                        // the first link_video_mode mopt element one second after
                                        // that script returns.
                                        String jsCode2 = "var elements = document.getElementsByClassName('link_camera mopt');" +
                                                "if (elements.length > 0) {" +
                                                "    var elementToClick = elements[0];" +
                                                "    elementToClick.click();" +
                                                "}";
                                        webView.evaluateJavascript(jsCode2, s->{
                                             new Handler().postDelayed(()-> {
                                                 String jsCode3 = "var elements = document.getElementsByClassName('link_video_mode mopt');" +
                                                         "if (elements.length > 0) {" +
                                                         "    var elementToClick = elements[0];" +
                                                         "    elementToClick.click();" +
                                                         "}";
                                                 webView.evaluateJavascript(jsCode3, null);
                                             }, 1000);
                                        });
                                    }
                                }
                                    break;
                                case ZCM:

                                    if (url.contains("ipc/live")) {
                                        webView.loadUrl(mUrlAddress + "/#!/ipc/config/camera/picture");
                                    }
                                    break;
                            }
                            isFirstPageMove = true;
                        }
                    }
                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        super.onReceivedError(view, errorCode, description, failingUrl);
                       refreshEmptyListView();
                    }
                };
            }
        };
        // Methods marked @JavascriptInterface are called on a background thread, so the work is
        // posted to the UI thread before the web view is touched.
        mWebView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void onHashChanged(String hash) {
                // Called from the injected hashchange listener
                getActivity().runOnUiThread(()-> {
                    // A hash containing #!/ marks a ZCM page whether or not login happened; its
                    // live view is sent to the picture settings page, as onPageFinished does for
                    // full page loads.
                    if (hash.contains("#!/")) {
                        mCameraModelType = CameraModelType.ZCM;
                        hashUrl = hash;
                        if (hash.contains("ipc/live")) {

                            mWebView.loadUrl(mUrlAddress + "/#!/ipc/config/camera/picture");
                        }
                    }
                });
            }
        }, "AndroidInterface");

    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The web view is built in code, then set up, cleared of cached pages, loaded and put into
        // binding.root in place of anything it held.
        createWebView();
        try {
            mWebView.InitSettings(getActivity());
            mWebView.getSettings().setDomStorageEnabled(true);
            mWebView.clearCache(true);
            mWebView.loadUrl(mUrlAddress);
            mWebView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            binding.root.removeAllViews();
            binding.root.addView(mWebView);
            mWebView.setGestureDetectListener(()-> {
                autoLogin();
            });
            // Key events other than ACTION_DOWN are consumed, so each key is handled once. Back is
            // always consumed and steps the page back unless mIsIgnoreBackKey is set; other keys
            // get normal handling.
            mWebView.setOnKeyListener((v, keyCode, keyEvent) -> {
                if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mWebView != null) {
                        if (!mIsIgnoreBackKey) mWebView.OnBackPressed(getActivity());
                    }
                    return true;
                }
                return false;
            });
        } catch (Exception e) {
            // An exception here is printed, and the fragment keeps whatever part of the setup
            // completed.
            e.printStackTrace();
        }
    }
    void autoLogin() {
        Log.e(TAG, "autoLogin");
        // The model is picked from the last loaded URL, with ZCM as the fallback, also before any
        // page has finished. isLogin becomes true once the script returns, whatever the outcome.
        if(!isLogin) {
            if (mUrl != null && mUrl.contains("cgi-bin/login.cgi"))  {
                mCameraModelType = CameraModelType.ANT;
            } else if (mUrl != null && mUrl.contains("login.htm?"))  {
                mCameraModelType = CameraModelType.HDC;
            } else {
                mCameraModelType = CameraModelType.ZCM;
            }
            // Each model supplies its own login script. Until it returns isLogin stays false, so
            // another swipe meanwhile injects the script again.
            mWebView.evaluateJavascript(mCameraModelType.getLoginScript(), s -> {
                isLogin = true;

            });
        }
    }

    public void refreshEmptyListView() {
    }

}
