/*
 * Holds a fixed-size byte buffer used as a zero-terminated text field: setString encodes into it
 * through setBytes, the stream methods move raw bytes in and out, and getString decodes up to the
 * first zero byte found by byteArrayindexOf.
 */
package com.privilin.app.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

public class BytesChars {

	public BytesChars(int aByteCount) {
		byteSize = aByteCount;
		bytes = new byte[aByteCount];
	}

	public int byteArrayindexOf(byte[] aSrc, byte aDst, int aSrcOffset) {
		if (aSrc == null) {
			return -1;
		}

		if (aSrcOffset < 0) {
			aSrcOffset = 0;
		}

		for (int i = aSrcOffset; i < aSrc.length; i++) {
			if (aDst == aSrc[i]) {
				return i;
			}
		}

		return -1;
	}

	public int getByteCount() throws Exception {
		return byteSize;
	}

	public byte[] getBytes() {
		return bytes;
	}

	/**
	 * For {65, 66, 0, 67} the zero at index 2 limits decoding to two bytes; with no zero byte the
	 * whole buffer is decoded.
	 */
	public String getString(String aCharsetName) throws UnsupportedEncodingException {
		int i = byteArrayindexOf(bytes, (byte) 0, 0);
		if (i == -1) {
			return new String(bytes, 0, bytes.length, aCharsetName);
		} else {
			return new String(bytes, 0, i, aCharsetName);
		}
	}

	public int readInputStream(InputStream aInputStream, int aNoffset, int aNlength) throws IOException {
		return aInputStream.read(bytes, aNoffset, aNlength);
	}

	/**
	 * Copies at most byteSize bytes; a shorter input leaves the buffer's bytes after its length
	 * unchanged.
	 */
	public void setBytes(byte[] aBytes) {
		if (aBytes.length > byteSize) {
			System.arraycopy(aBytes, 0, bytes, 0, byteSize);
		} else {
			System.arraycopy(aBytes, 0, bytes, 0, aBytes.length);
		}
	}

	public void setString(String aStr, String aCharsetName) throws UnsupportedEncodingException {
		byte[] b = aStr.getBytes(aCharsetName);
		setBytes(b);
	}

	public void writeOutputStream(OutputStream aOutputStream, int aNoffset, int aNlength) throws IOException {
		aOutputStream.write(bytes, aNoffset, aNlength);
	}

	private byte[] bytes;
	private int byteSize;
}
