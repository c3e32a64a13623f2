/*
 * Thin wrappers over android.util.Log: log writes at debug level, print at verbose, info at info,
 * and error at error with the throwable's stack trace.
 */
package com.dranoro.rrcd.log;

import android.util.Log;

/**
 * The app's one logger: writes to the Android log under the tag "rrcd" unless a tag is given.
 */
public class Logger {
    private static final String TAG = "rrcd";

    public static void log(Object message) {
        // String.valueOf turns a null message into "null" instead of throwing.
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(String tag, Object message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void print(String message) {
        Log.v(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
