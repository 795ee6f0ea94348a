/*
 * Drives the admin console screen against three local HTTP servers from DeviceWebUi: one for the
 * camera and one each for the AP and ST report entries. The camera model is written to shared
 * preferences before the activity is launched from its recorded start intent. The test then checks
 * which URL each web-view pane loads, and which login script a three-finger swipe evaluates before
 * and after a page finishes. It also checks that a page's JavaScript alert reaches the dialog,
 * that the router button switches both panes, and that the panes keep the router pages across a
 * restart and a recreate.
 */
package com.privilin.nvr.Views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.privilin.camera.CameraModel;
import com.privilin.camera.ReportStatus;
import com.privilin.nvr.Models.CameraModelType;
import com.privilin.nvr.SiteSystem;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import standin.DeviceWebUi;

@RunWith(RobolectricTestRunner.class)
public class AdminConsoleActivityTest {

    /** The page the device's web UI ends on for url, as the browser would follow it. */
    private static String follow(String url) throws Exception {
        // HttpURLConnection follows redirects by default, so once the response code has been read,
        // the connection's URL is the final location rather than url itself.
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.getResponseCode();
        conn.disconnect();
        // For the camera server this gives camUrl + "/login.htm?", as asserted in the test.
        return conn.getURL().toString();
    }

    /** Three fingers swipe down over the view. */
    private static void threeFingerSwipeDown(View view) {
        // Builds three finger pointers at x = 100, 200 and 300; each starts at y = 100 and ends at
        // y = 300, a 200 px drag straight down.
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[3];
        MotionEvent.PointerCoords[] from = new MotionEvent.PointerCoords[3];
        MotionEvent.PointerCoords[] to = new MotionEvent.PointerCoords[3];
        for (int i = 0; i < 3; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            from[i] = new MotionEvent.PointerCoords();
            from[i].x = 100 + 100 * i;
            from[i].y = 100;
            to[i] = new MotionEvent.PointerCoords();
            to[i].x = from[i].x;
            to[i].y = 300;
        }
        long t = SystemClock.uptimeMillis();
        // ACTION_POINTER_DOWN with pointer index 2 shifted into the action bits reports the third
        // finger landing while all three are down. No ACTION_DOWN is sent first, so the view sees
        // a three-pointer event straight away.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t,
                MotionEvent.ACTION_POINTER_DOWN | (2 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 3, props, from,
                0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
        // The move, 100 ms later, carries the end coordinates. No ACTION_UP follows, so the
        // gesture is judged on down and move alone.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 3, props, to,
                0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
    }

    @Test
    public void loadsTheDeviceWebUisAndRunsTheLoginScript() throws Exception {
        // Port 0 lets the system pick a free port, and each real port is read back from the
        // server's address below.
        HttpServer camera = DeviceWebUi.start("camera", 0);
        HttpServer ap = DeviceWebUi.start("AP", 0);
        HttpServer st = DeviceWebUi.start("ST", 0);
        try {
            String camPort = String.valueOf(camera.getAddress().getPort());
            String apPort = String.valueOf(ap.getAddress().getPort());
            String stPort = String.valueOf(st.getAddress().getPort());
            CameraModel model = new CameraModel();
            model.setConfig("admin", "pw", "127.0.0.1", camPort, "cam", true, false, 554, false);
            model.setReportList(Arrays.asList(new ReportStatus("127.0.0.1", apPort, "AP", "a", "r"),
                    new ReportStatus("127.0.0.1", stPort, "ST", "s", "r")));
            Application app = RuntimeEnvironment.getApplication();
            // commit writes synchronously, so the model is stored before the activity reads the
            // preferences.
            app.getSharedPreferences(SiteSystem.SYSTEM_PREFS_NAME, Context.MODE_PRIVATE).edit()
                    .putString(SiteSystem.CAMERA_INFO, model.toString()).commit();

            // Launching through the application records the intent. buildActivity then reuses it,
            // and setup runs the activity through create, start and resume.
            app.startActivity(new Intent(app, AdminConsoleActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            ActivityController<AdminConsoleActivity> controller = Robolectric.buildActivity(AdminConsoleActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup();
            AdminConsoleActivity activity = controller.get();
            // Runs the work posted during setup, so the first loadUrl has happened before it is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();

            // The main pane opens the camera's web UI.
            GestureWebView web = activity.fragment.mWebView;
            ShadowWebView shadow = shadowOf(web);
            String camUrl = "http://127.0.0.1:" + camPort;
            assertEquals(camUrl, shadow.getLastLoadedUrl());

            // A swipe before any page has finished runs the fallback model's login script.
            threeFingerSwipeDown(web);
            // With no finished page there is no page to match a model against, so the ZCM script
            // is the one evaluated.
            assertEquals(CameraModelType.ZCM.getLoginScript(), shadow.getLastEvaluatedJavascript());

            // The page finishes on the device's login page; a three-finger swipe down then runs
            // the login script of the model that page belongs to, and that script names the model.
            String page = follow(camUrl);
            assertEquals(camUrl + "/login.htm?", page);
            // The shadow web view fetches nothing, so the test reports the finish itself, using
            // the URL the real redirect ended on.
            shadow.getWebViewClient().onPageFinished(web, page);
            threeFingerSwipeDown(web);
            assertEquals(CameraModelType.HDC.getLoginScript(), shadow.getLastEvaluatedJavascript());
            // Mapping the evaluated script back through valueOfDescription gives HDC, which shows
            // the script itself identifies the model.
            assertEquals(CameraModelType.HDC, CameraModelType.valueOfDescription(shadow.getLastEvaluatedJavascript()));

            // A JavaScript alert of the page is shown through ShowDialog.
            shadow.getWebChromeClient().onJsAlert(web, page, "Saved", null);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Saved", ((TextView) activity.getWindow().getDecorView()
                    .findViewById(com.privilin.app.R.id.body)).getText().toString());

            // The router button opens the AP web UI in the main pane and the ST one in the sub pane.
            activity.binding.router.performClick();
            assertEquals("http://127.0.0.1:" + apPort, shadow.getLastLoadedUrl());
            assertEquals("http://127.0.0.1:" + stPort, shadowOf(activity.fragmentSub.mWebView).getLastLoadedUrl());
            assertEquals(View.VISIBLE, activity.binding.subView.getVisibility());

            // The panes stay on the router pages when the user comes back to the screen, and
            // when it is recreated (a rotation).
            controller.pause().stop().restart().resume();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("http://127.0.0.1:" + apPort, shadowOf(activity.fragment.mWebView).getLastLoadedUrl());
            // recreate builds a new activity, so the activity and both fragments are read again
            // from the controller before checking the panes.
            controller.recreate();
            shadowOf(Looper.getMainLooper()).idle();
            activity = controller.get();
            assertEquals("http://127.0.0.1:" + apPort, shadowOf(activity.fragment.mWebView).getLastLoadedUrl());
            assertEquals("http://127.0.0.1:" + stPort, shadowOf(activity.fragmentSub.mWebView).getLastLoadedUrl());
        } finally {
            // stop(0) closes each server without waiting for exchanges in progress.
            camera.stop(0);
            ap.stop(0);
            st.stop(0);
        }
    }
}
