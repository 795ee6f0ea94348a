/*
 * Drives the intro and login screen against a Firestore whose data is seeded from the file named
 * by the firestore.seed property. It covers the app version check and its update popup, the
 * offline network dialog, tablets registered by serial number, and email login for plain users and
 * managed devices. Each test starts the activity, advances the main looper by fixed amounts with
 * run, and then checks the visible layout, the latest toast or popup, or the next started
 * activity. Tests that change the server version or the offline flag put them back in finally.
 */
package com.privilin.preventcrashtower2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.google.firebase.firestore.FirebaseFirestore;
import com.privilin.app.utils.DeviceID;
import com.privilin.preventcrashtower2.system.SiteSystem;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    @BeforeClass
    public static void seed() {
        // Set once before any test in the class runs, so the seed is in place before the store is
        // first used.
        System.setProperty("firestore.seed", "src/test/resources/seed/intro.json");
    }

    @Before
    public void notificationPolicyGranted() {
        Application app = RuntimeEnvironment.getApplication();
        // Every test starts with notification policy access granted.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationPolicyAccessGranted(true);
    }

    /** The device number is looked up once per process; each test's device gives its own. */
    @After
    public void forgetTheDeviceNumber() {
        // Clearing the cached number makes the next test look it up again, so a serial number set
        // through ShadowSystemProperties takes effect.
        DeviceID.getInstance().set_DeviceID(null);
    }

    private static void run(long millis) {
        // idleFor moves the looper clock forward and runs every task due within that time, delayed
        // ones included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private IntroActivity startToLogin() {
        IntroActivity activity = Robolectric.setupActivity(IntroActivity.class);
        // 3000 ms of looper time covers the intro's delays before the login layout is shown.
        run(3000);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_layout).getVisibility());
        return activity;
    }

    /** The version the server's appversion document gives. */
    private static void serverVersion(String name, long code) {
        // The version document holds a name and a numeric code, and set replaces the whole
        // document.
        Map<String, Object> version = new HashMap<>();
        version.put("version", name);
        version.put("code", code);
        FirebaseFirestore.getInstance().collection("appversion").document("com.privilin.preventcrashtower2").set(version);
    }

    private static Intent nextStarted() {
        // Takes the next intent from the application's queue of started activities, or null when
        // the queue is empty.
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void startGoesOnToTheLoginWhenTheServerVersionIsNotNewer() {
        startToLogin();
        // With the seeded version, no update popup may appear.
        assertNull(shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void newerServerVersionShowsTheUpdatePopupWhoseCancelGoesOn() {
        // Code 98 is newer than the app, so the popup shows. The finally block writes code 97
        // back, which the popup-free tests expect.
        serverVersion("1.9.8", 98L);
        try {
            IntroActivity activity = Robolectric.setupActivity(IntroActivity.class);
            run(3000);
            PopupWindow popup = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            // The login layout stays hidden while the popup is open.
            assertEquals(View.GONE, activity.findViewById(R.id.login_layout).getVisibility());
            popup.getContentView().findViewById(R.id.cancel).performClick();
            run(100);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.login_layout).getVisibility());
        } finally {
            serverVersion("1.9.8", 97L);
        }
    }

    @Test
    public void backFromTheStoreWithoutUpdatingStartupGoesOnToTheLogin() {
        serverVersion("1.9.8", 98L);
        try {
            IntroActivity activity = Robolectric.setupActivity(IntroActivity.class);
            run(3000);
            shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                    .getContentView().findViewById(R.id.update).performClick();
            // The update button opens the store with an ACTION_VIEW intent, started for a result.
            ShadowActivity.IntentForResult store = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_VIEW, store.intent.getAction());
            // A cancelled result stands for coming back from the store without updating.
            shadowOf(activity).receiveResult(store.intent, Activity.RESULT_CANCELED, null);
            run(100);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.login_layout).getVisibility());
            // The application's queue holds the store intent and nothing after it, so coming back
            // started no other screen.
            assertEquals(store.intent, nextStarted());
            assertNull(nextStarted());
        } finally {
            serverVersion("1.9.8", 97L);
        }
    }

    @Test
    public void withoutNetworkTheNetworkDialogShowsAndItsConfirmClosesTheScreen() {
        // setProperty returns the previous value, which finally passes to LocalBroker.restore.
        String offline = System.setProperty("firestore.offline", "true");
        try {
            IntroActivity activity = Robolectric.setupActivity(IntroActivity.class);
            run(3000);
            // The dialog's confirm button is looked up in the window's decor view.
            View confirm = activity.getWindow().getDecorView().findViewById(com.privilin.app.R.id.footer_confirm_button);
            assertTrue(confirm.isShown());
            confirm.performClick();
            assertTrue(activity.isFinishing());
        } finally {
            LocalBroker.restore("firestore.offline", offline);
        }
    }

    @Test
    public void registeredTabletOpensItsSiteAndTowerWithoutLogin() {
        // The brand and serial number set here pick a device registration from the seed data.
        ShadowBuild.setBrand("rockchip");
        ShadowSystemProperties.override("persist.serialno", "SN0001");
        Robolectric.setupActivity(IntroActivity.class);
        run(3000);
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The tablet's site and tower are loaded into SiteSystem before MainActivity opens.
        assertEquals("Harbour", SiteSystem.getSiteSystemInstance().getSiteInfo().getId());
        assertEquals("t2", SiteSystem.getSiteSystemInstance().getTower().getId());
        assertEquals(2, SiteSystem.getSiteSystemInstance().getTowerInfoList().size());
    }

    @Test
    public void registeredTabletWhoseSiteIsGoneSaysSo() {
        ShadowBuild.setBrand("rockchip");
        ShadowSystemProperties.override("persist.serialno", "SN0002");
        IntroActivity activity = Robolectric.setupActivity(IntroActivity.class);
        run(3000);
        // A serial whose site document is missing gets the empty_site toast, and no activity is
        // started.
        assertEquals(activity.getString(R.string.empty_site), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void registeredTabletWithoutATowerShowsTheLogin() {
        ShadowBuild.setBrand("rockchip");
        ShadowSystemProperties.override("persist.serialno", "SN0003");
        startToLogin();
    }

    @Test
    public void loginChecksItsFieldsAndRejectsAWrongPassword() {
        IntroActivity activity = startToLogin();
        // Both fields are empty, and the invalid-argument toast is checked with no looper run in
        // between.
        activity.findViewById(R.id.btn_login).performClick();
        assertEquals(activity.getString(com.privilin.app.R.string.RES_INVALID_ARGUMENT), ShadowToast.getTextOfLatestToast());

        type(activity, "user@tower.test", "wrong");
        activity.findViewById(R.id.btn_login).performClick();
        run(1000);
        // A wrong password shows login_fail and empties both fields.
        assertEquals(activity.getString(com.privilin.app.R.string.login_fail), ShadowToast.getTextOfLatestToast());
        assertEquals("", ((android.widget.EditText) activity.findViewById(R.id.edit_email)).getText().toString());
        assertEquals("", ((android.widget.EditText) activity.findViewById(R.id.edit_pw)).getText().toString());
    }

    @Test
    public void anAccountWithoutAUserDocumentStaysOnTheLogin() {
        IntroActivity activity = startToLogin();
        type(activity, "nobody@tower.test", "tower123");
        activity.findViewById(R.id.btn_login).performClick();
        run(1000);
        assertEquals(activity.getString(com.privilin.app.R.string.login_fail), ShadowToast.getTextOfLatestToast());
        // Nothing is started for an account that has no user document.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loginLoadsTheUserAndOpensTheSiteList() {
        IntroActivity activity = startToLogin();
        type(activity, "user@tower.test", "tower123");
        activity.findViewById(R.id.btn_login).performClick();
        run(1000);
        // The user model is stored in the application singleton before the site list opens.
        assertEquals("user@tower.test", com.privilin.preventcrashtower2.application.SPCApplication.getSpcAppInstance().getUserModel().getEmail());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SiteDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void managedDeviceLoginOpensTheMonitorOfItsSites() {
        IntroActivity activity = startToLogin();
        type(activity, "manager@tower.test", "tower123");
        activity.findViewById(R.id.btn_login).performClick();
        // A managed device needs more looper time than a plain user, since its sites are fetched
        // too.
        run(3000);
        Intent next = nextStarted();
        assertNotNull(next);
        assertEquals(MonitoringActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, SiteSystem.getSiteSystemInstance().getSiteMap().getSiteMap().size());
    }

    @Test
    public void managedDeviceOpensTheMonitorOfTheSitesThatLoad() {
        IntroActivity activity = startToLogin();
        type(activity, "pair@tower.test", "tower123");
        activity.findViewById(R.id.btn_login).performClick();
        // After 2000 ms, going offline makes the third site's delayed fetch fail. Only the first
        // site loads, and the monitor still opens with ARRAY_CNT 1.
        run(2000);
        // the second site's document is gone; the third site's fetch starts 1000 ms after it,
        // when the network is gone too
        String offline = System.setProperty("firestore.offline", "true");
        try {
            run(2000);
        } finally {
            LocalBroker.restore("firestore.offline", offline);
        }
        Intent next = nextStarted();
        assertNotNull(next);
        assertEquals(MonitoringActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, SiteSystem.getSiteSystemInstance().getSiteMap().getSiteMap().size());
        assertEquals(1, next.getIntExtra("ARRAY_CNT", 0));
    }

    /**
     * Sets the field text directly, without key events.
     */
    private static void type(IntroActivity activity, String email, String password) {
        ((android.widget.EditText) activity.findViewById(R.id.edit_email)).setText(email);
        ((android.widget.EditText) activity.findViewById(R.id.edit_pw)).setText(password);
    }
}
