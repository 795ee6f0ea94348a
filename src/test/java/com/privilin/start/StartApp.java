/*
 * Starts the app in Robolectric and drives it as a device would for a set time, then reports what
 * is on screen. Setup first grants device state, loads preferences, installs native libraries, and
 * may plug in a SensorStandIn and start cameras. It then launches the first activity on a stack of
 * Running entries. The main loop advances the looper, lets follow() start the activities and
 * services the app asked for and pop finished ones, and runs timed actions. At the end the top
 * activity's windows are walked for texts and drawn to a PNG, and camera PTZ requests are printed.
 */
package com.privilin.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.TextView;

import camera.StandInCamera;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The start: runs the app in Robolectric as Android does. The manifest's application is created,
 * then the launcher activity (or -Dstart.activity with -Dstart.extras, a JSON object) starts; the
 * main looper runs for -Dstart.seconds, activities and services started on the way are started
 * too, other apps that the app opens are printed, and the screen is written to -Dstart.png and its
 * texts, the latest toast and the pages of its web views printed. Run it by scripts/start only; the
 * test suite leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * requestCode is -1 for an activity not started for a result; follow() returns a result to the
     * activity below only when it is 0 or more.
     */
    private static class Running {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Running(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    /**
     * The head is the activity in front; entries below it are paused and stopped until follow()
     * pops the one above them.
     */
    private final Deque<Running> stack = new ArrayDeque<>();
    /**
     * Keyed by service class name, so repeated starts of one service reach one instance, as on a
     * device.
     */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /**
     * Counts start commands across all services; the first one gets 1.
     */
    private int startId;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Applied before anything is created, so every activity and resource lookup sees this
        // screen configuration.
        String qualifiers = System.getProperty("start.qualifiers", "w1280dp-h800dp-land-mdpi");
        RuntimeEnvironment.setQualifiers(qualifiers);
        // Permissions, preferences and libraries are put in place before the first activity
        // starts, because the app may read them in its first onCreate.
        grantDeviceState(app);
        loadPreferences(app);
        installNativeLibraries(app);
        // -Dsensor.compass/-Dsensor.incline/-Dsensor.file: the USB compass/incline sensor is plugged in.
        SensorStandIn sensor = SensorStandIn.fromSettings(app);
        if (sensor != null) {
            // Installed before the launch, so the device is already listed and the service already
            // bindable when the app first looks for it.
            sensor.install();
            // the app's starts of the sensor service reach the one instance the system runs
            services.put(sensor.service.get().getClass().getName(), sensor.service);
        }
        // -Dstart.cameras=PORT[:RTSPPORT],...: stand-in ONVIF cameras answer on 127.0.0.1 (stubs/camera).
        List<StandInCamera> cameras = StandInCamera.startAll(System.getProperty("start.cameras", ""));
        for (StandInCamera camera : cameras) {
            System.out.println("START camera ONVIF 127.0.0.1:" + camera.getPort() + ", RTSP 127.0.0.1:" + camera.getRtspPort());
        }

        String name = System.getProperty("start.activity", "com.privilin.preventcrashtower2.IntroActivity");
        Intent intent = new Intent().setComponent(new ComponentName(app, name));
        String extras = System.getProperty("start.extras");
        // Each key of the JSON object becomes an extra, typed by putExtra.
        if (extras != null && !extras.isEmpty()) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(extras).getAsJsonObject().entrySet()) {
                putExtra(intent, e.getKey(), e.getValue());
            }
        }
        // The first activity is not started for a result, so it returns nothing when it finishes.
        launch(intent, -1);

        long start = System.currentTimeMillis();
        // Fractional seconds are allowed: 2.5 runs for 2500 ms of wall time.
        long end = start + (long) (Double.parseDouble(System.getProperty("start.seconds", "10")) * 1000);
        Deque<String> actions = new ArrayDeque<>();
        // Blank entries between semicolons are skipped; the order given is the order in which
        // actions are tried.
        for (String a : System.getProperty("start.actions", "").split(";")) {
            if (!a.trim().isEmpty()) {
                actions.add(a.trim());
            }
        }
        // Each round advances the looper's clock by 100 ms and also sleeps 100 ms of real time, so
        // threads outside the looper, such as the cameras, move along with the app.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            follow(app);
            // Only the head is checked, so actions must be listed in rising time. An earlier
            // action listed after a later one waits for it, and then runs in the same round.
            while (!actions.isEmpty()
                    && System.currentTimeMillis() - start >= Double.parseDouble(actions.peek().split(":")[0]) * 1000) {
                act(app, actions.poll());
            }
        }
        // After the loop the head of the stack is the screen that is reported; finished is printed
        // when it was closing but had nothing below it to return to.
        Activity top = stack.peek().controller.get();
        System.out.println("START activity: " + top.getClass().getName() + (top.isFinishing() ? " (finished)" : ""));
        List<View> roots = roots();
        for (View root : roots) {
            printTexts(root);
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("START toast: " + ShadowToast.getTextOfLatestToast());
        }
        // roots is built once and shared by the text dump and the image, so both describe the same
        // windows.
        writePng(roots, System.getProperty("start.png", "target/start.png"));
        for (StandInCamera camera : cameras) {
            for (String request : camera.getPtzRequests()) {
                System.out.println("START camera 127.0.0.1:" + camera.getPort() + " PTZ " + ptz(request));
            }
            camera.stop();
        }
    }

    /** The root views of the windows shown: the top activity's, then its dialogs and popups. */
    private List<View> roots() {
        // The top activity's decor view always comes first; writePng draws it as the background.
        List<View> roots = new ArrayList<>();
        roots.add(stack.peek().controller.get().getWindow().getDecorView());
        List<View> activities = new ArrayList<>();
        for (Running running : stack) {
            activities.add(running.controller.get().getWindow().getDecorView());
        }
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        for (String name : global.getViewRootNames()) {
            View root = global.getRootView(name);
            // Decor views of activities lower in the stack are excluded, so only dialogs and
            // popups join the list.
            if (root != null && root.isShown() && !activities.contains(root)) {
                roots.add(root);
            }
        }
        return roots;
    }

    /**
     * -Dstart.actions: "SECONDS:text:VIEW_ID=value" types into a view, "SECONDS:click:VIEW_ID"
     * clicks one, "SECONDS:doubletap:VIEW_ID" taps it twice, each at its second after the start;
     * actions are separated by ';'.
     */
    private void act(Application app, String action) {
        // Splitting with a limit of 3 keeps any later colons in the view part: 2:text:note=a:b
        // types a:b into note.
        String[] part = action.split(":", 3);
        String name = part[2].split("=", 2)[0];
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        View view = null;
        List<View> roots = roots();
        // Searched from the last root back to the activity, so a view in a dialog wins over one
        // with the same id underneath.
        for (int i = roots.size() - 1; i >= 0 && view == null; i--) {
            view = roots.get(i).findViewById(id);
        }
        System.out.println("START " + action + (view == null ? " (no such view shown)" : ""));
        // An action for a view that is not shown is printed with a note and skipped, not failed.
        if (view == null) {
            return;
        }
        if (part[1].equals("text")) {
            ((TextView) view).setText(part[2].split("=", 2)[1]);
        } else if (part[1].equals("doubletap")) {
            // two taps at the view's centre, through its window as a finger gives them
            int[] at = new int[2];
            // The position inside its window, so the events are sent to the window's root in that
            // window's coordinates.
            view.getLocationInWindow(at);
            float x = at[0] + view.getWidth() / 2f;
            float y = at[1] + view.getHeight() / 2f;
            long t = SystemClock.uptimeMillis();
            // Two down and up pairs 150 ms apart, each up 50 ms after its down; this is close
            // enough together for a double-tap detector.
            for (long down : new long[]{t, t + 150}) {
                view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
                view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
            }
        } else {
            // Any verb other than text or doubletap is treated as a click.
            view.performClick();
        }
    }

    /**
     * Device state a user gives in the system settings; -Dstart.device.brand and
     * -Dstart.device.serial make this device a registered tablet.
     */
    private static void grantDeviceState(Application app) {
        String brand = System.getProperty("start.device.brand");
        if (brand != null) {
            // The brand and serial are set only when a brand is given, so a run without it keeps
            // Robolectric's default device identity.
            ShadowBuild.setBrand(brand);
            ShadowSystemProperties.override("persist.serialno", System.getProperty("start.device.serial", ""));
        }
        // Granted up front, so the app gets no runtime permission request that no user could
        // answer.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // Allows the app to change the notification policy without sending the user to settings.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationPolicyAccessGranted(true);
    }

    /** -Dstart.prefs: a JSON file {"PREF_FILE": {"key": value}} preloaded into the app's preferences. */
    private static void loadPreferences(Application app) throws Exception {
        String file = System.getProperty("start.prefs");
        if (file == null || file.isEmpty()) {
            return;
        }
        // Each top-level key names a preferences file, and its object lists the entries to write
        // into it.
        JsonObject all = JsonParser.parseReader(new FileReader(file)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> pref : all.entrySet()) {
            SharedPreferences.Editor editor = app.getSharedPreferences(pref.getKey(), Context.MODE_PRIVATE).edit();
            for (Map.Entry<String, JsonElement> e : pref.getValue().getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                // Booleans are stored as booleans and numbers as ints, and everything else as
                // strings. A value that is an array or object makes getAsJsonPrimitive throw and
                // stops the start.
                if (v.getAsJsonPrimitive().isBoolean()) {
                    editor.putBoolean(e.getKey(), v.getAsBoolean());
                } else if (v.getAsJsonPrimitive().isNumber()) {
                    editor.putInt(e.getKey(), v.getAsInt());
                } else {
                    editor.putString(e.getKey(), v.getAsString());
                }
            }
            // commit writes synchronously, so the values are in place before the first activity
            // reads them.
            editor.commit();
        }
    }

    /**
     * The APK's native libraries, which lie outside the code: their stand-ins are copied into the
     * app's nativeLibraryDir (the data folder's lib, which Robolectric leaves unset) and made
     * executable, as Android's installer does (stubs/iperf).
     */
    public static void installNativeLibraries(Application app) throws IOException {
        // Only filled in when it is unset, so a directory that is already set is kept.
        if (app.getApplicationInfo().nativeLibraryDir == null) {
            app.getApplicationInfo().nativeLibraryDir = new File(app.getDataDir(), "lib").getPath();
        }
        File lib = new File(app.getApplicationInfo().nativeLibraryDir, "libiperf.so");
        lib.getParentFile().mkdirs();
        // The source path is relative, so the start has to run from the project root;
        // REPLACE_EXISTING lets a second run overwrite the earlier copy.
        Files.copy(Paths.get("stubs/iperf/libiperf.so"), lib.toPath(), StandardCopyOption.REPLACE_EXISTING);
        lib.setExecutable(true);
    }

    private static void putExtra(Intent intent, String key, JsonElement v) {
        // Same typing as the preferences: booleans, then numbers stored as int, then strings.
        // Objects and arrays arrive as their JSON text.
        if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isBoolean()) {
            intent.putExtra(key, v.getAsBoolean());
        } else if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) {
            intent.putExtra(key, v.getAsInt());
        } else {
            intent.putExtra(key, v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
    }

    private void launch(Intent intent, int requestCode) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!stack.isEmpty()) {
            // The current activity is paused and stopped before the new one is created, in the
            // order Android uses when a new screen covers it.
            stack.peek().controller.pause().stop();
        }
        System.out.println("START launching " + type.getName());
        // setup() runs create, start and resume, so the new activity is in front when it is
        // pushed.
        stack.push(new Running(Robolectric.buildActivity(type, intent).setup(), requestCode));
    }

    /**
     * Starts what the app started, and returns to the activity below one that finished. Another
     * app that the app opens (an intent without component) is printed; one opened for a result
     * returns RESULT_CANCELED, as when the user comes back from it.
     */
    private void follow(Application app) throws ClassNotFoundException {
        Activity top = stack.peek().controller.get();
        // Both queues are read on every call; only one of the branches below acts per round, and
        // the rest wait for the next call.
        ShadowActivity.IntentForResult forResult = shadowOf(top).getNextStartedActivityForResult();
        Intent next = shadowOf(app).getNextStartedActivity();
        // All services started since the last round are handed over at once, before any activity
        // change.
        for (Intent service = shadowOf(app).getNextStartedService(); service != null; service = shadowOf(app).getNextStartedService()) {
            startService(service);
        }
        // An intent with a component opens one of the app's own activities; one without a
        // component is printed as another app.
        if (forResult != null && forResult.intent.getComponent() != null) {
            launch(forResult.intent, forResult.requestCode);
        } else if (forResult != null) {
            System.out.println("START opens " + forResult.intent.getAction() + " " + forResult.intent.getData());
            // An outside app opened for a result answers RESULT_CANCELED right away.
            shadowOf(top).receiveResult(forResult.intent, Activity.RESULT_CANCELED, null);
        } else if (next != null && next.getComponent() != null) {
            launch(next, -1);
        } else if (next != null) {
            System.out.println("START opens " + next.getAction() + " " + next.getData());
        } else if (top.isFinishing() && stack.size() > 1) {
            Running done = stack.pop();
            ShadowActivity finished = shadowOf(done.controller.get());
            // The finished activity is stopped and destroyed before the one below resumes, in the
            // same order as on a device.
            done.controller.pause().stop().destroy();
            Activity below = stack.peek().controller.get();
            if (done.requestCode >= 0) {
                // The request is identified by the finished activity's component, and its own
                // result code and data are passed on.
                shadowOf(below).receiveResult(new Intent().setComponent(new ComponentName(app, done.controller.get().getClass())),
                        finished.getResultCode(), finished.getResultIntent());
            }
            // restart runs onRestart and onStart before resume, as when the user comes back to a
            // screen that was stopped.
            stack.peek().controller.restart().resume();
            System.out.println("START back to " + below.getClass().getName());
        }
    }

    /** Creates a service the app starts the first time, as Android does, and hands it each start. */
    private void startService(Intent intent) throws ClassNotFoundException {
        String name = intent.getComponent().getClassName();
        // The sensor service is registered in advance, so starts of it reach the instance
        // SensorStandIn created and bound.
        ServiceController<? extends Service> service = services.get(name);
        if (service == null) {
            @SuppressWarnings("unchecked")
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(name);
            service = Robolectric.buildService(type, intent).create();
            services.put(name, service);
            System.out.println("START service " + name);
        }
        // Each start goes through onStartCommand with the next start id, so the service sees 1, 2,
        // 3… across its starts as it would on a device.
        service.withIntent(intent).startCommand(0, ++startId);
    }

    /** A PTZ request's SOAP body, without namespaces, in one line. */
    private static String ptz(String request) {
        // Namespace declarations are removed first, then everything outside the Body element, then
        // the whitespace between tags. An envelope with a ContinuousMove body prints as just
        // <ContinuousMove>…</ContinuousMove>.
        return request.replaceAll("\\s*xmlns(:\\w+)?=\"[^\"]*\"", "")
                .replaceAll("(?s).*<(\\w+:)?Body>\\s*|\\s*</(\\w+:)?Body>.*", "").replaceAll(">\\s+<", "><");
    }

    private static void printTexts(View view) {
        // A hidden view ends the walk for its whole subtree, so texts under a gone container are
        // not printed.
        if (!view.isShown()) {
            return;
        }
        // A web view prints its last loaded URL, because its page content is not a text view.
        if (view instanceof WebView) {
            System.out.println("START web " + name(view) + ": " + shadowOf((WebView) view).getLastLoadedUrl());
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("START text " + name(view) + ": " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static String name(View view) {
        try {
            // Views with no id, or an id that is not a resource, throw here.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noName) {
            // a view without an id, or with a generated one
            return "";
        }
    }

    private static void writePng(List<View> roots, String path) throws Exception {
        View screen = roots.get(0);
        // At least 1 by 1, because createBitmap rejects zero sizes for a window that was never
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        for (View window : roots.subList(1, roots.size())) {
            // dialogs and popups are drawn centred over the screen
            canvas.save();
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        // PNG is lossless, so the quality argument of 100 has no effect on the image.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("START screen written to " + path);
    }
}
