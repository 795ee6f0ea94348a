/*
 * Returns a new array holding the input's bytes in reverse order; the input is not modified.
 */
package com.privilin.app.utils;

public class ReverseByte {



    public static byte[] reverse(byte[] data) {
        byte[] result = new byte[data.length];
        for (int i = 0, j = data.length - 1; i <= j; ++i, --j) {
            result[i] = data[j];
            result[j] = data[i];
        }
        return result;
    }

}
