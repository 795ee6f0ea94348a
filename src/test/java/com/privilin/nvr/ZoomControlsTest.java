package com.privilin.nvr;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.things.pio.PeripheralManager;
import com.privilin.camera.CameraModel;
import com.privilin.nvr.Views.PlayerActivity;
import com.sun.net.httpserver.HttpServer;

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
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The zoom buttons (ButtonService over the GPIO stand-in) and the TCP control socket
 * (SocketServerService) zoom the main camera of the player host, PlayerActivity, through ONVIF PTZ.
 */
@RunWith(RobolectricTestRunner.class)
public class ZoomControlsTest {
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpServer camera;
    private ServerSocket rtsp;
    private ActivityController<PlayerActivity> player;

    /** The PTZ requests the camera got, in order. */
    private List<String> ptz() {
        List<String> ptz = new CopyOnWriteArrayList<>();
        for (String r : requests) {
            if (r.contains("ver20/ptz/wsdl")) ptz.add(r);
        }
        return ptz;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** A camera on 127.0.0.1 answering ONVIF; the player host is shown with it as main camera. */
    @Before
    public void showPlayerWithCamera() throws Exception {
        rtsp = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        camera = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        camera.createContext("/", exchange -> {
            String request = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
            requests.add(request);
            String body;
            if (request.contains("GetServices")) {
                body = "<d:GetServicesResponse xmlns:d=\"http://www.onvif.org/ver10/device/wsdl\"><d:Service>"
                        + "<d:Namespace>http://www.onvif.org/ver20/ptz/wsdl</d:Namespace>"
                        + "<d:XAddr>http://127.0.0.1/onvif/ptz</d:XAddr></d:Service></d:GetServicesResponse>";
            } else if (request.contains("GetDeviceInformation")) {
                body = "<d:GetDeviceInformationResponse xmlns:d=\"http://www.onvif.org/ver10/device/wsdl\"/>";
            } else if (request.contains("GetProfiles")) {
                body = "<m:GetProfilesResponse xmlns:m=\"http://www.onvif.org/ver10/media/wsdl\">"
                        + "<m:Profiles token=\"main\"/></m:GetProfilesResponse>";
            } else if (request.contains("GetStreamUri")) {
                body = "<m:GetStreamUriResponse xmlns:m=\"http://www.onvif.org/ver10/media/wsdl\"><m:MediaUri>"
                        + "<m:Uri>rtsp://127.0.0.1:" + rtsp.getLocalPort() + "/main</m:Uri></m:MediaUri></m:GetStreamUriResponse>";
            } else {
                body = "<p:" + (request.contains("ContinuousMove") ? "ContinuousMove" : "Stop")
                        + "Response xmlns:p=\"http://www.onvif.org/ver20/ptz/wsdl\"/>";
            }
            byte[] answer = ("<s:Envelope xmlns:s=\"http://www.w3.org/2003/05/soap-envelope\"><s:Body>" + body
                    + "</s:Body></s:Envelope>").getBytes(UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        camera.start();

        CameraModel model = new CameraModel();
        model.setConfig("admin", "pw", "127.0.0.1", String.valueOf(camera.getAddress().getPort()),
                "cam", true, false, 554, false);
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(SiteSystem.SYSTEM_PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(SiteSystem.CAMERA_INFO, model.toString()).commit();
        app.startActivity(new Intent(app, PlayerActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        player = Robolectric.buildActivity(PlayerActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // The camera is ready for PTZ once its stream was asked for.
        waitFor(() -> requests.stream().anyMatch(r -> r.contains("GetStreamUri")));
    }

    @After
    public void close() throws Exception {
        player.pause().stop().destroy();
        camera.stop(0);
        rtsp.close();
    }

    @Test
    public void zoomButtonPinZoomsTheMainCamera() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.startService(new Intent(app, ButtonService.class));
        ServiceController<ButtonService> buttons = Robolectric.buildService(ButtonService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        try {
            // The zoom-in button (pin 16, active low) is held, then let go.
            PeripheralManager.setPinValue("16", false);
            waitFor(() -> ptz().size() == 1);
            assertTrue(ptz().get(0), ptz().get(0).contains("ContinuousMove") && ptz().get(0).contains("<Zoom"));
            assertTrue(ptz().get(0), ptz().get(0).contains("x=\"1.00\""));
            PeripheralManager.setPinValue("16", true);
            waitFor(() -> ptz().size() == 2);
            assertTrue(ptz().get(1), ptz().get(1).contains("<Stop"));
        } finally {
            PeripheralManager.setPinValue("16", true);
            buttons.destroy();
        }
    }

    @Test
    public void zoomCommandOnTheControlSocketZoomsTheMainCameraAndIsAnswered() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.startService(new Intent(app, SocketServerService.class));
        Robolectric.buildService(SocketServerService.class, shadowOf(app).getNextStartedService())
                .create().startCommand(0, 1);
        Socket socket = null;
        for (int i = 0; i < 50 && socket == null; i++) {
            try {
                socket = new Socket("127.0.0.1", 35467);
            } catch (java.net.ConnectException notYet) {
                Thread.sleep(100);
            }
        }
        try (Socket s = socket) {
            new PrintWriter(s.getOutputStream(), true).println("zo");
            assertEquals("Received: zo", new BufferedReader(new InputStreamReader(s.getInputStream())).readLine());
        }
        waitFor(() -> ptz().size() == 1);
        assertTrue(ptz().get(0), ptz().get(0).contains("ContinuousMove") && ptz().get(0).contains("x=\"-1.00\""));
        // The service is left running: its accept loop spins once the socket is closed.
    }
}
