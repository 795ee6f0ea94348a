/*
 * Wraps android.util.Log so every call is dropped unless DEBUG is true, and only then builds the
 * text with String.format. Each level comes in three shapes: a plain message with a Throwable, a
 * format string with a Throwable before the arguments, and a format string with arguments alone.
 * All formatted shapes go through format, which never throws.
 */
package com.privilin.app.utils;

import android.util.Log;

public class Logger {
    final static String TAG = "EBS_FT_DBG";
    private static final String EMPTY = "";
    /**
     * Read once when the class loads; being public and non-final, it can be switched at runtime to
     * turn all output on or off.
     */
    public static boolean DEBUG = DebugLevel.IsAppDebug();

    /**
     * With a Throwable as third argument, Java picks this fixed-arity overload over the varargs
     * ones, so the message is logged verbatim, not formatted.
     */
    public static void d(final String tag, String msg, final Throwable tr) {
        if (DEBUG) {
            Log.d(tag, msg, tr);
        }
    }
    public static void e(final String tag, String msg, final Throwable tr) {
        if (DEBUG) {
            Log.e(tag, msg, tr);
        }
    }
    public static void i(final String tag, String msg, final Throwable tr) {
        if (DEBUG) {
            Log.i(tag, msg, tr);
        }
    }
    public static void v(final String tag, String msg, final Throwable tr) {
        if (DEBUG) {
            Log.v(tag, msg, tr);
        }
    }
    public static void w(final String tag, String msg, final Throwable tr) {
        if (DEBUG) {
            Log.w(tag, msg, tr);
        }
    }

    /**
     * The Throwable must come before the format arguments; a Throwable placed among the trailing
     * args is only formatted into the text.
     */
    public static void d(final String tag, String format, final Throwable tr, final Object... args) {
        if (DEBUG) {
            Log.d(tag, format(format, args), tr);
        }
    }
    public static void e(final String tag, String format, final Throwable tr, final Object... args) {
        if (DEBUG) {
            Log.e(tag, format(format, args), tr);
        }
    }
    public static void i(final String tag, String format, final Throwable tr, final Object... args) {
        if (DEBUG) {
            Log.i(tag, format(format, args), tr);
        }
    }
    public static void v(final String tag, String format, final Throwable tr, final Object... args) {
        if (DEBUG) {
            Log.v(tag, format(format, args), tr);
        }
    }
    public static void w(final String tag, String format, final Throwable tr, final Object... args) {
        if (DEBUG) {
            Log.w(tag, format(format, args), tr);
        }
    }

    public static void d(final String tag, String format, final Object... args) {
        if (DEBUG) {
            Log.d(tag, format(format, args));
        }
    }
    public static void e(final String tag, String format, final Object... args) {
        if (DEBUG) {
            Log.e(tag, format(format, args));
        }
    }
    public static void i(final String tag, String format, final Object... args) {
        if (DEBUG) {
            Log.i(tag, format(format, args));
        }
    }
    public static void v(final String tag, String format, final Object... args) {
        if (DEBUG) {
            Log.v(tag, format(format, args));
        }
    }
    public static void w(final String tag, String format, final Object... args) {
        if (DEBUG) {
            Log.w(tag, format(format, args));
        }
    }
    /**
     * A null format becomes the empty string. A bad pattern, such as format("%d", "abc"), logs a
     * warning and returns the empty string instead of throwing. The warning goes through w with a
     * fixed valid pattern, so this recursion stops after one level.
     */
    private static String format(String format, final Object... args) {
        if (format == null) format = EMPTY;
        try {
            return String.format(format, args);
        } catch (RuntimeException e) {
            w(TAG, "format error. reason=%s, format=%s", e.getMessage(), format);
        }
        return EMPTY;
    }
}
