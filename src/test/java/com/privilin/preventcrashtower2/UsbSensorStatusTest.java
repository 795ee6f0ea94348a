/*
 * Robolectric tests that run the tower configuration screen against a SensorStandIn sensor and
 * check what the screen shows. setUp signs in and gets a sensor through TowerConfigRig, then
 * starts TowerConfigActivity, and tearDown uninstalls the sensor so no polling loop or service
 * outlives its test. The tests broadcast USB intents, write frames into the open connection with
 * SensorStandIn.send, and post messages straight to a UsbMsgHandler. They then wait with runUntil
 * until the views and toasts change.
 */
package com.privilin.preventcrashtower2;

import static com.privilin.preventcrashtower2.TowerConfigRig.runUntil;
import static com.privilin.preventcrashtower2.TowerConfigRig.shown;
import static com.privilin.preventcrashtower2.TowerConfigRig.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.usb.UsbManager;
import android.os.Looper;

import com.privilin.preventcrashtower2.UsbInterface.MsgHandler.UsbMsgHandler;
import com.privilin.preventcrashtower2.UsbInterface.service.UsbService;

import com.privilin.start.SensorStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.ref.WeakReference;

/**
 * The USB sensor link as the tower editor sees it: the service's status messages, and the frame
 * rules of the service's parser (checksum, BCD angles, sign bit).
 */
@RunWith(RobolectricTestRunner.class)
public class UsbSensorStatusTest {

    /**
     * Made fresh in setUp for every test, and uninstalled in tearDown.
     */
    private SensorStandIn sensor;
    private TowerConfigActivity screen;

    @BeforeClass
    public static void seed() throws Exception {
        TowerConfigRig.seed();
    }

    @Before
    public void setUp() throws Exception {
        TowerConfigRig.signedIn();
        sensor = TowerConfigRig.sensor(235.40, 12.50);
        // setup() takes the activity through create, start and resume, so each test begins on a
        // screen that is already shown.
        screen = Robolectric.buildActivity(TowerConfigActivity.class,
                TowerConfigRig.towerIntent(TowerConfigActivity.class)).setup().get();
    }

    @After
    public void tearDown() {
        sensor.uninstall();
    }

    @Test
    public void readyThenDisconnectedShowAndHideTheSensorArea() throws Exception {
        // USB ready shows the area (asserted in TowerConfigActivityTest); the detach hides it.
        runUntil(() -> shown(screen, R.id.sensor_area), 10000);
        // Only the detach intent is broadcast and the device stays listed in UsbManager, so what
        // is checked is the app's reaction to the intent itself.
        screen.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED));
        assertTrue(runUntil(() -> !shown(screen, R.id.sensor_area), 5000));
        assertEquals("USB disconnected", ShadowToast.getTextOfLatestToast());

        screen.sendBroadcast(new Intent("com.usbservice.USB_PERMISSION_NOT_GRANTED"));
        // Only the start of the toast text is compared, so the rest of its wording can change
        // without failing the test.
        assertTrue(runUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("USB 엑세스 허용"), 5000));
    }

    @Test
    public void messagesForAScreenThatIsGoneAreDropped() throws Exception {
        TowerConfigActivity gone = new TowerConfigActivity();
        // The handler is built on an activity that never ran its lifecycle; probe only reports
        // whether that activity can still be collected while the handler is alive.
        UsbMsgHandler<?> handler = new UsbMsgHandler<>(gone);
        WeakReference<TowerConfigActivity> probe = new WeakReference<>(gone);
        gone = null;
        // Runs up to 50 collections 20 ms apart; assertNull below fails if something still holds
        // the activity strongly after that.
        for (int i = 0; i < 50 && probe.get() != null; i++) {
            System.gc();
            Thread.sleep(20);
        }
        assertNull(probe.get());
        // Both messages go to a handler whose activity is gone; the test passes when idling the
        // looper to deliver them throws nothing.
        handler.obtainMessage(UsbService.UPDATE_DATA, "{}").sendToTarget();
        handler.obtainMessage(UsbService.CTS_CHANGE).sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void strayBytesAndFramesWithABadChecksumOrANegativeHeadingAreDropped() throws Exception {
        assertTrue(runUntil(() -> sensor.isOpen() && shown(screen, R.id.sensor_area), 10000));
        // A byte that starts no frame, before any frame came, is dropped and reading goes on.
        sensor.send(new byte[]{0x00});
        byte[] good = SensorStandIn.frame(0x10, 0x84, cat(SensorStandIn.bcd(0), SensorStandIn.bcd(45.26), SensorStandIn.bcd(0)));
        byte[] bad = good.clone();
        // Raising the last byte, which is the checksum, makes the sum check fail while the body
        // would still decode as 45.26.
        bad[bad.length - 1]++;
        sensor.send(bad);
        // The condition never holds, so this only lets the app run for the full three seconds
        // before the incline is checked for its unset dash.
        runUntil(() -> false, 3000);
        assertEquals("-", text(screen, R.id.sensor_incline));

        // 45.26 + offset 1.5 = 46.76, shown to one decimal.
        sensor.send(good);
        assertTrue(runUntil(() -> text(screen, R.id.sensor_incline).equals("46.8°"), 5000));

        // bcd(-100.0) gives 11 00 00, which is sign bit 0x10 plus the hundreds digit 1; the
        // heading is negative, so the compass field must keep its dash.
        sensor.send(SensorStandIn.frame(0x05, 0x84, cat(SensorStandIn.bcd(0), SensorStandIn.bcd(0), SensorStandIn.bcd(-100.0))));
        runUntil(() -> false, 3000);
        assertEquals("-", text(screen, R.id.sensor_compass));
        // 355.00 + offset 10 wraps to 5.
        sensor.send(SensorStandIn.frame(0x05, 0x84, cat(SensorStandIn.bcd(0), SensorStandIn.bcd(0), SensorStandIn.bcd(355.0))));
        assertTrue(runUntil(() -> text(screen, R.id.sensor_compass).equals("5°"), 5000));
        assertFalse(shown(screen, R.id.save_ment));
    }

    /**
     * Joins the three arrays in order; three BCD angles make the nine data bytes of an 84 reply.
     */
    private static byte[] cat(byte[] a, byte[] b, byte[] c) {
        byte[] out = new byte[a.length + b.length + c.length];
        System.arraycopy(a, 0, out, 0, a.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        System.arraycopy(c, 0, out, a.length + b.length, c.length);
        return out;
    }
}
