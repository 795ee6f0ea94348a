/*
 * Wraps one shared OkHttpClient, built once in the private constructor, and sends asynchronous
 * requests through it, with each result arriving on the caller's Callback. The client uses the
 * platform default trust store for TLS, 10-second connect, write and read timeouts, an in-memory
 * cookie jar that accepts all cookies, and a logging interceptor that logs full bodies only when
 * DebugLevel.IsAppDebug() is true. requestWebServer and requestToken post a JSON string, with and
 * without an X-Authorization header. requestRequest and requestRequestNoResponse build the URL
 * from a base, a route and query parameters, and take the HTTP method from RestType.
 */
package com.privilin.preventcrashtower2.util;

import android.text.TextUtils;

import com.privilin.app.utils.DebugLevel;
import com.privilin.preventcrashtower2.model.RestType;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.JavaNetCookieJar;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpConnection {

    public static final int READ_TIMEOUT = 10;
    public static final int CONNECT_TIMEOUT = 10;
    public static final int WRITE_TIMEOUT = 10;

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Created eagerly when the class loads, so the client is built only once for the process.
     */
    private static HttpConnection instance = new HttpConnection();

    private OkHttpClient client;

    HttpLoggingInterceptor mLoggingInterceptor;

    public static HttpConnection getInstance() {
        return instance;
    }

    public OkHttpClient.Builder configureClient(final OkHttpClient.Builder builder) {
        // Uses the platform's default certificate validation and hostname verification.
        X509TrustManager trustManager = null;
        SSLContext ctx = null;
        try {
            // Passing a null KeyStore to init loads the platform's default CA certificates, and
            // the first trust manager returned is taken as the X509 one.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            trustManager = (X509TrustManager) factory.getTrustManagers()[0];
            ctx = SSLContext.getInstance("TLS");
            ctx.init(null, new TrustManager[]{trustManager}, new SecureRandom());
        } catch (final GeneralSecurityException e) {
            e.printStackTrace();
        }

        // If the block above failed, ctx is still null, so this call throws; the error is printed
        // and the builder is returned without a custom socket factory.
        try {
            builder.sslSocketFactory(ctx.getSocketFactory(), trustManager);
        } catch (final Exception e) {
            e.printStackTrace();
        }

        return builder;
    }

    private HttpConnection() {

        CookieManager cookieManager = new CookieManager();
        // ACCEPT_ALL stores cookies from any host, so a cookie set by one response is sent with
        // later matching requests on this client.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);

        mLoggingInterceptor = new HttpLoggingInterceptor();
        // set your desired log level
        mLoggingInterceptor.setLevel(DebugLevel.IsAppDebug() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        // Each timeout constant is read here as seconds.
        client = configureClient(new OkHttpClient().newBuilder())
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .cookieJar(new JavaNetCookieJar(cookieManager))
                .addInterceptor(mLoggingInterceptor)
                .build();
    }

    /**
     * Posts json as application/json with the token in X-Authorization; enqueue runs the call on
     * OkHttp's dispatcher threads, so the callback runs off the calling thread.
     */
    public void requestWebServer(String url, String json, String token, Callback callback) {

        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(MediaType.parse("application/json"), json))
                .addHeader("X-Authorization", token)
                .build();

        client.newCall(request).enqueue(callback);
    }

    /**
     * Same as requestWebServer but sends no authorization header.
     */
    public void requestToken(String url, String json, Callback callback) {

        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(MediaType.parse("application/json"), json))
                .build();

        client.newCall(request).enqueue(callback);
    }

    public void requestRequest(String url,
                               String route,
                               RestType type,
                               Map<String,String> queryParameters,
                               RequestBody parameter,
                               String auth,
                               Callback callback) {
        // HttpUrl.parse returns null for a URL it cannot parse, so a bad base URL throws here;
        // addPathSegments splits route on slashes, e.g. "v1/items" appends the segments v1 and
        // items.
        HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
        urlBuilder.addPathSegments(route);

        if(queryParameters != null) {
            for (String key : queryParameters.keySet()) {
                // Each key and value is printed to standard output before it is added as a query
                // parameter.
                System.out.println(String.format("키 : %s, 값 : %s", key, queryParameters.get(key)));
                urlBuilder.addQueryParameter(key, queryParameters.get(key));
            }
        }

        String requestUrl = urlBuilder.build().toString();

        // OkHttp's method() rejects a body for GET, so any body passed in is dropped.
        if(type == RestType.GET) {
            parameter = null;
        }

        // The auth header is always sent, as an empty string when auth is null or empty.
        Request request = new Request.Builder()
                        .url(requestUrl)
                        .method(type.description(), parameter)
                        .addHeader("auth", TextUtils.isEmpty(auth)? "" : auth)
                        .build();

        client.newCall(request).enqueue(callback);
    }


    /**
     * Like requestRequest, but the body arrives as a JSON string and no auth header is added.
     */
    public void requestRequestNoResponse(String url, String route, RestType type, Map<String,String> queryParameters, String parameterString, Callback callback) {
        HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
        urlBuilder.addPathSegments(route);
        RequestBody requestBody = null;

        if(queryParameters != null) {
            for (String key : queryParameters.keySet()) {
                System.out.println(String.format("키 : %s, 값 : %s", key, queryParameters.get(key)));
                urlBuilder.addQueryParameter(key, queryParameters.get(key));
            }
        }

        String requestUrl = urlBuilder.build().toString();

        if(type == RestType.GET) {
            requestBody = null;
        }
        else {
            // For every non-GET type the string becomes an application/json body, which methods
            // such as POST require.
            requestBody = RequestBody.create(MediaType.parse("application/json"), parameterString);
        }

        Request request = new Request.Builder()
                            .url(requestUrl)
                            .method(type.description(), requestBody)
                            .build();

        client.newCall(request).enqueue(callback);
    }
}
