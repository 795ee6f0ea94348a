/*
 * Holds one port row as immutable values; Room fills them through the constructor and stores the
 * protocol by its name.
 */
package de.welbevik.ning;

import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An open port found on a device. A portId of 0 lets the database pick the key on insert; a
 * device holds at most one row per port number (see {@link PortDao#upsert}).
 */
@Entity
public class Port {
  @PrimaryKey(autoGenerate = true)
  private final long portId;

  private final int port;

  /** Stored as text through {@link Converter}. */
  @Nullable
  private final Protocol protocol;

  /**
   * Together with port, this forms the pair PortDao looks rows up by; nothing in the schema makes
   * that pair unique.
   */
  private final long deviceId;

  /**
   * upsert also uses this constructor to rebuild a row under an existing id.
   */
  public Port(long portId, int port, @Nullable Protocol protocol, long deviceId) {
    this.portId = portId;
    this.port = port;
    this.protocol = protocol;
    this.deviceId = deviceId;
  }

  public long getPortId() {
    return portId;
  }

  public int getPort() {
    return port;
  }

  @Nullable
  public Protocol getProtocol() {
    return protocol;
  }

  public long getDeviceId() {
    return deviceId;
  }
}
