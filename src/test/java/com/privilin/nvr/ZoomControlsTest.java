/*
 * Before each test one StandInCamera is stored as the only camera, PlayerActivity is launched from
 * its recorded start intent, and the test waits until the main place's player has started. A test
 * then picks the service it needs out of the shadow's queue of started services and runs that
 * intent through a ServiceController. One test holds and releases the zoom pin and reads the PTZ
 * requests the camera recorded. The other sends "zo" over the control socket, checks the echoed
 * reply and the zoom-out request, and then checks that the accept loop's thread ends once the
 * service is destroyed.
 */
package com.privilin.nvr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.things.pio.PeripheralManager;
import com.privilin.camera.CameraModel;
import com.privilin.nvr.Views.Controls.player.SubVideoPlayer;
import com.privilin.nvr.Views.PlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import camera.StandInCamera;
import veg.mediaplayer.sdk.MediaPlayer;

/**
 * The zoom buttons (ButtonService over the GPIO stand-in) and the TCP control socket
 * (SocketServerService), both started by the player host PlayerActivity, zoom its main camera
 * through ONVIF PTZ.
 */
@RunWith(RobolectricTestRunner.class)
public class ZoomControlsTest {
    /**
     * A fresh camera for each test, with its ports chosen at creation.
     */
    private StandInCamera camera;
    private ActivityController<PlayerActivity> player;

    /** The PTZ requests the camera got, in order. */
    private List<String> ptz() {
        // The tests poll this list's size, counting on requests being added in the order they
        // arrive.
        return camera.getPtzRequests();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of 50 ms looper time and 20 ms real sleep; the assertion fails the
        // test if done never held.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** A stand-in camera (stubs/camera); the player host is shown with it as main camera. */
    @Before
    public void showPlayerWithCamera() throws Exception {
        camera = new StandInCamera(0, 0);
        CameraModel model = new CameraModel();
        model.setConfig("admin", "pw", "127.0.0.1", String.valueOf(camera.getPort()),
                "cam", true, false, 554, false);
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(SiteSystem.SYSTEM_PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(SiteSystem.CAMERA_INFO, model.toString()).commit();
        app.startActivity(new Intent(app, PlayerActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        player = Robolectric.buildActivity(PlayerActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // The camera is ready for PTZ once the main place plays its stream.
        ViewGroup main = player.get().findViewById(R.id.fragmain).findViewById(R.id.player);
        waitFor(() -> main.getChildCount() > 0 && ((SubVideoPlayer) main.getChildAt(0)).getMediaPlayer()
                .getState() == MediaPlayer.PlayerState.Started);
    }

    /** The start of the service that the player host asked for, to be run as Android would. */
    private static Intent started(Class<?> service) {
        Application app = RuntimeEnvironment.getApplication();
        // getNextStartedService removes each intent as it returns it, so intents for other
        // services are discarded along the way. A second call for the same service throws.
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            if (i.getComponent().getClassName().equals(service.getName())) return i;
        }
        throw new AssertionError(service.getName() + " was not started");
    }

    @After
    public void close() {
        // The activity goes down before the camera, so its players stop while the camera still
        // answers.
        player.pause().stop().destroy();
        camera.stop();
    }

    @Test
    public void zoomButtonPinZoomsTheMainCamera() throws Exception {
        ServiceController<ButtonService> buttons = Robolectric.buildService(ButtonService.class,
                started(ButtonService.class)).create().startCommand(0, 1);
        try {
            // The zoom-in button (pin 16, active low) is held, then let go.
            PeripheralManager.setPinValue("16", false);
            waitFor(() -> ptz().size() == 1);
            assertTrue(ptz().get(0), ptz().get(0).contains("ContinuousMove") && ptz().get(0).contains("<Zoom"));
            // Zoom in is a ContinuousMove with zoom x="1.00" on the camera's Profile_1 token.
            assertTrue(ptz().get(0), ptz().get(0).contains("x=\"1.00\"")
                    && ptz().get(0).contains("<ProfileToken>Profile_1</ProfileToken>"));
            PeripheralManager.setPinValue("16", true);
            waitFor(() -> ptz().size() == 2);
            // Letting the button go sends a second request, a Stop.
            assertTrue(ptz().get(1), ptz().get(1).contains("<Stop"));
        } finally {
            // Runs even on failure, so the pin is left released.
            PeripheralManager.setPinValue("16", true);
            buttons.destroy();
        }
    }

    /** Whether a thread of the control socket's accept loop is alive. */
    private static boolean acceptLoopRuns() {
        // Finds the accept loop by its stack, not by thread name: a thread counts if any frame is
        // a run method of a class nested in SocketServerService.
        return Thread.getAllStackTraces().values().stream().anyMatch(stack -> Arrays.stream(stack)
                .anyMatch(f -> f.getClassName().startsWith(SocketServerService.class.getName() + "$")
                        && f.getMethodName().equals("run")));
    }

    @Test
    public void zoomCommandOnTheControlSocketZoomsTheMainCameraAndIsAnsweredUntilTheServiceEnds() throws Exception {
        ServiceController<SocketServerService> service = Robolectric.buildService(SocketServerService.class,
                started(SocketServerService.class)).create().startCommand(0, 1);
        Socket socket = null;
        // The service opens its listening socket on its own thread, so connecting is retried up to
        // 50 times at 100 ms intervals.
        for (int i = 0; i < 50 && socket == null; i++) {
            try {
                socket = new Socket("127.0.0.1", 35467);
            } catch (java.net.ConnectException notYet) {
                Thread.sleep(100);
            }
        }
        try (Socket s = socket) {
            // The auto-flushing println sends "zo" with a line end, and the service answers with
            // one line.
            new PrintWriter(s.getOutputStream(), true).println("zo");
            assertEquals("Received: zo", new BufferedReader(new InputStreamReader(s.getInputStream())).readLine());
        }
        waitFor(() -> ptz().size() == 1);
        // The "zo" command is a ContinuousMove with zoom x="-1.00", the opposite of the button's
        // zoom in.
        assertTrue(ptz().get(0), ptz().get(0).contains("ContinuousMove") && ptz().get(0).contains("x=\"-1.00\""));

        // The ended service's accept loop ends with its socket.
        assertTrue(acceptLoopRuns());
        service.destroy();
        for (int i = 0; i < 50 && acceptLoopRuns(); i++) {
            Thread.sleep(100);
        }
        assertFalse(acceptLoopRuns());
    }
}
