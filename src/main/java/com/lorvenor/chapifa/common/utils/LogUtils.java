/*
 * Writes debug-level messages to Logcat; a null message prints as "null".
 */
package com.lorvenor.chapifa.common.utils;

import android.util.Log;

/**
 * Debug logging.
 */
public class LogUtils {
    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
