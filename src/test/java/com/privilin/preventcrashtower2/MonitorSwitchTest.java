/*
 * Checks the light-switch tile against the local broker. A site with two devices, Gate and Yard,
 * fills a RecyclerView, and each row listens on light/<imei>. One test publishes status values
 * from its own client and reads each row's icon and nolink marker. The other stops the wall, or
 * closes the tile, before its delayed connect and checks that no connection is opened.
 */
package com.privilin.preventcrashtower2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.IntFunction;

/** The light-switch tile: light/<imei> {"status":n} sets each icon; 180 s of silence shows nolink, except on an error. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MonitorSwitchTest {

    @After
    public void closeTheWalls() {
        MonitorWallTest.closeWalls();
    }

    @BeforeClass
    public static void broker() throws Exception {
        LocalBroker.use();
    }

    /**
     * Null stands for a row that is not laid out. Drawables loaded from one resource share a
     * ConstantState, so comparing it tells which resource the row's image came from.
     */
    private static boolean shows(View row, int drawable) {
        if (row == null) {
            return false;
        }
        Drawable d = ((ImageView) row.findViewById(R.id.image)).getDrawable();
        return d != null && d.getConstantState() == ContextCompat.getDrawable(row.getContext(), drawable).getConstantState();
    }

    private static boolean nolink(View row) {
        return row != null && row.findViewById(R.id.nolink).getVisibility() == View.VISIBLE;
    }

    @Test
    public void statusMessagesSetTheIconsAndSilenceShowsNolinkButKeepsAnError() throws Exception {
        MonitorWallTest.signIn(null, null, MonitorWallTest.SWITCH_SITE);
        MonitoringActivity wall = MonitorWallTest.startWall();
        View tile = wall.siteViews.get(0);
        assertEquals("Test lights", ((TextView) tile.findViewById(R.id.site_name)).getText().toString());
        RecyclerView devices = tile.findViewById(R.id.recyclerView);
        // The device list fills in after the tile is shown, so the test waits for both rows.
        assertTrue(LocalBroker.runUntil(() -> devices.getChildCount() == 2, 5000, null));
        // A changed row may get a new view, so rows are looked up by position each time.
        IntFunction<View> row = position -> devices.getLayoutManager().findViewByPosition(position);
        assertEquals("Gate", ((TextView) row.apply(0).findViewById(R.id.towerid)).getText().toString());
        assertEquals("Yard", ((TextView) row.apply(1).findViewById(R.id.towerid)).getText().toString());

        MqttClient lights = LocalBroker.client();
        try {
            // Status 1 maps to the on icon and 2 to the error icon; both are republished each
            // step, for up to 40 s, until the tile shows them.
            assertTrue(LocalBroker.runUntil(() -> shows(row.apply(0), R.drawable.ico_light_on) && shows(row.apply(1), R.drawable.ico_light_error), 40000, () -> {
                LocalBroker.publish(lights, "light/TST000000000041", "{\"status\":1}");
                LocalBroker.publish(lights, "light/TST000000000042", "{\"status\":2}");
            }));
        } finally {
            lights.disconnect();
            lights.close();
        }
        assertTrue(!nolink(row.apply(0)) && !nolink(row.apply(1)));

        // Messages still on their way are handled first; then 181 s without one (the tile checks every 10 s).
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(181));
        // After the silence, row 0 turns from on to error and shows nolink. Row 1, already in
        // error, keeps its icon and gets no nolink.
        assertTrue(LocalBroker.runUntil(() -> nolink(row.apply(0)), 15000, null));
        assertTrue(shows(row.apply(0), R.drawable.ico_light_error) && shows(row.apply(1), R.drawable.ico_light_error));
        assertTrue(!nolink(row.apply(1)));
    }

    /** Stopped before the device query completes (the activity), or within the connect delay (the tile closed). */
    @Test
    public void aTileStoppedBeforeItConnectsMakesNoConnection() throws Exception {
        MonitorWallTest.signIn(null, null, MonitorWallTest.SWITCH_SITE);
        ActivityController<MonitoringActivity> controller = MonitorWallTest.buildWall().create().start();
        RemoteSwitchFragment early = (RemoteSwitchFragment) controller.get().mTowerFrags.get(0);
        // mSwitches is still empty, so stop() comes before the device query has filled it.
        assertTrue(early.mSwitches.isEmpty());
        controller.stop();
        MonitorWallTest.runTheConnectDelays();
        assertNull(early.mMqttConnection);
        // The query still completes after the stop, yet no connection object is made.
        assertEquals(2, early.mSwitches.size());

        MonitoringActivity wall = MonitorWallTest.startWall();
        RemoteSwitchFragment closed = (RemoteSwitchFragment) wall.mTowerFrags.get(0);
        // Closing tile 0 within the connect delay must prevent its pending connect.
        MonitorWallTest.closeView(wall, 0).performClick();
        MonitorWallTest.runTheConnectDelays();
        assertNull(closed.mMqttConnection);
    }
}
