package com.privilin.nvr.Views;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.privilin.camera.CameraModel;
import com.privilin.nvr.ButtonService;
import com.privilin.nvr.R;
import com.privilin.nvr.SiteSystem;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import veg.mediaplayer.sdk.MediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class CameraScreensTest {

    /** Answers the ONVIF requests of one camera on 127.0.0.1; PTZ request bodies go to ptz. */
    private static HttpServer onvifCamera(String streamUri, List<String> ptz) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", exchange -> {
            String request = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
            String body;
            if (request.contains("GetServices")) {
                body = "<tds:GetServicesResponse xmlns:tds=\"http://www.onvif.org/ver10/device/wsdl\">"
                        + "<tds:Service><tds:Namespace>http://www.onvif.org/ver10/media/wsdl</tds:Namespace>"
                        + "<tds:XAddr>http://127.0.0.1/onvif/media</tds:XAddr></tds:Service>"
                        + "<tds:Service><tds:Namespace>http://www.onvif.org/ver20/ptz/wsdl</tds:Namespace>"
                        + "<tds:XAddr>http://127.0.0.1/onvif/ptz</tds:XAddr></tds:Service></tds:GetServicesResponse>";
            } else if (request.contains("GetDeviceInformation")) {
                body = "<tds:GetDeviceInformationResponse xmlns:tds=\"http://www.onvif.org/ver10/device/wsdl\">"
                        + "<tds:Manufacturer>Test</tds:Manufacturer></tds:GetDeviceInformationResponse>";
            } else if (request.contains("GetProfiles")) {
                body = "<trt:GetProfilesResponse xmlns:trt=\"http://www.onvif.org/ver10/media/wsdl\""
                        + " xmlns:tt=\"http://www.onvif.org/ver10/schema\">"
                        + "<trt:Profiles token=\"main\"><tt:Name>mainStream</tt:Name></trt:Profiles>"
                        + "<trt:Profiles token=\"sub\"><tt:Name>subStream</tt:Name></trt:Profiles></trt:GetProfilesResponse>";
            } else if (request.contains("GetStreamUri")) {
                body = "<trt:GetStreamUriResponse xmlns:trt=\"http://www.onvif.org/ver10/media/wsdl\""
                        + " xmlns:tt=\"http://www.onvif.org/ver10/schema\"><trt:MediaUri><tt:Uri>" + streamUri
                        + "</tt:Uri></trt:MediaUri></trt:GetStreamUriResponse>";
            } else {
                ptz.add(request);
                body = "<tptz:" + (request.contains("ContinuousMove") ? "ContinuousMove" : "Stop")
                        + "Response xmlns:tptz=\"http://www.onvif.org/ver20/ptz/wsdl\"/>";
            }
            byte[] answer = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><s:Envelope xmlns:s=\"http://www.w3.org/2003/05/soap-envelope\">"
                    + "<s:Body>" + body + "</s:Body></s:Envelope>").getBytes(UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        return server;
    }

    /** Runs the main looper until done holds; the probe, ONVIF and player work on their own threads. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void mainTilePlaysTheResolvedStreamAndZoomButtonsDriveOnvifPtz() throws Exception {
        // The RTSP source: the player only checks that it can connect.
        ServerSocket rtsp = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        String streamUri = "rtsp://127.0.0.1:" + rtsp.getLocalPort() + "/stream1";
        List<String> ptz = new CopyOnWriteArrayList<>();
        HttpServer camera = onvifCamera(streamUri, ptz);
        try {
            CameraModel model = new CameraModel();
            model.setConfig("admin", "pw", "127.0.0.1", String.valueOf(camera.getAddress().getPort()),
                    "cam", true, false, 554, false);
            SiteSystem.getSiteSystemInstance().setCameraModel(model);

            ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class).setup();
            SubPlayerFragment main = (SubPlayerFragment) controller.get().getSupportFragmentManager()
                    .findFragmentById(R.id.fragmain);
            MediaPlayer player = main.mPlayer.getMediaPlayer();
            waitFor(() -> player.getState() == MediaPlayer.PlayerState.Started);
            // The stream URI from GetStreamUri is played, not the ONVIF device_service URL.
            assertEquals("rtsp://admin:pw@127.0.0.1:" + rtsp.getLocalPort() + "/stream1",
                    player.getConfig().getConnectionUrl());

            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ButtonService.BR_ZOOM_IN_MSG));
            waitFor(() -> !ptz.isEmpty());
            assertTrue(ptz.get(0), ptz.get(0).contains("ContinuousMove") && ptz.get(0).contains("<Zoom"));
            assertTrue(ptz.get(0), ptz.get(0).contains("<ProfileToken>main</ProfileToken>"));

            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ButtonService.BR_ZOOM_STOP_MSG));
            waitFor(() -> ptz.size() == 2);
            assertTrue(ptz.get(1), ptz.get(1).contains("<Stop"));
            controller.pause().stop().destroy();
        } finally {
            camera.stop(0);
            rtsp.close();
        }
    }
}
