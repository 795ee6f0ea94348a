/*
 * Static helpers that convert between byte arrays, hex strings and big-endian int and float
 * values, plus a packed decimal-to-text form.
 */
package com.privilin.app.utils;

public class ConvertType {


    public static String byteArrayToFloatString(byte[] b) {
        if(b == null || b.length == 0) {
            return null;
        }

        StringBuffer sfTmp = new StringBuffer();
        // Reads b[0] as tens and b[1] as units plus tenths: b = {2, 35} gives 2 * 10 + 3 = 23 and
        // then "23.5". A negative whole part yields an empty string, and b needs two elements.
        int iH = b[0] * 10 + b[1]/10;

        if(iH >= 0) {
            sfTmp.append(String.valueOf(iH)).append(".").append(String.valueOf(b[1]%10));
        }

        return sfTmp.toString();
    }

    public static String byteArrayToHexString(byte[] data) {
        StringBuilder s = new StringBuilder();
        for (byte b : data) {
            s.append(String.format("%02X", (b & 0xFF)));
        }

        return s.toString();
    }


    public final static float byteArrayToFloat(byte[] b) {
        return Float.intBitsToFloat(byteArrayToInt(b));
    }

    /**
     * b[0] is the most significant byte, matching intToByteArray, so {0, 0, 1, 0} gives 256.
     */
    public final static int byteArrayToInt(byte[] b) {
        return   b[3] & 0xFF |
                (b[2] & 0xFF) << 8 |
                (b[1] & 0xFF) << 16 |
                (b[0] & 0xFF) << 24;
    }

    public final static int byteArrayToInt16(byte[] b) {
        return  b[1] & 0xFF |
                (b[0] & 0xFF) << 8;
    }

    public final static byte[] floatToByteArray(float value) {
        return intToByteArray(Float.floatToIntBits(value));
    }

    /**
     * Each pair of hex digits becomes one byte, so "1A" gives 26; an odd length throws on
     * charAt(i+1).
     */
    public static byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];

        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i+1), 16));
        }

        return data;
    }

    public final static byte[] intToByteArray(int value) {
        return new byte[]{(byte)(value>>24), (byte)(value>>16), (byte)(value>>8), (byte)value};
    }

    public static final int swapToIntArray(int v[]) {
        return  v[1] & 0xFF |
                (v[0] & 0xFF) << 8;
    }
}
