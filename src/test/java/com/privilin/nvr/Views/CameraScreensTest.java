/*
 * Exercises the live-video player screens against StandInCamera ONVIF servers on loopback. Before
 * each test three cameras go into the SiteSystem singleton: gate, crane, and yard, which uses a
 * port that has been freed so nothing listens on it. Each test builds an activity and polls the
 * main looper through waitFor until the tile players reach the expected state, then tears the
 * activity down. Helpers look a tile up by its frame id, check that its MediaPlayer has started on
 * an exact RTSP URL, and find the no-link overlay. The grid, statistics, video loop and camera
 * list screens are checked without waiting on the network.
 */
package com.privilin.nvr.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.privilin.camera.CameraModel;
import com.privilin.nvr.R;
import com.privilin.nvr.SiteSystem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import camera.StandInCamera;
import veg.mediaplayer.sdk.MediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class CameraScreensTest {

    /** Two stand-in ONVIF cameras (stubs/camera) and a port nothing listens on. */
    StandInCamera gate;
    StandInCamera crane;
    /**
     * A loopback port that is bound and then released in setup, so it has no listener when the app
     * tries it.
     */
    int closedPort;

    @Before
    public void cameras() throws Exception {
        // Each camera's ONVIF and RTSP ports are read back later through getPort and getRtspPort.
        gate = new StandInCamera(0, 0);
        crane = new StandInCamera(0, 0);
        // Binding port 0 with a backlog of 1 on loopback gets a free port, and try-with-resources
        // closes the socket at once.
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            closedPort = free.getLocalPort();
        }
        CameraModel model = new CameraModel();
        // The order of the setConfig calls decides the places: gate goes to the main place, crane
        // to frag1 and yard to frag2, as the first test asserts.
        model.setConfig("admin", "pw", "127.0.0.1", String.valueOf(gate.getPort()), "gate", true, false, 554, false);
        model.setConfig("admin", "pw", "127.0.0.1", String.valueOf(crane.getPort()), "crane", true, false, 554, false);
        model.setConfig("admin", "pw", "127.0.0.1", String.valueOf(closedPort), "yard", true, false, 554, false);
        // Every test builds its activities from this singleton, and the second test puts its own
        // model in before building.
        SiteSystem.getSiteSystemInstance().setCameraModel(model);
    }

    @After
    public void stopCameras() {
        // Only the two started cameras are stopped, since yard has no server.
        gate.stop();
        crane.stop();
    }

    /** Runs the main looper until done holds; the probe, ONVIF and player work on their own threads. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds, each advancing the looper clock 100 ms and sleeping 20 ms of real
        // time. The assertion after the loop fails the test if done never held.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static SubPlayerFragment tile(PlayerActivity activity, int frameId) {
        // The cast fails if the frame holds another fragment type, such as the EmptyFragment a
        // closed grid cell gets.
        return (SubPlayerFragment) activity.getSupportFragmentManager().findFragmentById(frameId);
    }

    private static boolean plays(SubPlayerFragment tile, String url) {
        MediaPlayer player = tile.mPlayer.getMediaPlayer();
        // Both conditions must hold: the player is in the Started state, and its connection URL
        // matches exactly, credentials included.
        return player.getState() == MediaPlayer.PlayerState.Started && url.equals(player.getConfig().getConnectionUrl());
    }

    private static String stream(StandInCamera camera, int profile) {
        return "rtsp://admin:pw@127.0.0.1:" + camera.getRtspPort() + "/stream" + profile;
    }

    /** Whether the tile's player shows its "No Link" overlay. */
    private static boolean playerShowsNoLink(SubPlayerFragment tile) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any view whose text contains the string, ignoring case. Only
        // the first match is checked, and isShown also requires every ancestor to be visible.
        tile.mPlayer.findViewsWithText(found, "No Link", View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty() && found.get(0).isShown();
    }

    @Test
    public void twoCamerasPlayTheirResolvedStreamsAndTheClosedOneShowsNoLink() throws Exception {
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class).setup();
        PlayerActivity activity = controller.get();
        SubPlayerFragment main = tile(activity, R.id.fragmain);
        SubPlayerFragment sub = tile(activity, R.id.frag1);
        SubPlayerFragment yard = tile(activity, R.id.frag2);
        // The main place plays the first profile's stream, a tile the second profile's.
        waitFor(() -> plays(main, stream(gate, 1)) && plays(sub, stream(crane, 2)));
        assertEquals(View.GONE, main.binding.errorView.getVisibility());
        assertEquals(View.GONE, sub.binding.errorView.getVisibility());

        assertEquals(View.VISIBLE, yard.binding.errorView.getVisibility());
        // The yard tile shows its own error label naming the unreachable address with a trailing
        // ellipsis, and its player is never given a config.
        assertEquals("Looking for camera 127.0.0.1:" + closedPort + "…", yard.binding.noLink.getText().toString());
        assertNull(yard.mPlayer.getMediaPlayer().getConfig());

        // A stream the player cannot reach shows the player's no-link overlay.
        assertFalse(playerShowsNoLink(sub));
        // The tile is told directly to play a URL without credentials on the port with no
        // listener, so the player itself has to report that it has no link.
        sub.playVideo("rtsp://127.0.0.1:" + closedPort + "/stream2");
        waitFor(() -> playerShowsNoLink(sub));
        // Pause, stop and destroy release the players before the cameras are stopped in @After.
        controller.pause().stop().destroy();
    }

    @Test
    public void cameraWithoutPasswordAndTileOfASingleProfileCameraPlay() throws Exception {
        StandInCamera single = new StandInCamera(0, 0, "mainStream");
        try {
            CameraModel model = new CameraModel();
            model.setConfig("admin", "", "127.0.0.1", String.valueOf(gate.getPort()), "gate", true, false, 554, false);
            model.setConfig("admin", "pw", "127.0.0.1", String.valueOf(single.getPort()), "single", true, false, 554, false);
            SiteSystem.getSiteSystemInstance().setCameraModel(model);
            ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class).setup();
            PlayerActivity activity = controller.get();
            // The tile plays the only profile the camera has.
            waitFor(() -> plays(tile(activity, R.id.fragmain), "rtsp://admin:@127.0.0.1:" + gate.getRtspPort() + "/stream1")
                    && plays(tile(activity, R.id.frag1), stream(single, 1)));
            controller.pause().stop().destroy();
        } finally {
            single.stop();
        }
    }

    @Test
    public void doubleTapOnASubTileSwapsItIntoTheMainPlace() throws Exception {
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class).setup();
        PlayerActivity activity = controller.get();
        SubPlayerFragment sub = tile(activity, R.id.frag1);
        waitFor(() -> plays(sub, stream(crane, 2)));

        // Two taps on the tile's picture, through the window as a finger gives them.
        View picture = sub.mPlayer.getMediaPlayer();
        int[] at = new int[2];
        picture.getLocationInWindow(at);
        // Aims at the centre of the picture in window coordinates, because the events go to the
        // decor view and must be routed down to the tile the way real touches are.
        float x = at[0] + picture.getWidth() / 2f;
        float y = at[1] + picture.getHeight() / 2f;
        View window = activity.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        // Tap one goes down at t and up at t + 50; tap two goes down at t + 150 and up at t + 200.
        // The second down comes 100 ms after the first up, inside Android's default double-tap
        // timeout of 300 ms.
        for (long[] tap : new long[][]{{t, t + 50}, {t + 150, t + 200}}) {
            window.dispatchTouchEvent(MotionEvent.obtain(tap[0], tap[0], MotionEvent.ACTION_DOWN, x, y, 0));
            window.dispatchTouchEvent(MotionEvent.obtain(tap[0], tap[1], MotionEvent.ACTION_UP, x, y, 0));
        }

        // The crane now plays its main stream in the main place, the gate its sub-stream in the tile.
        waitFor(() -> tile(activity, R.id.fragmain).mIdx == 1 && plays(tile(activity, R.id.fragmain), stream(crane, 1))
                && plays(tile(activity, R.id.frag1), stream(gate, 2)));
        controller.pause().stop().destroy();
    }

    @Test
    public void gridOfTwoShowsFourCellsAndACellsCloseEmptiesIt() {
        // ARRAY_CNT 2 asks for a 2 × 2 grid.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoPlayerActivity.class)
                .putExtra(DoPlayerActivity.ARRAY_CNT, 2);
        DoPlayerActivity activity = Robolectric.buildActivity(DoPlayerActivity.class, intent).setup().get();
        // rootview holds the grid: rows and their divider lines.
        LinearLayout grid = (LinearLayout) activity.binding.rootview.getChildAt(0);
        // The grid holds row, divider, row, divider, so the rows sit at child indexes 0 and 2.
        assertEquals(4, grid.getChildCount());
        for (int row = 0; row < 2; row++) {
            // each row: cell, divider, cell, divider
            assertEquals(4, ((ViewGroup) grid.getChildAt(row * 2)).getChildCount());
        }
        for (int cell = 0; cell < 4; cell++) {
            assertTrue(activity.findViewById(DoPlayerActivity.fragsIds[cell]).isShown());
        }
        // Only four cells are laid out, so frag5 has no view.
        assertNull(activity.findViewById(R.id.frag5));

        ViewGroup item = (ViewGroup) activity.findViewById(R.id.frag3).getParent();
        // The second child of frag3's parent item is the control that empties the cell.
        item.getChildAt(1).performClick();
        // Running the looper commits the fragment replacement before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frag3) instanceof EmptyFragment);
        assertTrue(activity.findViewById(R.id.frag3).findViewById(R.id.addBtn).isShown());
    }

    @Test
    public void statisticsVideoLoopAndCameraListScreensOpen() {
        StaticticsActivity statistics = Robolectric.buildActivity(StaticticsActivity.class).setup().get();
        assertTrue(statistics.findViewById(R.id.fragmain).isShown());

        // Nothing in the app hosts the looping video; the statistics screen's main frame takes it.
        statistics.addFragment(0, new VideoLoopFragment());
        shadowOf(Looper.getMainLooper()).idle();
        VideoView video = statistics.findViewById(R.id.videoView);
        assertNotNull(video);
        assertTrue(video.isShown());
        // The asset was copied out for the VideoView to play.
        File[] copies = statistics.getCacheDir().listFiles((dir, name) -> name.startsWith("temp_video"));
        assertEquals(1, copies.length);
        assertTrue(copies[0].length() > 0);
        assertEquals(copies[0].getAbsolutePath(), shadowOf(video).getVideoPath());

        ActivityController<CameraListActivity> list = Robolectric.buildActivity(CameraListActivity.class).setup();
        // Passes only if the camera list screen did not finish itself while being set up.
        assertFalse(list.get().isFinishing());
    }
}
