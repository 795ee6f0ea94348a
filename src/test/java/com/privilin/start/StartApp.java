package com.privilin.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.FileReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;

/**
 * The start: runs the app in Robolectric as Android does. The manifest's application is created,
 * then the launcher activity (or -Dstart.activity with -Dstart.extras, a JSON object) starts; the
 * main looper runs for -Dstart.seconds, activities started on the way are started too, and the
 * screen is written to -Dstart.png and its texts printed. Run it by scripts/start only; the test
 * suite leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static class Running {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Running(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    private final Deque<Running> stack = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String qualifiers = System.getProperty("start.qualifiers", "w1280dp-h800dp-land-mdpi");
        RuntimeEnvironment.setQualifiers(qualifiers);
        grantDeviceState(app);
        loadPreferences(app);

        String name = System.getProperty("start.activity", "com.privilin.preventcrashtower2.IntroActivity");
        Intent intent = new Intent().setComponent(new ComponentName(app, name));
        String extras = System.getProperty("start.extras");
        if (extras != null && !extras.isEmpty()) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(extras).getAsJsonObject().entrySet()) {
                putExtra(intent, e.getKey(), e.getValue());
            }
        }
        launch(intent, -1);

        long end = System.currentTimeMillis() + (long) (Double.parseDouble(System.getProperty("start.seconds", "10")) * 1000);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            follow(app);
        }
        Activity top = stack.peek().controller.get();
        System.out.println("START activity: " + top.getClass().getName());
        View root = top.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        printTexts(root);
        if (dialog != null && dialog.isShowing()) {
            System.out.println("START dialog:");
            printTexts(dialog.getWindow().getDecorView());
        }
        writePng(root, dialog, System.getProperty("start.png", "target/start.png"));
    }

    /** Device state a user gives in the system settings. */
    private static void grantDeviceState(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationPolicyAccessGranted(true);
    }

    /** -Dstart.prefs: a JSON file {"PREF_FILE": {"key": value}} preloaded into the app's preferences. */
    private static void loadPreferences(Application app) throws Exception {
        String file = System.getProperty("start.prefs");
        if (file == null || file.isEmpty()) {
            return;
        }
        JsonObject all = JsonParser.parseReader(new FileReader(file)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> pref : all.entrySet()) {
            SharedPreferences.Editor editor = app.getSharedPreferences(pref.getKey(), Context.MODE_PRIVATE).edit();
            for (Map.Entry<String, JsonElement> e : pref.getValue().getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                if (v.getAsJsonPrimitive().isBoolean()) {
                    editor.putBoolean(e.getKey(), v.getAsBoolean());
                } else if (v.getAsJsonPrimitive().isNumber()) {
                    editor.putInt(e.getKey(), v.getAsInt());
                } else {
                    editor.putString(e.getKey(), v.getAsString());
                }
            }
            editor.commit();
        }
    }

    private static void putExtra(Intent intent, String key, JsonElement v) {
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
            stack.peek().controller.pause().stop();
        }
        System.out.println("START launching " + type.getName());
        stack.push(new Running(Robolectric.buildActivity(type, intent).setup(), requestCode));
    }

    /** Starts what the app started, and returns to the activity below one that finished. */
    private void follow(Application app) throws ClassNotFoundException {
        Activity top = stack.peek().controller.get();
        ShadowActivity.IntentForResult forResult = shadowOf(top).getNextStartedActivityForResult();
        Intent next = shadowOf(app).getNextStartedActivity();
        if (forResult != null) {
            launch(forResult.intent, forResult.requestCode);
        } else if (next != null && next.getComponent() != null) {
            launch(next, -1);
        } else if (top.isFinishing() && stack.size() > 1) {
            Running done = stack.pop();
            ShadowActivity finished = shadowOf(done.controller.get());
            done.controller.pause().stop().destroy();
            Activity below = stack.peek().controller.get();
            if (done.requestCode >= 0) {
                shadowOf(below).receiveResult(new Intent().setComponent(new ComponentName(app, done.controller.get().getClass())),
                        finished.getResultCode(), finished.getResultIntent());
            }
            stack.peek().controller.restart().resume();
            System.out.println("START back to " + below.getClass().getName());
        }
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                String id = "";
                try {
                    id = view.getResources().getResourceEntryName(view.getId());
                } catch (RuntimeException noName) {
                    // a view without an id, or with a generated one
                }
                System.out.println("START text " + id + ": " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static void writePng(View root, Dialog dialog, String path) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View d = dialog.getWindow().getDecorView();
            canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("START screen written to " + path);
    }
}
