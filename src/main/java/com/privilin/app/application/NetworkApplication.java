/*
 * Application base that, on creation, records the screen size, starts Firebase services and builds
 * one shared OkHttp client and Retrofit instance for API calls. onCreate fixes the order: the
 * debug flag first, because the HTTP logging level reads it; then Firebase; then InitRetrofit,
 * which creates the client, Gson and interceptors through their getters; then ApiSets. The client,
 * Gson, analytics instance, user agent and tablet check are each computed on first use and cached
 * in fields. Other helpers report Play Services availability, app version, phone or tablet form,
 * and Wi-Fi or mobile connectivity.
 */
package com.privilin.app.application;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.multidex.MultiDexApplication;

import com.privilin.app.model.service.ApiSets;
import com.privilin.app.model.service.HostSelectionInterceptor;
import com.privilin.app.utils.DebugLevel;
import com.privilin.app.utils.Logger;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkApplication extends MultiDexApplication
    implements DomainSetInterface
{
    private static final String TAG = NetworkApplication.class
        .getSimpleName();
    /**
     * Built once by InitRetrofit, so getRestAdapterBuilder returns null before onCreate has run.
     */
    private Retrofit restAdapterBuilder;
    private OkHttpClient mOkhttpClient;
    private Gson gson = null;
    private FirebaseApp mFirebaseApp; //파이어베이스에서 google-services.json 파일로부터 얻은 정보
    private FirebaseStorage mStorage; //파이어베이스의 스토리지를 관리하는 객체입니다. 업로드/다운로드 등을 위해 사용됩니다.
    private FirebaseFirestore mFirestore; //파이어베이스의 클라우드 스토어를 관리하는 객체입니다.
    private FirebaseAuth mAuth; //파이어베이스의 인증을 관리하는 객체입니다. 로그인/회원가입을 위해서 사용됩니다.
    /**
     * The connect, read and write timeouts are in seconds and apply to every call made through the
     * shared client.
     */
    public static final int CONNECT_TIMEOUT = 10;
    public static final int READ_TIMEOUT = 10;
    public static final int WRITE_TIMEOUT = 10;
    /**
     * Values cached in DevType by getIsTablet; None means the screen has not been measured yet.
     */
    static final int None = 0;
    static final int Phone = 1;
    static final int Tablet = 2;
    /**
     * Set in onCreate from the display metrics in pixels; all three stay 0 until then.
     */
    public static int screenWidth = 0;
    public static int screenHeight = 0;
    public static float screenRatio = 0;
    public ApiSets mApisets;
    /**
     * Both interceptors are created inside getHttpClient, so they are null until the client is
     * first built.
     */
    HostSelectionInterceptor mHostInterceptor;
    HttpLoggingInterceptor mLoggingInterceptor;
    /**
     * Static cache for the WebView default user agent, shared across instances.
     */
    private static String USER_AGENT;
    private FirebaseAnalytics mFirebaseAnalytics;
    private int DevType = None;
    /**
     * Milliseconds in one minute: 60 × 1000.
     */
    public final int MINIUTE = 60000;

    public static int getScreenHeight() { return screenHeight; }

    public static float getScreenRatio() { return screenRatio; }

    public static int getScreenWidth() { return screenWidth; }

    /**
     * Builds Retrofit against getMainDomain() with the shared client and Gson, plus RxJava2 call
     * adapters so service methods can return RxJava 2 types.
     */
    public void InitRetrofit()
    {   final String MAIN_DOMAIN = getMainDomain();
        final BlockingQueue<Runnable> queue = new SynchronousQueue<>();
        final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor
            (5,30,15, TimeUnit.SECONDS, queue );
        mOkhttpClient = getHttpClient();
        gson = getGson();

        // The second getHttpClient() call returns the client cached a few lines above, so Retrofit
        // and mOkhttpClient are the same object.
        restAdapterBuilder = new Retrofit.Builder()
            .baseUrl(MAIN_DOMAIN)
            .client(getHttpClient())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build();
    }

    /**
     * Request code given to the Play Services error dialog; the resolution result comes back to
     * that activity with this code.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /**
     * google play service need updated.
     */
    public boolean checkPlayServices(Context context) {
        // Availability is checked against the application itself. A dialog appears only when the
        // caller passes an Activity and the error is user-resolvable, and any non-SUCCESS result
        // returns false whether or not a dialog was shown.
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        if (result != ConnectionResult.SUCCESS) {
            if (context instanceof Activity) {
                if(googleAPI.isUserResolvableError(result)) {
                    googleAPI.getErrorDialog((Activity) context, result,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
                } else {
                    Logger.i(TAG, "This device is not supported.");
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Installs a TLS socket factory backed by the platform's default trust store, which init with
     * a null KeyStore selects. Every exception in these steps is only printed, and the same
     * builder is returned in every case.
     */
    public OkHttpClient.Builder configureClient(OkHttpClient.Builder builder)
    {
        // platform default trust store
        TrustManager[] trustManagers = null;
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            trustManagers = factory.getTrustManagers();
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }

        //사용할 ssl setting
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagers, new SecureRandom());
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }

        try {
            // OkHttp needs the X509TrustManager that matches the socket factory; the first manager
            // from the default factory is used.
            builder.sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManagers[0]);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return builder;
    }

    public ApiSets getApiSet() {
        return mApisets;
    }

    /**
     * Returns the manifest versionName, or an empty string when the lookup throws.
     */
    public String getAppVersion()
    {
        String version = "";
        PackageInfo pInfo = null;
        try
        {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (Throwable t) {}
        return version;
    }

    public FirebaseAuth getAuth() { return mAuth; }

    public String getDefaultUserAgentString()
    {
        // isEmpty rather than a null check, so an empty result is fetched again on the next call.
        if (TextUtils.isEmpty(USER_AGENT)) {
            USER_AGENT = NewApiWrapper.getDefaultUserAgent(this.getApplicationContext());
        }
        return USER_AGENT;
    }

    public FirebaseAnalytics getFireBaseAnalyticsInstance()
    {
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        }
        return mFirebaseAnalytics;
    }

    public FirebaseStorage getFirestorage() { return mStorage; }

    public FirebaseFirestore getFirestore() { return mFirestore; }

    /**
     * Created once and reused by Retrofit. serializeNulls writes null fields as JSON null instead
     * of omitting them, and the +09:00 in the date pattern is literal text, not computed from the
     * date's time zone.
     */
    public Gson getGson()
    {
        if (gson == null) {
            gson = new GsonBuilder()
                .serializeNulls()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss+09:00")
                .create();
        }
        return gson;
    }

    public HostSelectionInterceptor getHostInterceptor() { return mHostInterceptor; }

    /**
     * Builds the client on the first call and returns the same instance afterwards. Cookies go to
     * an in-memory CookieManager that accepts every cookie, so they are kept and resent across all
     * calls made through this client.
     */
    public OkHttpClient getHttpClient()
    {
        if (mOkhttpClient == null) {
            CookieManager cookieManager = new CookieManager();
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);

            mLoggingInterceptor = new HttpLoggingInterceptor();
            mHostInterceptor = new HostSelectionInterceptor();
            // Full request and response bodies are logged only when DebugLevel.IsAppDebug() is
            // true, which is why onCreate sets the debug flag before InitRetrofit.
            mLoggingInterceptor.setLevel(DebugLevel.IsAppDebug() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

            OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
            builder = configureClient(builder);

            mOkhttpClient = builder
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .cookieJar(new JavaNetCookieJar(cookieManager))
                .addInterceptor(mLoggingInterceptor)
                .addInterceptor(mHostInterceptor)
                .build();
        }
        return mOkhttpClient;
    }

    /**
     * A device with the telephony feature counts as a phone; the one model named here returns true
     * without that check.
     */
    public Boolean getIsPhoneType()
    {
        if (Build.MODEL.equals("SM-T335K")) return Boolean.valueOf(true);
        return Boolean.valueOf(getPackageManager().hasSystemFeature("android.hardware.telephony"));
    }

    /**
     * Computes once and caches the result in DevType. The shorter screen side in pixels is
     * converted to dp and 50 is added; 600 or more means tablet. Example: a 1080-pixel short side
     * at density 2.625 gives 411 + 50 = 461, so Phone; 1600 pixels at density 2 gives 800 + 50 =
     * 850, so Tablet.
     */
    public Boolean getIsTablet()
    {
        final int size = 50;

        if(DevType == None) {
            WindowManager wm;
            wm = (WindowManager)this.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            double x = display.getWidth();
            double y = display.getHeight();
            // Leaves y holding the smaller of width and height, whatever the orientation.
            if(x > y) {
                y = display.getHeight();
            } else {
                y = display.getWidth();
            }
            int dpiValue = (int)(y/metrics.density) + size;
            if (dpiValue >= 600) {
                DevType = Tablet;
            }
            else {
                DevType = Phone;
            }
        }
        if (DevType == Tablet)
            return Boolean.valueOf(true);
        return Boolean.valueOf(false);
    }

    /**
     * InitRetrofit passes this value to Retrofit as the base URL.
     */
    @Override
    public String getMainDomain() {
        return "도메인 설정해야합니다.";
    }

    /**
     * Returns true only when a mobile network entry exists and is connected, and logs the state
     * either way.
     */
    public boolean getMobileNetworkIsOn() {
        ConnectivityManager cm = (ConnectivityManager)getSystemService(
            Context.CONNECTIVITY_SERVICE);
        NetworkInfo nwi = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // A device without a mobile radio has no NetworkInfo for it.
        boolean connected = nwi != null && nwi.isConnected();
        Log.i(TAG, "Mobile Connection state is currently: " + connected);
        return connected;
    }

    public Retrofit getRestAdapterBuilder() {
        return restAdapterBuilder;
    }

    /**
     * Same check as getMobileNetworkIsOn, for Wi-Fi: false when there is no Wi-Fi entry or it is
     * disconnected.
     */
    public boolean getWiFiIsOn() {
        ConnectivityManager cm = (ConnectivityManager)getSystemService(
            Context.CONNECTIVITY_SERVICE);
        NetworkInfo nwi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean connected = nwi != null && nwi.isConnected();
        Log.i(TAG, "WiFi Connection state is currently: " + connected);
        return connected;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // The masked value is nonzero only when the manifest marks the app debuggable; it must be
        // set before InitRetrofit reads it.
        DebugLevel.setDebug(getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE);
        DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        // Height over width, e.g. 2340 / 1080 ≈ 2.17 on a portrait phone.
        screenRatio = (float)screenHeight / (float)screenWidth;
        mFirebaseApp = FirebaseApp.initializeApp(this); //파이어베이스를 초기화하고 FirebaseApp 객체를 얻습니다. 이를 기본 앱으로 사용합니다.
        mFirestore = FirebaseFirestore.getInstance(mFirebaseApp); //파이어베이스의 클라우드 스토어 인스턴스를 생성합니다. 기본 앱을 매개변수로 사용합니다.
        // Storage is bound to the same FirebaseApp as Firestore, so initializeApp must run first.
        mStorage = FirebaseStorage.getInstance(mFirebaseApp);

        // Creates the OkHttp client, interceptors, Gson and Retrofit in one pass, so they exist
        // before ApiSets is constructed below.
        InitRetrofit();

        mAuth = FirebaseAuth.getInstance(); //파이어베이스 인증 인스턴스를 얻습니다.
        mApisets = new ApiSets(getApplicationContext());
    }

    @Override
    public void onTerminate()
    {
        super.onTerminate();
    }

    /**
     * Static holder for the WebSettings user-agent call used by getDefaultUserAgentString.
     */
    public static class NewApiWrapper {
        public static String getDefaultUserAgent(Context context) {
            return WebSettings.getDefaultUserAgent(context);
        }
    }
}
