/*
 * Exercises helpers one by one against real local endpoints or shadowed platform services.
 * SocketActivity's object server is reached on port 5001, NetworkUDP on a loopback DatagramSocket
 * at 5899, and HttpConnection and the REST layer on a JDK HttpServer with a free port. AlramEvent
 * alarms run through ShadowAlarmManager, RepeatAudioManager through ShadowMediaPlayer, and
 * SiteSystem's sample sites are read back from Firestore. Tests that need system properties
 * (udp.host, skiot.*) keep the value setProperty returns and hand it to LocalBroker.restore in a
 * finally block, so a failure still puts them back.
 */
package com.privilin.preventcrashtower2;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.os.Looper;
import android.widget.TextView;

import com.privilin.app.application.BaseApplication;
import com.privilin.app.model.service.RequestType;
import com.privilin.preventcrashtower2.firebase.ConstValue;
import com.privilin.preventcrashtower2.model.EepDefaultSet;
import com.privilin.preventcrashtower2.model.RestType;
import com.privilin.preventcrashtower2.model.TowerInfo;
import com.privilin.preventcrashtower2.model.TowerValue;
import com.privilin.preventcrashtower2.system.SiteSystem;
import com.privilin.preventcrashtower2.util.AlramEvent;
import com.privilin.preventcrashtower2.util.HttpConnection;
import com.privilin.preventcrashtower2.view.TowerLineChartView;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ConnectException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class RemainingCallsTest {

    @Test
    public void socketScreenStartsTheServerThatAnswersEachObject() throws Exception {
        SocketActivity activity = Robolectric.buildActivity(SocketActivity.class).setup().get();
        // Tapping start should launch the server that askServer then reaches on 5001.
        activity.findViewById(R.id.start).performClick();

        // The server answers each object with its string form followed by " from server.", so 42
        // comes back as "42 from server.".
        assertEquals("hi from server.", askServer("hi"));
        assertEquals("42 from server.", askServer(42));

        // A client that leaves before sending stops the server and frees the port: a tap starts it again.
        new Socket("127.0.0.1", 5001).close();
        // Polls every 200 ms until a connection is refused, which shows the port is closed. The
        // loop stops at the first refusal or after 5 s.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            try (Socket stillListening = new Socket("127.0.0.1", 5001)) {
                Thread.sleep(200);
            } catch (ConnectException closed) {
                break;
            }
        }
        // The same button must start a fresh server; askServer retries until it listens.
        activity.findViewById(R.id.start).performClick();
        assertEquals("hi from server.", askServer("hi"));
    }

    private static Object askServer(Object question) throws Exception {
        // Retries the connect every 50 ms until 5 s have passed, then rethrows the last refusal.
        // The 5 s read timeout fails a silent server instead of hanging the test.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            try (Socket socket = new Socket("127.0.0.1", 5001)) {
                socket.setSoTimeout(5000);
                // The output stream is created and flushed first because an ObjectInputStream
                // constructor blocks until it reads the other side's stream header. Opening input
                // first on both ends would leave each side waiting.
                ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
                out.writeObject(question);
                out.flush();
                return new ObjectInputStream(socket.getInputStream()).readObject();
            } catch (ConnectException notYetListening) {
                if (System.currentTimeMillis() > end) {
                    throw notYetListening;
                }
                Thread.sleep(50);
            }
        }
    }

    @Test
    public void udpRequestGoesToTheSetHostAndReturnsTheReply() throws Exception {
        // setProperty returns the earlier value, null if unset, which finally restores.
        String before = System.setProperty("udp.host", "127.0.0.1");
        // Binds the loopback port that NetworkUDP is expected to send to. The 5 s timeout makes a
        // missing request fail instead of block.
        try (DatagramSocket server = new DatagramSocket(5899, InetAddress.getByName("127.0.0.1"))) {
            server.setSoTimeout(5000);
            // run() blocks until a reply or its own give-up, so it runs on another thread, and
            // get(5, SECONDS) bounds the wait.
            FutureTask<String> call = new FutureTask<>(() -> new NetworkUDP("PING 7").run());
            new Thread(call).start();

            // getLength gives the bytes this datagram actually filled in the 64-byte buffer, so
            // "PING 7" decodes without trailing zeros.
            DatagramPacket request = new DatagramPacket(new byte[64], 64);
            server.receive(request);
            assertEquals("PING 7", new String(request.getData(), 0, request.getLength(), UTF_8));
            byte[] reply = "PONG 7".getBytes(UTF_8);
            // The reply goes back to the sender's own address and port, taken from the received
            // packet.
            server.send(new DatagramPacket(reply, reply.length, request.getSocketAddress()));

            assertEquals("PONG 7", call.get(5, TimeUnit.SECONDS));

            // A reply longer than the request comes back whole.
            call = new FutureTask<>(() -> new NetworkUDP("PING 8").run());
            new Thread(call).start();
            server.receive(request);
            // 15 bytes against a 6-byte request, so a reply buffer sized to the request would cut
            // it.
            reply = "PONG 8 and more".getBytes(UTF_8);
            server.send(new DatagramPacket(reply, reply.length, request.getSocketAddress()));
            assertEquals("PONG 8 and more", call.get(5, TimeUnit.SECONDS));

            // With no reply the call gives up and returns nothing.
            call = new FutureTask<>(() -> new NetworkUDP("PING 9").run());
            new Thread(call).start();
            server.receive(request);
            // No reply is sent. The call has up to 15 s to give up by itself and must return null.
            assertNull(call.get(15, TimeUnit.SECONDS));
        } finally {
            LocalBroker.restore("udp.host", before);
        }
    }

    @Test
    public void httpHelperSendsEachRequestWithItsMethodHeadersAndBody() throws Exception {
        BlockingQueue<String> seen = new LinkedBlockingQueue<>();
        // Port 0 lets the system pick a free port, which is read back into base.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
            // Each request becomes one line: method, URI with query, the two auth headers (null
            // when absent) and the body. The assertions compare against these lines.
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI()
                    + " x=" + exchange.getRequestHeaders().getFirst("X-Authorization")
                    + " auth=" + exchange.getRequestHeaders().getFirst("auth") + " " + body);
            // A length of -1 tells HttpServer that the response has no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            HttpConnection http = HttpConnection.getInstance();
            BlockingQueue<Integer> codes = new LinkedBlockingQueue<>();
            // Failures are recorded as -1, so they surface as a mismatch against 200 instead of a
            // 10 s timeout. Each response is closed to release its connection.
            Callback callback = new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    codes.add(-1);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    codes.add(response.code());
                    response.close();
                }
            };

            // requestWebServer is expected to POST the body and send the token as X-Authorization.
            http.requestWebServer(base + "/login", "{\"id\":\"a\"}", "tok", callback);
            assertEquals(Integer.valueOf(200), codes.poll(10, TimeUnit.SECONDS));
            assertEquals("POST /login x=tok auth=null {\"id\":\"a\"}", seen.poll(1, TimeUnit.SECONDS));

            // requestToken POSTs with neither auth header.
            http.requestToken(base + "/token", "{}", callback);
            assertEquals(Integer.valueOf(200), codes.poll(10, TimeUnit.SECONDS));
            assertEquals("POST /token x=null auth=null {}", seen.poll(1, TimeUnit.SECONDS));

            // A GET drops the body it is given; the route and query are encoded into the url.
            Map<String, String> query = new LinkedHashMap<>();
            query.put("site", "s 1");
            // The space in "s 1" must arrive as %20, and the key goes in the auth header. The
            // expected line ends in a space because the GET body is empty.
            http.requestRequest(base, "api/towers", RestType.GET, query,
                    RequestBody.create(MediaType.parse("application/json"), "{\"drop\":1}"), "key", callback);
            assertEquals(Integer.valueOf(200), codes.poll(10, TimeUnit.SECONDS));
            assertEquals("GET /api/towers?site=s%201 x=null auth=key ", seen.poll(1, TimeUnit.SECONDS));

            // No query or key is given, so only the PUT body should arrive.
            http.requestRequestNoResponse(base, "api/tower/3", RestType.PUT, null, "{\"jib\":60}", callback);
            assertEquals(Integer.valueOf(200), codes.poll(10, TimeUnit.SECONDS));
            assertEquals("PUT /api/tower/3 x=null auth=null {\"jib\":60}", seen.poll(1, TimeUnit.SECONDS));
        } finally {
            // A delay of 0 stops the server without waiting for open exchanges.
            server.stop(0);
        }
    }

    @Test
    public void restLayerPostsTheLoginFormToTheSkiotHost() throws Exception {
        BlockingQueue<String> seen = new LinkedBlockingQueue<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), UTF_8));
            // Returns a JSON object with a Content-Type, which the REST layer reads back as a map.
            byte[] body = "{\"result\":\"ok\"}".getBytes(UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Points the REST layer at this local server over plain http; the earlier values are kept
        // for finally.
        String scheme = System.setProperty("skiot.scheme", "http");
        String host = System.setProperty("skiot.host", "127.0.0.1");
        String port = System.setProperty("skiot.port", String.valueOf(server.getAddress().getPort()));
        try {
            Map<String, String> params = new LinkedHashMap<>();
            params.put("id", "tower");
            params.put("pw", "1 2");
            Observable<?> login = BaseApplication.getAppInstance().getApiSet()
                    .RestInstanceCreate(RequestType.LOGIN, params, null);

            // blockingFirst waits for the first item the Observable emits, which is the parsed
            // reply.
            Object reply = login.blockingFirst();
            assertEquals("ok", ((Map<?, ?>) reply).get("result"));
            String request = seen.poll(1, TimeUnit.SECONDS);
            // Only the method, the end of the path (/recm/list) and the form body are fixed. The
            // space in "1 2" is form-encoded to 1%202.
            assertTrue(request, request.startsWith("POST /"));
            assertTrue(request, request.endsWith("/recm/list id=tower&pw=1%202"));
        } finally {
            LocalBroker.restore("skiot.scheme", scheme);
            LocalBroker.restore("skiot.host", host);
            LocalBroker.restore("skiot.port", port);
            server.stop(0);
        }
    }

    @Test
    public void slowAlarmReArmsItselfAndBothAlarmsBroadcastTheAlarmEvent() {
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> heard = new ArrayList<>();
        // The receiver records every ALARM_ACTION broadcast in order. RECEIVER_NOT_EXPORTED limits
        // it to broadcasts from this app.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent);
            }
        }, new IntentFilter(AlarmBraodCastReciever.ALARM_ACTION), Context.RECEIVER_NOT_EXPORTED);
        // ALARM_ACTION is the package name followed by ".AlarmEvent".
        assertEquals(app.getPackageName() + ".AlarmEvent", AlarmBraodCastReciever.ALARM_ACTION);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));

        // The slow alarm must be an RTC_WAKEUP alarm whose PendingIntent targets
        // SlowAlarmReciever.
        AlramEvent.getInstance().startSlowTermAlram(app);
        ShadowAlarmManager.ScheduledAlarm first = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, first.getType());
        assertEquals(SlowAlarmReciever.class.getName(),
                shadowOf(first.operation).getSavedIntent().getComponent().getClassName());

        // fireAlarm sends the alarm's PendingIntent; idling delivers the broadcasts it leads to.
        alarms.fireAlarm(first);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, heard.size());
        // EXTRA carries the send time in ms, which becomes the base for the re-arm check.
        long sentAt = heard.get(0).getLongExtra(AlarmBraodCastReciever.EXTRA, 0);
        assertTrue(sentAt > 0);
        assertTrue(AlarmBraodCastReciever.isLaunched);
        ShadowAlarmManager.ScheduledAlarm rearmed = null;
        // Finds the alarm whose operation is the PendingIntent AlramEvent now holds; the loop
        // keeps the last match.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (alarm.operation == AlramEvent.getInstance().getAlarmIntent()) {
                rearmed = alarm;
            }
        }
        assertNotNull(rearmed);
        // The re-armed alarm uses a new PendingIntent and fires 30 minutes after sentAt: 1,800,000
        // ms, give or take 10,000 ms.
        assertNotSame(first.operation, rearmed.operation);
        assertEquals(30 * 60 * 1000L, rearmed.getTriggerAtMs() - sentAt, 10_000);

        // An explicit broadcast to FastAlarmReciever must also lead to an ALARM_ACTION broadcast,
        // the second one heard.
        app.sendBroadcast(new Intent(app, FastAlarmReciever.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, heard.size());
        assertEquals(AlarmBraodCastReciever.ALARM_ACTION, heard.get(1).getAction());
    }

    @Test
    public void alarmSoundPlaysTheWarningOrDangerAssetStopsAndResumes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The asset descriptors point into the resource apk: name a data source by its offset there.
        DataSource.setFileDescriptorTransform((fd, offset) -> "apk@" + offset);
        DataSource warning = assetSource(app, "warning.mp3");
        DataSource danger = assetSource(app, "danger.mp3");
        // Each asset gets a 400 ms duration and a 0 ms preparation delay, so prepare completes at
        // once.
        ShadowMediaPlayer.addMediaInfo(warning, new ShadowMediaPlayer.MediaInfo(400, 0));
        ShadowMediaPlayer.addMediaInfo(danger, new ShadowMediaPlayer.MediaInfo(400, 0));
        // Holds the shadow of the most recently created player, so after each play the test sees
        // the current one.
        AtomicReference<ShadowMediaPlayer> player = new AtomicReference<>();
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> {
            // as a device's player: a call in a state that does not allow it puts it in the error state
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
            player.set(shadow);
        });

        RepeatAudioManager audio = new RepeatAudioManager(app);
        // Level 1 plays warning.mp3, and level 2 switches to danger.mp3.
        audio.play(1);
        assertEquals(warning, player.get().getDataSource());
        assertTrue(audio.isPlaying());

        audio.play(2);
        assertEquals(danger, player.get().getDataSource());
        assertTrue(audio.isPlaying());

        // Stop must leave the player in STOPPED; resume then plays the last level's asset, danger,
        // again.
        audio.stop();
        assertFalse(audio.isPlaying());
        assertEquals(ShadowMediaPlayer.State.STOPPED, player.get().getState());

        audio.resume();
        assertTrue(audio.isPlaying());
        assertEquals(danger, player.get().getDataSource());
    }

    /** The chart's title takes a dimension resource, which is already in pixels, as it is. */
    @Test
    @Config(qualifiers = "hdpi")
    public void chartTitleTextSizeIsTheDimensionInPixels() {
        Application app = RuntimeEnvironment.getApplication();
        TowerLineChartView chart = new TowerLineChartView(app);
        // A resource id is passed, not a size. At hdpi one dp is 1.5 px, so the title must equal
        // getDimension's pixel value exactly, not a value converted again.
        chart.setTitleTextSize(R.dimen.width_12dp);
        assertEquals(app.getResources().getDimension(R.dimen.width_12dp),
                ((TextView) chart.findViewById(R.id.title)).getTextSize(), 0.01f);
    }

    private static DataSource assetSource(Context context, String name) throws IOException {
        try (InputStream in = context.getAssets().open(name)) {
            byte[] head = new byte[3];
            // The read must fill all 3 bytes; a shorter asset fails here.
            assertEquals(3, in.read(head));
            // An MP3 opens with an ID3 tag or an MPEG audio frame sync.
            assertTrue(name, new String(head, UTF_8).equals("ID3") || ((head[0] & 0xFF) == 0xFF && (head[1] & 0xE0) == 0xE0));
        }
        try (AssetFileDescriptor afd = context.getAssets().openFd(name)) {
            // The descriptor covers the asset's slice of the apk, and the transform above turns
            // its offset into the DataSource name.
            return DataSource.toDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        }
    }

    @Test
    public void sampleSitesAreWrittenWithEachTowersValue() {
        // initDefaultSite(null) writes the sample sites; idling runs the queued work before they
        // are read.
        SiteSystem.getSiteSystemInstance().initDefaultSite(null);
        shadowOf(Looper.getMainLooper()).idle();

        // For each sample set, the site must hold one tower document per entry of getSiteEepSet,
        // the site name must map back to the same set, and every tower must parse with a
        // TowerValue.
        for (EepDefaultSet set : EepDefaultSet.values()) {
            Task<QuerySnapshot> read = BaseApplication.getAppInstance().getFirestore()
                    .collection(ConstValue._FS_SITE_COLLECTION_KEY).document(set.getSiteName())
                    .collection(ConstValue._FS_TOWER_COLLECTION_KEY).get();
            shadowOf(Looper.getMainLooper()).idle();
            List<DocumentSnapshot> towers = read.getResult().getDocuments();
            // The site name is the failure message, so a mismatch shows which set failed.
            assertEquals(set.getSiteName(), set.getSiteEepSet().size(), towers.size());
            assertEquals(set, EepDefaultSet.valueOfDescription(set.getSiteName()));
            for (DocumentSnapshot document : towers) {
                assertNotNull(set.getSiteName() + "/" + document.getId(), document.toObject(TowerInfo.class).getTowerValue());
            }
        }

        // Tower 2 of sample site 1: jib 0x38, counter jib 0x16, X/Y floats at bytes 48..55 of the site record.
        TowerInfo tower = towerOf(EepDefaultSet.SITE1.getSiteName(), "2");
        TowerValue value = tower.getTowerValue();
        assertEquals(56.0, value.getJibLength(), 0);
        assertEquals(22.0, value.getCouterJibLength(), 0);
        assertEquals(42.0, value.getX_Distance(), 0);
        assertEquals(-100.0, value.getY_Distance(), 0);
        // Tower 1's X distance must come back negative, as -56.6.
        assertEquals(-56.6, towerOf(EepDefaultSet.SITE1.getSiteName(), "1").getTowerValue().getX_Distance(), 0);
    }

    private static TowerInfo towerOf(String site, String towerNo) {
        // Reads one tower document of a site. getResult throws if the task has not completed,
        // which is why the looper is idled first.
        Task<DocumentSnapshot> read = BaseApplication.getAppInstance().getFirestore()
                .collection(ConstValue._FS_SITE_COLLECTION_KEY).document(site)
                .collection(ConstValue._FS_TOWER_COLLECTION_KEY).document(towerNo).get();
        shadowOf(Looper.getMainLooper()).idle();
        return read.getResult().toObject(TowerInfo.class);
    }
}
