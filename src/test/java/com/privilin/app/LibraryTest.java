/*
 * Robolectric tests for the shared app library: the confirm dialog, stored preferences, the HTTP
 * client's host rewrite, the REST adapter's body converter, network state, an eight-byte value
 * type and the web view setup. Each test builds real objects from BaseApplication or a bare
 * activity and checks what they show or produce. It idles the main looper where work is queued on
 * it.
 */
package com.privilin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.privilin.app.application.BaseApplication;
import com.privilin.app.dialog.ConfirmAlert;
import com.privilin.app.dialog.OnDialogPlusClickListener;
import com.privilin.app.helper.LibSharePreferences;
import com.privilin.app.utils.BytesValue;
import com.privilin.app.view.DoWebClient;
import com.privilin.app.view.DoWebView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.annotation.Annotation;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    @Test
    public void confirmAlertShowsTitleAndConfirmAndItsClickReachesTheListener() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        AtomicReference<View> clicked = new AtomicReference<>();
        // Only the first of the listener's four slots is filled: a handler that records the
        // clicked view.
        ConfirmAlert.show(activity, "body text", false,
                new OnDialogPlusClickListener((dialog, view) -> clicked.set(view), null, null, null));
        // Runs whatever the show call left queued on the main looper, so the dialog is on screen
        // before its views are looked up.
        shadowOf(Looper.getMainLooper()).idle();

        View decor = activity.getWindow().getDecorView();
        // The title is the notify string, not anything passed in.
        assertEquals(activity.getString(R.string.notify), ((TextView) decor.findViewById(R.id.title)).getText().toString());
        assertEquals("body text", ((TextView) decor.findViewById(R.id.body)).getText().toString());
        Button confirm = decor.findViewById(R.id.footer_confirm_button);
        assertEquals(activity.getString(R.string.confirm), confirm.getText().toString());
        assertEquals(View.GONE, decor.findViewById(R.id.footer_close_button).getVisibility());
        confirm.performClick();
        // The listener receives the confirm button itself, identified by its id.
        assertEquals(R.id.footer_confirm_button, clicked.get().getId());
    }

    @Test
    public void preferencesKeepValuesAndGiveTheirDefaults() {
        LibSharePreferences.setIntShare("TEST_PREF", "count", 3);
        LibSharePreferences.setStringShare("TEST_PREF", "name", "tower");
        assertEquals(3, LibSharePreferences.getIntShare("TEST_PREF", "count"));
        assertEquals("tower", LibSharePreferences.getStringShare("TEST_PREF", "name"));
        LibSharePreferences.removeShare("TEST_PREF", "count");
        // A removed int key reads back as Integer.MIN_VALUE, not 0.
        assertEquals(Integer.MIN_VALUE, LibSharePreferences.getIntShare("TEST_PREF", "count"));
        assertEquals("", LibSharePreferences.getStringShare("TEST_PREF", "missing"));
    }

    @Test
    public void httpClientSendsEachRequestToTheSelectedHost() throws Exception {
        // Port 0 lets the system pick a free port. The handler replies with the request path, so
        // the reply shows which path reached it.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestURI().getPath().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            BaseApplication app = BaseApplication.getAppInstance();
            assertNotNull(app.getFirestore());
            okhttp3.OkHttpClient client = app.getHttpClient();
            // These settings redirect every call of the app's shared client to the local server.
            app.getHostInterceptor().setScheme("http");
            app.getHostInterceptor().setHost("127.0.0.1");
            app.getHostInterceptor().setPort(server.getAddress().getPort());
            // The .invalid domain never resolves, so the call can only succeed if the interceptor
            // rewrote scheme, host and port while keeping the path /app/api/x.
            try (Response response = client.newCall(new Request.Builder().url("https://api.invalid/app/api/x").build()).execute()) {
                assertEquals("/app/api/x", response.body().string());
            }
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void restAdapterWritesBodiesWithTheAppsGson() throws Exception {
        BaseApplication app = BaseApplication.getAppInstance();
        Date date = new Date(0);
        RequestBody body = app.getRestAdapterBuilder().<Date>requestBodyConverter(Date.class, new Annotation[0], new Annotation[0]).convert(date);
        Buffer written = new Buffer();
        body.writeTo(written);
        // Matching the app's own Gson output, date format included, shows that the converter uses
        // that Gson.
        assertEquals(app.getGson().toJson(date), written.readUtf8());
    }

    @Test
    public void networkStateReadsOffForARadioTheDeviceLacks() {
        BaseApplication app = BaseApplication.getAppInstance();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's default connectivity shadow reports a mobile network, so this check starts
        // true.
        assertTrue(app.getMobileNetworkIsOn());
        // Removing both network infos stands for a device with neither radio; both checks must
        // then read off.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        assertFalse(app.getMobileNetworkIsOn());
        assertFalse(app.getWiFiIsOn());
    }

    @Test
    public void eightByteValueKeepsItsHighAndLowHalvesApart() {
        BytesValue value = new BytesValue(8);
        // In big-endian order the first four bytes are the high half (1) and the last four the low
        // half (2), giving 0x100000002. intValue keeps only the low half, 2.
        value.setByte(new byte[]{0, 0, 0, 1, 0, 0, 0, 2}, BytesValue.ENDIAN.BIG_ENDIAN);
        assertEquals(0x100000002L, value.longValue());
        assertEquals(2, value.intValue());
        // Setting an int replaces all eight bytes, so the old high half of 1 is gone from
        // longValue.
        value.setInt(0x01020304);
        assertEquals(0x01020304L, value.longValue());
    }

    @Test
    public void webViewRunsScriptsThroughTheAppsClients() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        DoWebView webView = new DoWebView(activity);
        // The checks below cover what InitSettings leaves behind: JavaScript on, DoWebClient as
        // the page client, and mixed content never allowed.
        webView.InitSettings(activity);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(shadowOf(webView).getWebViewClient() instanceof DoWebClient);
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());

        // The alert is given a null JsResult, and its message is expected to show in the body view
        // of a dialog.
        webView.getWebChromeClient().onJsAlert(webView, "http://127.0.0.1/", "alert text", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("alert text", ((TextView) activity.getWindow().getDecorView().findViewById(R.id.body)).getText().toString());
    }
}
