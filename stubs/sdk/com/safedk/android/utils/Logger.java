// Stand-in for the SafeDK logger, which cannot be had here: writes the message to the Android log.
package com.safedk.android.utils;

import android.util.Log;

public class Logger {

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
