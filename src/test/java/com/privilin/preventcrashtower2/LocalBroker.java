package com.privilin.preventcrashtower2;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Test helper: the MQTT broker on 127.0.0.1:1883 (Debian's mosquitto, started when none listens)
 * and the settings that point the app's fixed addresses and its three Firestore seeds at this
 * machine. Call use() from @BeforeClass, before the application is created.
 */
final class LocalBroker {
    static final String HOST = "127.0.0.1";
    static final int PORT = 1883;

    private LocalBroker() {
    }

    static void use() throws Exception {
        if (!listening()) {
            // mosquitto -d forks into the background, so waitFor() returns once it has detached,
            // not when it stops. The loop below then waits at most 5 s, checking every 100 ms, for
            // the port to accept connections.
            new ProcessBuilder("mosquitto", "-d").inheritIO().start().waitFor();
            long end = System.currentTimeMillis() + 5000;
            while (!listening() && System.currentTimeMillis() < end) {
                Thread.sleep(100);
            }
        }
        System.setProperty("monitor.mqtt.broker", HOST + ":" + PORT);
        System.setProperty("switch.mqtt.broker", HOST + ":" + PORT);
        System.setProperty("net.check.host", HOST);
        System.setProperty("net.check.port", String.valueOf(PORT));
        System.setProperty("firestore.seed", seed("monitor/main.json"));
        System.setProperty("firestore.seed.anemometer", seed("monitor/anemometer.json"));
        System.setProperty("firestore.seed.remoteswitch", seed("monitor/remoteswitch.json"));
    }

    /** Gives a setting back the value it had before a test set it (null: it was not set). */
    static void restore(String name, String value) {
        if (value == null) {
            System.clearProperty(name);
        } else {
            System.setProperty(name, value);
        }
    }

    private static boolean listening() {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress(HOST, PORT), 500);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static String seed(String resource) throws Exception {
        // The resource must be a plain file on the test classpath; if it is absent, getResource
        // gives null and use() fails.
        URL url = LocalBroker.class.getClassLoader().getResource(resource);
        return Paths.get(url.toURI()).toString();
    }

    /** A connected Paho client of the test's own. */
    static MqttClient client() throws Exception {
        // A generated client id keeps this client from clashing with others on the broker, which
        // drops an older session with the same id; memory persistence writes nothing to disk.
        MqttClient client = new MqttClient("tcp://" + HOST + ":" + PORT, MqttClient.generateClientId(), new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setCleanSession(true);
        client.connect(options);
        return client;
    }

    static void publish(MqttClient client, String topic, String payload) throws Exception {
        // QoS 0 and not retained: a message sent before the app subscribes is simply lost, which
        // is why tests repeat a publish on every runUntil step.
        client.publish(topic, payload.getBytes(StandardCharsets.UTF_8), 0, false);
    }

    /**
     * Runs the main looper (its clock moves 100 ms a step) until the condition holds; every step
     * also runs the given action, e.g. a publish, when not null. False after maxMillis real time.
     */
    static boolean runUntil(BooleanSupplier condition, long maxMillis, ThrowingRunnable eachStep) throws Exception {
        // The deadline is real time, while each step moves only the looper's fake clock by 100 ms.
        // The 50 ms sleep lets Paho's network threads deliver before the next check. With
        // maxMillis 5000 that is at most about 5000 / 50 = 100 steps.
        long end = System.currentTimeMillis() + maxMillis;
        while (System.currentTimeMillis() < end) {
            if (eachStep != null) {
                eachStep.run();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /**
     * Lets step lambdas call publish(), which throws checked exceptions, without wrapping them.
     */
    interface ThrowingRunnable {
        void run() throws Exception;
    }
}
