// Stand-in for info.mqtt.android.service.Ack of the Android MQTT service library (not served by
// any registry). Only the acknowledge mode the app passes is here.
package info.mqtt.android.service;

/** How arriving messages are acknowledged: the app always lets the client do it. */
public enum Ack {
    AUTO_ACK
}
