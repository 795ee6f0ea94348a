/*
 * Opens TowerConfigActivity on tower T2 of the seeded site with the USB sensor reporting compass
 * 235.40 and incline 12.50, and checks the read, calibration and save paths. TowerConfigRig sets
 * the seed path once per class and writes the signed-in preferences before each test; the sensor
 * is installed in setUp and uninstalled in tearDown. The sensor's getReceived list shows which
 * frames the screen sent, and Firestore reads through TowerConfigRig.storedTower show what the
 * saves wrote.
 */
package com.privilin.preventcrashtower2;

import static com.privilin.preventcrashtower2.TowerConfigRig.runUntil;
import static com.privilin.preventcrashtower2.TowerConfigRig.shown;
import static com.privilin.preventcrashtower2.TowerConfigRig.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.privilin.preventcrashtower2.model.TowerInfo;
import com.privilin.start.SensorStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The tower editor with the USB compass/incline sensor (stand-in: compass 235.40, incline 12.50). */
@RunWith(RobolectricTestRunner.class)
public class TowerConfigActivityTest {

    private SensorStandIn sensor;

    @BeforeClass
    public static void seed() throws Exception {
        TowerConfigRig.seed();
    }

    @Before
    public void setUp() throws Exception {
        TowerConfigRig.signedIn();
        sensor = TowerConfigRig.sensor(235.40, 12.50);
    }

    @After
    public void tearDown() {
        sensor.uninstall();
    }

    private TowerConfigActivity open() throws Exception {
        // The default bundle is T2 as read from the store.
        return open(TowerConfigRig.towerIntent(TowerConfigActivity.class));
    }

    private TowerConfigActivity open(Intent intent) throws Exception {
        TowerConfigActivity a = Robolectric.buildActivity(TowerConfigActivity.class, intent).setup().get();
        // Every open waits up to 10 s for the sensor area, which is shown once the USB sensor is
        // ready.
        assertTrue("sensor area shown on USB ready", runUntil(() -> shown(a, R.id.sensor_area), 10000));
        return a;
    }

    @Test
    public void readShowsCompassAndInclineWithStoredAndTypedOffsets() throws Exception {
        TowerConfigActivity a = open();
        a.findViewById(R.id.readsensor).performClick();
        // Tower T2: compass offset 10, incline offset 1.5.
        assertTrue(runUntil(() -> text(a, R.id.sensor_incline).equals("14.0°"), 15000));
        assertEquals("245°", text(a, R.id.sensor_compass));

        ((EditText) a.findViewById(R.id.compass_offset)).setText("12");
        // A typed offset of 12 gives 235.40 + 12 → 247° in the after-offset field while the
        // stored-offset reading stays at 245°, and the save hint appears.
        assertTrue(runUntil(() -> text(a, R.id.after_sensor_compass).equals("247°"), 15000));
        assertEquals("245°", text(a, R.id.sensor_compass));
        assertTrue(shown(a, R.id.save_ment));
        // These frames are what the read sent to the sensor, compared as hex text.
        assertTrue(sensor.getReceived().contains("68 04 05 04 0D"));
        assertTrue(sensor.getReceived().contains("68 04 10 04 18"));
    }

    @Test
    public void calibrationStartThenSaveCompletes() throws Exception {
        TowerConfigActivity a = open();
        a.findViewById(R.id.start_cal).performClick();
        // Starting calibration shows the overlay and spinner and hides the start button; 20 s of
        // waiting covers the 10 s before the save button appears.
        assertTrue(runUntil(() -> shown(a, R.id.overlay_area), 15000));
        assertTrue(shown(a, R.id.spin_kit));
        assertFalse(shown(a, R.id.start_cal));
        assertTrue("save_cal after 10 s", runUntil(() -> shown(a, R.id.save_cal), 20000));

        a.findViewById(R.id.save_cal).performClick();
        // Saving returns the screen to its starting state and shows the calibration success toast.
        assertTrue(runUntil(() -> shown(a, R.id.start_cal), 15000));
        assertFalse(shown(a, R.id.overlay_area));
        assertFalse(shown(a, R.id.save_cal));
        assertEquals("Calibration 성공", ShadowToast.getTextOfLatestToast());
        assertTrue(sensor.getReceived().contains("68 04 05 08 11"));
        assertTrue(sensor.getReceived().contains("68 04 05 0A 13"));
    }

    @Test
    public void savedJibLengthReachesTheStoreAndTheCraneMonitor() throws Exception {
        ActivityController<MainActivity> monitor = Robolectric.buildActivity(MainActivity.class).setup();
        // The monitor is started first and must show T2's stored jib length of 50.0 before the
        // edit.
        assertTrue(runUntil(() -> jibInMonitor(monitor.get()) == 50.0, 15000));

        TowerConfigActivity a = open();
        ((EditText) a.findViewById(R.id.jib_length)).setText("55.5");
        a.findViewById(R.id.save).performClick();
        assertTrue(runUntil(() -> "저장완료".equals(ShadowToast.getTextOfLatestToast()), 10000));

        // The store now holds 55.5 and still the avoid area with left angle 30, so saving the jib
        // keeps the avoid areas.
        TowerInfo stored = TowerConfigRig.storedTower("Site01", "T2");
        assertEquals(55.5, stored.getTowerValue().getJibLength(), 0.001);
        assertEquals(30, stored.getAvoidAreaList().get(0).getAngle_Left());
        // The open monitor picks up the new length without being restarted.
        assertTrue(runUntil(() -> jibInMonitor(monitor.get()) == 55.5, 10000));
    }

    @Test
    public void towerWithoutAvoidAreasIsSaved() throws Exception {
        // The id is set on the object before bundling, as towerIntent does for T2.
        TowerInfo t1 = TowerConfigRig.storedTower("Site01", "T1");
        t1.setId("T1");
        TowerConfigActivity a = open(new Intent(RuntimeEnvironment.getApplication(), TowerConfigActivity.class)
                .putExtra("tower_bundle", new Gson().toJson(t1)));
        ((EditText) a.findViewById(R.id.jib_length)).setText("61.0");
        a.findViewById(R.id.save).performClick();
        assertTrue(runUntil(() -> "저장완료".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(61.0, TowerConfigRig.storedTower("Site01", "T1").getTowerValue().getJibLength(), 0.001);
    }

    @Test
    public void saveWithoutAMatchingTowerDocumentFails() throws Exception {
        // A copy of T2 renamed T9 with tower number 9 has no document behind it.
        TowerInfo t9 = TowerConfigRig.storedTower("Site01", "T2");
        t9.setId("T9");
        t9.setTowerNo(9);
        TowerConfigActivity a = open(new Intent(RuntimeEnvironment.getApplication(), TowerConfigActivity.class)
                .putExtra("tower_bundle", new Gson().toJson(t9)));
        a.findViewById(R.id.save).performClick();
        // No wait follows the click, so the failure toast must already be shown when performClick
        // returns.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("저장실패"));
    }

    /** Jib length of tower 2 in the crane monitor's tower list, -1 while it has none. */
    private static double jibInMonitor(MainActivity m) {
        // The first tower numbered 2 in the first fragment that has one gives the result.
        for (Fragment f : m.getSupportFragmentManager().getFragments()) {
            if (f instanceof TowerSystemFragment) {
                for (TowerInfo t : ((TowerSystemFragment) f).mTowerConfigList) {
                    if (t.getTowerNo() == 2) {
                        return t.getTowerValue().getJibLength();
                    }
                }
            }
        }
        return -1;
    }
}
