/*
 * Writes debug messages to logcat, under the fixed tag or a given one.
 */
package com.brisavan.base.component;

import android.util.Log;

/**
 * Debug logging helpers. Every trace goes to logcat at debug level.
 */
public class Debug {

    public static final String TAG = "Debug";

    public static void trace(String message) {
        // Prepending "" turns a null message into the text "null".
        Log.d(TAG, "" + message);
    }

    public static void trace(String tag, String message) {
        Log.d(tag, "" + message);
    }
}
