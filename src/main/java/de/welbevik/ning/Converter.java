/*
 * Turns entity field types into values SQLite can hold: IPv4 addresses become ints, and MAC
 * addresses and protocols become text. Each reverse method rebuilds the object.
 */
package de.welbevik.ning;

import androidx.room.TypeConverter;

import de.welbevik.ning.scanner.MacAddress;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Room type converters for the columns of {@link Network} and {@link Port}. Each direction passes
 * null through as null.
 */
public class Converter {
  /** The four address bytes packed big-endian into an int, so 192.168.0.1 is 0xc0a80001. */
  @TypeConverter
  public Integer fromInet4Address(Inet4Address address) {
    if (address == null) {
      return null;
    }
    byte[] b = address.getAddress();
    return ((b[0] & 0xff) << 24) | ((b[1] & 0xff) << 16) | ((b[2] & 0xff) << 8) | (b[3] & 0xff);
  }

  @TypeConverter
  public Inet4Address toInet4Address(Integer value) {
    if (value == null) {
      return null;
    }
    int v = value;
    // The unsigned shifts and byte casts keep one octet each, so this reverses the packing
    // exactly.
    byte[] b = {(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    try {
      return (Inet4Address) InetAddress.getByAddress(b);
    } catch (UnknownHostException e) {
      // getByAddress only throws for a wrong array length, and four bytes is always right.
      throw new IllegalStateException(e);
    }
  }

  @TypeConverter
  public String fromMacAddress(MacAddress address) {
    return address == null ? null : address.toString();
  }

  @TypeConverter
  public MacAddress toMacAddress(String text) {
    return text == null ? null : new MacAddress(text);
  }

  @TypeConverter
  public String fromProtocol(Protocol protocol) {
    return protocol == null ? null : protocol.name();
  }

  @TypeConverter
  public Protocol toProtocol(String name) {
    // A stored name that is not a constant makes valueOf throw IllegalArgumentException.
    return name == null ? null : Protocol.valueOf(name);
  }
}
