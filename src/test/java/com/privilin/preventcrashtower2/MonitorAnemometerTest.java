/*
 * Drives one anemometer tile through the local broker. Each test signs in with an anemometer site
 * whose serial names its wind/<serial> topic and starts the monitoring wall. It then either
 * publishes readings from its own Paho client or calls the fragment's updateUI directly, and reads
 * texts and drawable levels off the tile. Messages are QoS 0 and the looper only moves when
 * driven, so readings are republished on every runUntil step until the tile shows them.
 */
package com.privilin.preventcrashtower2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;

/** The anemometer tile: wind/<serial> readings, the work state by the thresholds, no data after 5 s. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MonitorAnemometerTest {

    @After
    public void closeTheWalls() {
        MonitorWallTest.closeWalls();
    }

    @BeforeClass
    public static void broker() throws Exception {
        LocalBroker.use();
    }

    private static String text(View tile, int id) {
        return ((TextView) tile.findViewById(id)).getText().toString();
    }

    /**
     * Gauges and the work-state icon carry their value as the drawable level, which the asserts
     * compare as a plain int.
     */
    private static int level(View tile, int id) {
        return ((ImageView) tile.findViewById(id)).getDrawable().getLevel();
    }

    @Test
    public void windMessagesFillTheTileAndSilenceShowsNoData() throws Exception {
        MonitorWallTest.signIn(null, MonitorWallTest.ANEMOMETER, null);
        MonitoringActivity wall = MonitorWallTest.startWall();
        View tile = wall.siteViews.get(0);
        assertEquals("Test gate anemometer", text(tile, R.id.sitetitle));

        MqttClient station = LocalBroker.client();
        try {
            // The reading is repeated each step because the tile may not have subscribed yet when
            // the first one goes out.
            assertTrue(LocalBroker.runUntil(() -> "12.3".equals(text(tile, R.id.tv_current_wind_speed)), 30000,
                    () -> LocalBroker.publish(station, "wind/ANT41", "{\"windInfo\":[\"12.3\",\"8.1\"],\"dailyMaxSpeed\":\"15.0\"}")));
        } finally {
            station.disconnect();
            station.close();
        }
        assertEquals("8.1", text(tile, R.id.tv_avg_wind_speed));
        // 12.3 is expected as level 12 and 8.1 as level 8, so the fraction is dropped.
        assertEquals(12, level(tile, R.id.gage_bar));
        assertEquals(8, level(tile, R.id.avg_gage_bar));
        assertEquals(View.VISIBLE, tile.findViewById(R.id.work_state).getVisibility());
        // Level 1 is the middle band: 12.3 lies between the 10.0 and 15.0 bounds that the next
        // test probes.
        assertEquals(1, level(tile, R.id.work_state));
        assertEquals("Connected", text(tile, R.id.connetion_status));
        assertTrue(text(tile, R.id.updatetime).matches("\\d\\d:\\d\\d:\\d\\d"));

        // Moves the fake clock 6 s with nothing published, past the 5 s no-data window; the
        // runUntil after it gives the tile time to react.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(LocalBroker.runUntil(() -> "No wind data".equals(text(tile, R.id.connetion_status)), 5000, null));
        assertEquals(View.VISIBLE, tile.findViewById(R.id.connetion_status).getVisibility());
        assertEquals(View.GONE, tile.findViewById(R.id.work_state).getVisibility());
        assertEquals("__", text(tile, R.id.tv_current_wind_speed));
        assertEquals("__", text(tile, R.id.tv_avg_wind_speed));
    }

    @Test
    public void workStateAndGaugesFollowTheThresholdsOfTheStore() throws Exception {
        MonitorWallTest.signIn(null, MonitorWallTest.ANEMOMETER, null);
        MonitoringActivity wall = MonitorWallTest.startWall();
        AnemometerFragment fragment = (AnemometerFragment) wall.mTowerFrags.get(0);
        // The work state depends on the thresholds from the seeded store, so the test waits until
        // they have loaded before feeding values.
        assertTrue(LocalBroker.runUntil(() -> fragment.windThreshold != null, 5000, null));
        View tile = fragment.getView();

        // updateUI takes current|average|, and the cases sit on each side of each bound: 9.9 gives
        // 0, 10.0 gives 1, 14.9 gives 1, 15.0 gives 2. A value equal to a bound therefore already
        // counts in the upper band.
        fragment.updateUI("9.9|3.0|");
        assertEquals(0, level(tile, R.id.work_state));
        fragment.updateUI("10.0|3.0|");
        assertEquals(1, level(tile, R.id.work_state));
        fragment.updateUI("14.9|3.0|");
        assertEquals(1, level(tile, R.id.work_state));
        fragment.updateUI("15.0|16.0|");
        assertEquals(2, level(tile, R.id.work_state));
        // 23.7 is expected as level 20, not 23, so the current gauge stops at 20, while 7.9 on the
        // average gauge drops to 7.
        fragment.updateUI("23.7|7.9|");
        assertEquals(20, level(tile, R.id.gage_bar));
        assertEquals(7, level(tile, R.id.avg_gage_bar));
    }

    @Test
    public void aMessageThatIsNoReadingLeavesTheTileWaitingForTheNextOne() throws Exception {
        // Its own serial, ANT43, keeps this tile's topic apart from those of the other tests.
        MonitorWallTest.signIn(null, MonitorWallTest.ANEMOMETER.replace("ANT41", "ANT43"), null);
        MonitoringActivity wall = MonitorWallTest.startWall();
        AnemometerFragment fragment = (AnemometerFragment) wall.mTowerFrags.get(0);
        View tile = fragment.getView();
        // The update thread must exist before the malformed text is sent, so that the thread
        // really meets it.
        assertTrue(LocalBroker.runUntil(() -> fragment.mWindUpdateThread != null, 15000, null));

        MqttClient station = LocalBroker.client();
        try {
            // The update thread looks every second: it sees the text alone before the reading comes.
            LocalBroker.runUntil(() -> false, 3000, () -> LocalBroker.publish(station, "wind/ANT43", "calibrating"));
            // The 3 s of publishing above always runs to its end, since its condition is always
            // false. This extra 1.5 s gives the once-a-second thread time to handle the last
            // malformed message.
            Thread.sleep(1500);
            // A well-formed reading must still appear after the malformed ones, showing the thread
            // kept working.
            assertTrue(LocalBroker.runUntil(() -> "12.3".equals(text(tile, R.id.tv_current_wind_speed)), 10000,
                    () -> LocalBroker.publish(station, "wind/ANT43", "{\"windInfo\":[\"12.3\",\"8.1\"]}")));
        } finally {
            station.disconnect();
            station.close();
        }
    }

    /** Stopped before the threshold loads (the activity), or within the connect delay (the tile closed). */
    @Test
    public void aTileStoppedBeforeItConnectsMakesNoConnection() throws Exception {
        MonitorWallTest.signIn(null, MonitorWallTest.ANEMOMETER.replace("ANT41", "ANT44"), null);
        // create().start() without resume leaves the threshold unloaded, so stop() comes before
        // anything could connect.
        ActivityController<MonitoringActivity> controller = MonitorWallTest.buildWall().create().start();
        AnemometerFragment early = (AnemometerFragment) controller.get().mTowerFrags.get(0);
        assertNull(early.windThreshold);
        controller.stop();
        MonitorWallTest.runTheConnectDelays();
        assertNull(early.mWindMqttConnection);
        // The threshold still loads after the stop, yet no connection object is made.
        assertTrue(early.windThreshold != null);

        MonitoringActivity wall = MonitorWallTest.startWall();
        AnemometerFragment closed = (AnemometerFragment) wall.mTowerFrags.get(0);
        // Clicking the close button of tile 0 inside the connect delay must prevent the pending
        // connect as well.
        MonitorWallTest.closeView(wall, 0).performClick();
        MonitorWallTest.runTheConnectDelays();
        assertNull(closed.mWindMqttConnection);
    }

    @Test
    public void aBrokerThatIsDownAtTheFirstConnectIsTriedAgain() throws Exception {
        int port;
        // Binding port 0 and closing the socket yields a port that nothing listens on, so the
        // tile's first connect meets a broker that is down.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        MonitorWallTest.signIn(null, MonitorWallTest.ANEMOMETER.replace("ANT41", "ANT45").replace(":1883", ":" + port), null);
        MonitoringActivity wall = MonitorWallTest.startWall();
        AnemometerFragment fragment = (AnemometerFragment) wall.mTowerFrags.get(0);
        View tile = fragment.getView();
        // A connection object holding an exception shows the first attempt was made and failed.
        assertTrue(LocalBroker.runUntil(() -> fragment.mWindMqttConnection != null
                && fragment.mWindMqttConnection.getException() != null, 15000, null));

        // Without -d the process is the broker itself, so destroy() in finally stops it and
        // waitFor() frees the port.
        Process broker = new ProcessBuilder("mosquitto", "-p", String.valueOf(port)).start();
        MqttClient station = null;
        try {
            // Waits up to 5 s, every 100 ms, for the new broker to accept connections before the
            // station connects.
            for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(100)) {
                try (Socket s = new Socket()) {
                    s.connect(new InetSocketAddress(LocalBroker.HOST, port), 500);
                    break;
                } catch (Exception notYet) {
                    // not listening yet
                }
            }
            station = new MqttClient("tcp://" + LocalBroker.HOST + ":" + port, MqttClient.generateClientId(), new MemoryPersistence());
            station.connect();
            // The publish lambda needs an effectively final copy, because station is assigned
            // after its declaration.
            MqttClient client = station;
            // Advances the fake clock 10 s, so that a retry scheduled on the main looper can come
            // due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            assertTrue(LocalBroker.runUntil(() -> "12.3".equals(text(tile, R.id.tv_current_wind_speed)), 15000,
                    () -> LocalBroker.publish(client, "wind/ANT45", "{\"windInfo\":[\"12.3\",\"8.1\"]}")));
        } finally {
            if (station != null) {
                station.disconnect();
                station.close();
            }
            broker.destroy();
            broker.waitFor();
        }
    }
}
