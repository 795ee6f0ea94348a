/*
 * Stores a number as a fixed-length byte array plus a byte-order tag, and converts it to and from
 * Java numeric types. Getters pass the stored bytes through ReverseByte.reverse when the tag is
 * big-endian, then build the value with b[0] as the lowest byte. Setters write the value lowest
 * byte first and pass the result through the same call for big-endian. setOrder and the ENDIAN
 * parameters let callers exchange raw bytes in either order.
 */
package com.privilin.app.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BytesValue extends Number {
	public enum ENDIAN {
		BIG_ENDIAN, LIITLE_ENDIAN
	};

	public BytesValue(int aByteCount) {
		byteSize = aByteCount;
		bytes = new byte[aByteCount];
		endian = ENDIAN.BIG_ENDIAN;
	}

	/**
	 * Only b[0] is used, the lowest byte after any reordering, so a wider value gives just its low
	 * eight bits.
	 */
	public byte byteValue() {
		byte[] b = bytes;
		if (endian == ENDIAN.BIG_ENDIAN)
			b = ReverseByte.reverse(bytes);
		return (byte) (b[0] & 0xFF);
	}

	public double doubleValue() {
		byte[] b = bytes;
		if (endian == ENDIAN.BIG_ENDIAN)
			b = ReverseByte.reverse(bytes);

		long value = 0;
		for (int i = 0; i < byteSize; i++) {
			value |= ((long) (b[i] & 0xFF)) << (8 * i);
		}
		return Double.longBitsToDouble(value);
	}

	public float floatValue() {
		byte[] b = bytes;
		if (endian == ENDIAN.BIG_ENDIAN)
			b = ReverseByte.reverse(bytes);

		long value = 0;
		for (int i = 0; i < byteSize; i++) {
			value |= ((long) (b[i] & 0xFF)) << (8 * i);
		}
		// The cast keeps only the low 32 bits, so bytes past the fourth do not affect the float.
		return Float.intBitsToFloat((int) value);
	}

	public int getByteCount() {
		return byteSize;
	}

	/**
	 * When the requested order matches the stored one, this returns the internal array itself, so
	 * a caller's changes to it alter this value.
	 */
	public byte[] getBytes(ENDIAN aEndian) {
		byte[] b = bytes;
		if (endian != aEndian)
			b = ReverseByte.reverse(bytes);

		return b;
	}

	public int intValue() {
		byte[] b = bytes;
		if (endian == ENDIAN.BIG_ENDIAN)
			b = ReverseByte.reverse(bytes);

		// With b = {0x02, 0x01} the loop gives 0x02 | 0x01 << 8 = 258; byteSize sets how many
		// bytes are combined.
		long value = 0;
		for (int i = 0; i < byteSize; i++) {
			value |= ((long) (b[i] & 0xFF)) << (8 * i);
		}
		return (int) value;
	}

	public long longValue() {
		byte[] b = bytes;
		if (endian == ENDIAN.BIG_ENDIAN)
			b = ReverseByte.reverse(bytes);

		long value = 0;
		for (int i = 0; i < byteSize; i++) {
			value |= ((long) (b[i] & 0xFF)) << (8 * i);
		}
		return value;
	}

	public int readInputStream(InputStream aInputStream, int aNoffset, int aNlength) throws IOException {
		return aInputStream.read(bytes, aNoffset, aNlength);
	}

	public void setByte(byte b) {
		bytes[0] = b;
	}

	/**
	 * Copies exactly byteSize bytes, so aByte must be at least that long or System.arraycopy
	 * throws.
	 */
	public void setByte(byte[] aByte, ENDIAN aEndian) {
		byte[] b = aByte;
		if (endian != aEndian)
			b = ReverseByte.reverse(aByte);

		System.arraycopy(b, 0, bytes, 0, byteSize);
	}

	public void setDouble(Double value) {
		long bits = Double.doubleToRawLongBits(value);

		byte[] aDst = new byte[byteSize];
		for (int i = 0; i < byteSize; i++) {
			if (i >= 64) {
				break;
			}
			aDst[i] = (byte) ((bits >> (8 * i)) & 0xFF);
		}

		// A new array replaces bytes rather than overwriting it, so an array handed out earlier by
		// getBytes keeps the old value.
		if (endian == ENDIAN.BIG_ENDIAN)
			bytes = ReverseByte.reverse(aDst);
		else
			bytes = aDst;
	}

	public void setFloat(float value) {
		long bits = Float.floatToRawIntBits(value);
		byte[] aDst = new byte[byteSize];
		for (int i = 0; i < byteSize; i++) {
			if (i >= 32) {
				break;
			}

			aDst[i] = (byte) ((bits >> (8 * i)) & 0xFF);
		}

		if (endian == ENDIAN.BIG_ENDIAN)
			bytes = ReverseByte.reverse(aDst);
		else
			bytes = aDst;
	}

	public void setInt(int value) {

		byte[] aDst = new byte[byteSize];
		for (int i = 0; i < byteSize; i++) {
			if (i >= 32) {
				break;
			}

			aDst[i] = (byte) (((long) value >> (8 * i)) & 0xFF);
		}

		if (endian == ENDIAN.BIG_ENDIAN)
			bytes = ReverseByte.reverse(aDst);
		else
			bytes = aDst;
	}

	public void setLong(long value) {
		byte[] aDst = new byte[byteSize];
		for (int i = 0; i < byteSize; i++) {
			if (i >= 64) {
				break;
			}

			aDst[i] = (byte) ((value >> (8 * i)) & 0xFF);
		}

		if (endian == ENDIAN.BIG_ENDIAN)
			bytes = ReverseByte.reverse(aDst);
		else
			bytes = aDst;
	}

	/**
	 * Reordering the stored bytes together with the tag keeps each getter returning the same
	 * number.
	 */
	public void setOrder(ENDIAN aEndian) {

		byte[] o = bytes;
		if (endian != aEndian)
			o = ReverseByte.reverse(bytes);

		endian = aEndian;
		bytes = o;
	}

	public void setShort(short value) {
		byte[] aDst = new byte[byteSize];
		for (int i = 0; i < byteSize; i++) {
			if (i >= 16) {
				break;
			}
			aDst[i] = (byte) (((long) value >> (8 * i)) & 0xFF);
		}

		if (endian == ENDIAN.BIG_ENDIAN)
			bytes = ReverseByte.reverse(aDst);
		else
			bytes = aDst;
	}

	public short shortValue() {
		byte[] b = bytes;
		if (endian == ENDIAN.BIG_ENDIAN)
			b = ReverseByte.reverse(bytes);

		long value = 0;
		for (int i = 0; i < byteSize; i++) {
			value |= ((long) (b[i] & 0xFF)) << (8 * i);
		}
		return (short) value;
	}

	public void writeOutputStream(OutputStream aOutputStream, int aNoffset, int aNlength) throws IOException {
		aOutputStream.write(bytes, aNoffset, aNlength);
	}

	private byte[] bytes;
	private int byteSize;
	private ENDIAN endian;
}
