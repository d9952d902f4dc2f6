package com.lorvenor.chapifa.common.utils;

import android.util.Log;

/**
 * Debug logging under one fixed tag.
 */
public class LogUtils2 {
    private static final String TAG = "chapifa";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
