// Stand-in for info.mqtt.android.service.MqttAndroidClient of the Android MQTT service library
// (not served by any registry). It hands the work on to Eclipse Paho's MqttAsyncClient in this
// process instead of a bound service, and delivers the connect result and the arriving messages
// on the main thread, as the app code expects.
package info.mqtt.android.service;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttAsyncClient;
import org.eclipse.paho.client.mqttv3.IMqttMessageListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttClientPersistence;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.internal.wire.MqttWireMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * Only connect(options) and subscribe(filter, qos, listener) move callbacks to the main thread;
 * the other connect and subscribe overloads and setCallback are Paho's own and call back on Paho's
 * threads, unlike the Android service library, which calls back on the main thread.
 */
public class MqttAndroidClient extends MqttAsyncClient {
    private static final String TAG = "MqttAndroidClient";

    private final Handler mainHandler;

    /**
     * @param persistence where in-flight messages are kept; null keeps them in memory
     */
    public MqttAndroidClient(Context context, String serverURI, String clientId, Ack ackType,
                             MqttClientPersistence persistence) throws MqttException {
        // ackType is ignored; Paho acknowledges a message when its listener returns, and here that
        // happens as soon as the delivery is posted to the main thread.
        super(serverURI, clientId, persistence != null ? persistence : new MemoryPersistence());
        mainHandler = new Handler(context.getMainLooper());
    }

    /**
     * Starts connecting. The returned token reports to the listener set on it (also after this
     * call returns) on the main thread; its getClient() is this client.
     */
    @Override
    public IMqttToken connect(MqttConnectOptions options) throws MqttException {
        final MainThreadToken token = new MainThreadToken();
        token.paho = super.connect(options, null, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                mainHandler.post(() -> {
                    IMqttActionListener listener = token.getActionCallback();
                    if (listener != null) listener.onSuccess(token);
                });
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                mainHandler.post(() -> {
                    IMqttActionListener listener = token.getActionCallback();
                    if (listener != null) listener.onFailure(token, exception);
                });
            }
        });
        return token;
    }

    /** Subscribes; the listener gets each message on the main thread. */
    @Override
    public IMqttToken subscribe(String topicFilter, int qos, IMqttMessageListener messageListener)
            throws MqttException {
        return super.subscribe(topicFilter, qos, (topic, message) -> mainHandler.post(() -> {
            try {
                messageListener.messageArrived(topic, message);
            } catch (Exception e) {
                // On the main thread a throwing listener must not take the app down.
                Log.e(TAG, "messageArrived on " + topic + " failed", e);
            }
        }));
    }

    /** The connect token: Paho's token, with its action listener called on the main thread. */
    private class MainThreadToken implements IMqttToken {
        volatile IMqttToken paho;
        private volatile IMqttActionListener listener;

        @Override
        public void setActionCallback(IMqttActionListener listener) {
            this.listener = listener;
        }

        @Override
        public IMqttActionListener getActionCallback() {
            return listener;
        }

        @Override
        public IMqttAsyncClient getClient() {
            return MqttAndroidClient.this;
        }

        @Override
        public void waitForCompletion() throws MqttException {
            paho.waitForCompletion();
        }

        @Override
        public void waitForCompletion(long timeout) throws MqttException {
            paho.waitForCompletion(timeout);
        }

        @Override
        public boolean isComplete() {
            return paho.isComplete();
        }

        @Override
        public MqttException getException() {
            return paho.getException();
        }

        @Override
        public String[] getTopics() {
            return paho.getTopics();
        }

        @Override
        public void setUserContext(Object userContext) {
            paho.setUserContext(userContext);
        }

        @Override
        public Object getUserContext() {
            return paho.getUserContext();
        }

        @Override
        public int getMessageId() {
            return paho.getMessageId();
        }

        @Override
        public int[] getGrantedQos() {
            return paho.getGrantedQos();
        }

        @Override
        public boolean getSessionPresent() {
            return paho.getSessionPresent();
        }

        @Override
        public MqttWireMessage getResponse() {
            return paho.getResponse();
        }
    }
}
