/*
 * Opens TrolleyConfigActivity on tower T2 with the USB sensor installed at zero readings and
 * checks what the console sends and logs. Besides the button presses, the tests check that
 * distance polling stops once the screen is closed, that creating the screen gives up on a broker
 * that never answers, and that saving a tower with no document shows the failure toast. setUp and
 * tearDown install and remove the sensor around every test, after TowerConfigRig has set the seed
 * once per class.
 */
package com.privilin.preventcrashtower2;

import static com.privilin.preventcrashtower2.TowerConfigRig.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.privilin.preventcrashtower2.model.SiteModel;
import com.privilin.preventcrashtower2.model.TowerInfo;
import com.privilin.preventcrashtower2.system.SiteSystem;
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

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/** The trolley sensor console: each button's 0x1C frame goes out, into the log and to the device. */
@RunWith(RobolectricTestRunner.class)
public class TrolleyConfigActivityTest {

    private SensorStandIn sensor;

    @BeforeClass
    public static void seed() throws Exception {
        TowerConfigRig.seed();
    }

    @Before
    public void setUp() throws Exception {
        TowerConfigRig.signedIn();
        // Zero readings: these tests look only at the frames sent, not at sensor values.
        sensor = TowerConfigRig.sensor(0, 0);
    }

    @After
    public void tearDown() {
        sensor.uninstall();
    }

    @Test
    public void buttonsSendTheirFrames() throws Exception {
        TrolleyConfigActivity a = Robolectric.buildActivity(TrolleyConfigActivity.class,
                TowerConfigRig.towerIntent(TrolleyConfigActivity.class)).setup().get();
        // Buttons are pressed only after the USB service reports its serial port connected, so the
        // frames have a port to go out on.
        assertTrue(runUntil(() -> a.getUsbService() != null && a.getUsbService().isSerialPortConnected(), 10000));

        a.findViewById(R.id.set_orgin).performClick();
        // Fixed 500 ms pauses, waits on a condition that never holds, give each frame time to go
        // out before the next press.
        runUntil(() -> false, 500);
        a.findViewById(R.id.dirBackward).performClick();
        ((TextView) a.findViewById(R.id.edit_max_count)).setText("300");
        a.findViewById(R.id.cal_start).performClick();
        runUntil(() -> false, 500);
        a.findViewById(R.id.set_end).performClick();
        runUntil(() -> false, 500);
        ((TextView) a.findViewById(R.id.edit_period_polling)).setText("200");
        a.findViewById(R.id.req_distance_start).performClick();
        // Polling is started with a 200 ms period, and the test waits until this frame has arrived
        // before stopping it.
        assertTrue(runUntil(() -> sensor.getReceived().contains("1C 05 02 04 02 0D"), 10000));
        a.findViewById(R.id.req_distance_stop).performClick();

        // Each expected frame must be in the received list; their order is not checked.
        assertTrue(sensor.getReceived().containsAll(java.util.Arrays.asList(
                "1C 05 02 00 00 07", "1C 05 02 01 11 19", "1C 05 02 04 00 0B", "1C 05 02 04 01 0C")));
        LinearLayout log = a.findViewById(R.id.content);
        // The log writes each byte as lowercase 0x-prefixed hex without leading zeros, each
        // followed by a space, and its first two lines belong to the first two frames.
        assertTrue(((TextView) log.getChildAt(0)).getText().toString().endsWith("0x1c 0x5 0x2 0x0 0x0 0x7 "));
        assertTrue(((TextView) log.getChildAt(1)).getText().toString().endsWith("0x1c 0x5 0x2 0x1 0x11 0x19 "));
        // The count is a lower bound, since polling can add lines.
        assertTrue(log.getChildCount() >= 5);
        a.findViewById(R.id.clear_text).performClick();
        assertEquals(0, log.getChildCount());
    }

    @Test
    public void pollingEndsWhenTheScreenIsClosed() throws Exception {
        ActivityController<TrolleyConfigActivity> c = Robolectric.buildActivity(TrolleyConfigActivity.class,
                TowerConfigRig.towerIntent(TrolleyConfigActivity.class)).setup();
        TrolleyConfigActivity a = c.get();
        assertTrue(runUntil(() -> a.getUsbService() != null && a.getUsbService().isSerialPortConnected(), 10000));
        ((TextView) a.findViewById(R.id.edit_period_polling)).setText("100");
        a.findViewById(R.id.req_distance_start).performClick();
        assertTrue(runUntil(() -> sensor.getReceived().contains("1C 05 02 04 01 0C"), 10000));

        a.findViewById(R.id.exit).performClick();
        c.pause().stop().destroy();
        // After exit and destroy, 300 ms let frames already on their way arrive before the count
        // is taken.
        runUntil(() -> false, 300);
        int sent = sensor.getReceived().size();
        runUntil(() -> false, 1000);
        // No frame may arrive in the following second.
        assertEquals(sent, sensor.getReceived().size());
    }

    @Test
    public void unansweredBrokerConnectGivesUpWithinSeconds() throws Exception {
        // A listener whose backlog is full drops the connect, as a broker out of reach does.
        try (ServerSocket broker = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
             Socket q1 = new Socket(broker.getInetAddress(), broker.getLocalPort());
             Socket q2 = new Socket(broker.getInetAddress(), broker.getLocalPort())) {
            // The site points the broker at the filled listener's port on 127.0.0.1.
            SiteSystem.getSiteSystemInstance().setSiteInfo(new Gson().fromJson(
                    "{\"siteId\":\"site01\",\"mqtt_server\":\"127.0.0.1:" + broker.getLocalPort() + "\"}", SiteModel.class));
            long start = System.currentTimeMillis();
            // Only create() runs, so the time measured is what creating the screen takes with the
            // broker not answering; it must stay under 30 s.
            Robolectric.buildActivity(TrolleyConfigActivity.class, TowerConfigRig.towerIntent(TrolleyConfigActivity.class)).create();
            assertTrue(System.currentTimeMillis() - start < 30000);
        }
    }

    @Test
    public void saveWithoutAMatchingTowerDocumentFails() throws Exception {
        TowerInfo t9 = TowerConfigRig.storedTower("Site01", "T2");
        t9.setId("T9");
        t9.setTowerNo(9);
        TrolleyConfigActivity a = Robolectric.buildActivity(TrolleyConfigActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TrolleyConfigActivity.class).putExtra("tower_bundle", new Gson().toJson(t9))).setup().get();
        // The screen gets 500 ms to settle before save is pressed.
        runUntil(() -> false, 500);
        a.findViewById(R.id.save).performClick();
        // The toast must be exactly the failure text followed by one space.
        assertEquals("저장실패 ", ShadowToast.getTextOfLatestToast());
    }
}
