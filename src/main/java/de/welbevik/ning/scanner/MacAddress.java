/*
 * Keeps the six octets in a byte array; parsing, printing, equality and hashing all work on that
 * array.
 */
package de.welbevik.ning.scanner;

import java.util.Arrays;

/**
 * A 48-bit hardware address. Parsed from six hex octets separated by ':' or '-', and written back
 * in lower case with ':' separators, e.g. "00:1a:2b:3c:4d:5e".
 */
public final class MacAddress {
  private final byte[] address;

  /**
   * @throws IllegalArgumentException if the text is not six hex octets
   */
  public MacAddress(String text) {
    String[] parts = text.trim().split("[:-]");
    if (parts.length != 6) {
      throw new IllegalArgumentException("Not a MAC address: " + text);
    }
    address = new byte[6];
    for (int i = 0; i < 6; i++) {
      // Each octet may be one or two hex digits, so "0:1:2:3:4:5" is accepted and prints as
      // "00:01:02:03:04:05". Empty parts, as in "00::11", are rejected.
      if (parts[i].isEmpty() || parts[i].length() > 2) {
        throw new IllegalArgumentException("Not a MAC address: " + text);
      }
      try {
        address[i] = (byte) Integer.parseInt(parts[i], 16);
      } catch (NumberFormatException e) {
        throw new IllegalArgumentException("Not a MAC address: " + text, e);
      }
    }
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(17);
    for (int i = 0; i < address.length; i++) {
      if (i > 0) {
        sb.append(':');
      }
      // The mask turns a negative byte back into the range 0 to 255, so byte -1 prints as "ff".
      sb.append(String.format("%02x", address[i] & 0xff));
    }
    return sb.toString();
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof MacAddress && Arrays.equals(address, ((MacAddress) o).address);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(address);
  }
}
