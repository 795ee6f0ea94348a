/*
 * Plays the remote operator of a signed-in wall. Each test gives the user a fresh address and
 * subscribes an operator client to the four answer topics. It then publishes commands with a
 * sequence number to <address>/remote. Answers land in a map keyed by topic: ask() republishes
 * until its answer appears, while askOnce() sends a single command after a status round trip. The
 * update test adds a local HTTP server as the APK folder and checks the download, the error toast
 * and the install intent.
 */
package com.privilin.preventcrashtower2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.eclipse.paho.client.mqttv3.MqttClient;
import com.privilin.preventcrashtower2.application.SPCApplication;
import com.privilin.preventcrashtower2.model.UserModel;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Remote commands on <email>/remote, answered on <email>/<command> with RpcRspModel JSON. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MonitorRemoteTest {
    // each test its own address: the monitors of earlier tests stay subscribed to theirs
    private static int tests;
    /**
     * Set by signIn(); the email, and with it every topic below, differs per test.
     */
    private String EMAIL;

    private void signIn() {
        MonitorWallTest.signIn(null, null, null);
        EMAIL = "remote" + (++tests) + "@monitor.test";
        // Swaps the signed-in user for one whose email is EMAIL and whose manamgeddevice is true;
        // the wall's command topic is built from that email.
        SPCApplication.getSpcAppInstance().setUser(new Gson().fromJson("{\"email\":\"" + EMAIL + "\",\"manamgeddevice\":true}", UserModel.class));
    }

    @After
    public void closeTheWalls() {
        MonitorWallTest.closeWalls();
    }

    @BeforeClass
    public static void broker() throws Exception {
        LocalBroker.use();
    }

    /** Publishes the command until its answer arrives; returns the answer. */
    private JsonObject ask(MqttClient operator, Map<String, String> answers, String command, int sequence) throws Exception {
        String topic = EMAIL + "/" + command;
        // A stale answer from an earlier call would end the wait at once, so it is removed first.
        answers.remove(topic);
        // The same command and sequence go out each step until one is answered, covering the time
        // before the wall has subscribed.
        assertTrue(LocalBroker.runUntil(() -> answers.containsKey(topic), 20000, () -> LocalBroker.publish(operator,
                EMAIL + "/remote", "{\"command\":\"" + command + "\",\"sequence\":" + sequence + "}")));
        return JsonParser.parseString(answers.get(topic)).getAsJsonObject();
    }

    /** Publishes a command that must run only once, after a status answer shows the wall listens; returns the answer. */
    private JsonObject askOnce(MqttClient operator, Map<String, String> answers, String command, int sequence) throws Exception {
        // A status answer proves the wall is subscribed, so the single publish below is not lost
        // to QoS 0.
        ask(operator, answers, "status", sequence);
        String topic = EMAIL + "/" + command;
        answers.remove(topic);
        LocalBroker.publish(operator, EMAIL + "/remote", "{\"command\":\"" + command + "\",\"sequence\":" + sequence + "}");
        // Waits without republishing, so the command is sent just once.
        assertTrue(LocalBroker.runUntil(() -> answers.containsKey(topic), 20000, null));
        return JsonParser.parseString(answers.get(topic)).getAsJsonObject();
    }

    private MqttClient operator(Map<String, String> answers) throws Exception {
        MqttClient operator = LocalBroker.client();
        for (String command : new String[]{"status", "appversion", "appupdate", "exit"}) {
            // The callback runs on a Paho thread while the test thread reads, hence the concurrent
            // map. A later answer on the same topic replaces the earlier one.
            operator.subscribe(EMAIL + "/" + command, (topic, message) ->
                    answers.put(topic, new String(message.getPayload(), StandardCharsets.UTF_8)));
        }
        return operator;
    }

    @Test
    public void statusAppversionAndExitAreAnswered() throws Exception {
        signIn();
        MonitoringActivity wall = MonitorWallTest.startWall();
        Map<String, String> answers = new ConcurrentHashMap<>();
        MqttClient operator = operator(answers);
        try {
            JsonObject status = ask(operator, answers, "status", 7);
            // The answer echoes the request's sequence, 7 here, so an answer can be matched to its
            // request.
            assertEquals(7, status.get("sequence").getAsLong());
            // For status, resMsg is the wall's clock given as year, month, day, hour, minute and
            // second.
            assertTrue(status.get("resMsg").getAsString(),
                    status.get("resMsg").getAsString().matches("\\d{4}년 \\d\\d월\\d\\d일 \\d\\d시\\d\\d분\\d\\d초"));

            JsonObject version = ask(operator, answers, "appversion", 8);
            assertEquals(8, version.get("sequence").getAsLong());
            assertEquals("1.9.7", version.get("resMsg").getAsString());

            JsonObject exit = ask(operator, answers, "exit", 9);
            assertEquals(9, exit.get("sequence").getAsLong());
            assertEquals("success", exit.get("resMsg").getAsString());
            // 300 ms of fake time lets the main looper run the work that exit leaves behind before
            // isFinishing is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            assertTrue(wall.isFinishing());
        } finally {
            operator.disconnect();
            operator.close();
        }
    }

    @Test
    public void appupdateDownloadsTheApkAndInstallsItThroughTheFileProvider() throws Exception {
        byte[] apk = "PK-not-really-an-apk".getBytes(StandardCharsets.UTF_8);
        // Port 0 picks a free port. Only camviewer.apk has a handler, so a request for missing.apk
        // gets the server's 404.
        HttpServer files = HttpServer.create(new InetSocketAddress(LocalBroker.HOST, 0), 0);
        files.createContext("/support/files/camviewer.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            exchange.getResponseBody().write(apk);
            exchange.close();
        });
        files.start();
        String folder = "http://" + LocalBroker.HOST + ":" + files.getAddress().getPort() + "/support/files/";
        // setProperty returns the earlier value, which the finally block hands to restore().
        String apkUrl = System.setProperty("monitor.apk.url", folder + "missing.apk");
        // FileProvider keeps its roots in a static cache; each Robolectric test has another files dir.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        signIn();
        MonitoringActivity wall = MonitorWallTest.startWall();
        Map<String, String> answers = new ConcurrentHashMap<>();
        MqttClient operator = operator(answers);
        try {
            // a download that fails is reported as an error and installs nothing
            assertEquals("success", askOnce(operator, answers, "appupdate", 10).get("resMsg").getAsString());
            // The command itself is answered success at once; the failed download shows only
            // afterwards, as this toast.
            assertTrue(LocalBroker.runUntil(() -> "다운로드 에러".equals(ShadowToast.getTextOfLatestToast()), 10000, null));
            assertFalse(wall.isFinishing());
            // No activity was started, so no install was attempted for the failed download.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

            System.setProperty("monitor.apk.url", folder + "camviewer.apk");
            JsonObject update = askOnce(operator, answers, "appupdate", 11);
            assertEquals("success", update.get("resMsg").getAsString());
            assertTrue(LocalBroker.runUntil(wall::isFinishing, 10000, null));
        } finally {
            operator.disconnect();
            operator.close();
            files.stop(0);
            LocalBroker.restore("monitor.apk.url", apkUrl);
        }
        // The saved file must match the served bytes exactly, under the name camviewer.apk in the
        // wall's files dir.
        File downloaded = new File(wall.getFilesDir(), "camviewer.apk");
        assertArrayEquals(apk, Files.readAllBytes(downloaded.toPath()));
        // The install intent points at the file through a FileProvider content URI with read
        // permission granted, rather than at a raw path.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.privilin.nvr.fileprovider/files/camviewer.apk", install.getData().toString());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
