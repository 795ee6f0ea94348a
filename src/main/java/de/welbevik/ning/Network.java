/*
 * Holds one network row as immutable values. Room builds it through the constructor and reads it
 * through the getters, converting the address and BSSID fields with Converter.
 */
package de.welbevik.ning;

import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import de.welbevik.ning.scanner.MacAddress;

import java.net.Inet4Address;

/**
 * An IPv4 network seen during a scan: base address and prefix length, the interface it was
 * reached through and, for Wi-Fi, the access point's BSSID and SSID. A networkId of 0 lets the
 * database pick the key on insert.
 */
@Entity
public class Network {
  /**
   * Pass 0 for a new row. Because the field is final, the generated id comes back only as the
   * return value of NetworkDao.insert.
   */
  @PrimaryKey(autoGenerate = true)
  private final long networkId;

  /** Stored as a packed int through {@link Converter}. */
  @Nullable
  private final Inet4Address baseIp;

  /** Prefix length, e.g. 24 for a 255.255.255.0 mask. */
  private final short mask;

  /** The {@link Scan} this network belongs to. */
  private final long scanId;

  @Nullable
  private final String interfaceName;

  /** Stored as text through {@link Converter}. */
  @Nullable
  private final MacAddress bssid;

  @Nullable
  private final String ssid;

  /**
   * Room fills the final fields through this constructor, so its parameter names must stay equal
   * to the field names for Room to match them to columns.
   */
  public Network(long networkId, @Nullable Inet4Address baseIp, short mask, long scanId,
      @Nullable String interfaceName, @Nullable MacAddress bssid, @Nullable String ssid) {
    this.networkId = networkId;
    this.baseIp = baseIp;
    this.mask = mask;
    this.scanId = scanId;
    this.interfaceName = interfaceName;
    this.bssid = bssid;
    this.ssid = ssid;
  }

  public long getNetworkId() {
    return networkId;
  }

  @Nullable
  public Inet4Address getBaseIp() {
    return baseIp;
  }

  public short getMask() {
    return mask;
  }

  public long getScanId() {
    return scanId;
  }

  @Nullable
  public String getInterfaceName() {
    return interfaceName;
  }

  @Nullable
  public MacAddress getBssid() {
    return bssid;
  }

  @Nullable
  public String getSsid() {
    return ssid;
  }
}
