/*
 * Shows a short toast through the application singleton, so callers need no screen at hand.
 */
package com.lorvenor.chapifa.common.utils;

import android.widget.Toast;

import com.lorvenor.chapifa.MyApplication;

/**
 * Short toasts through the application context.
 */
public class ToastUtils {
    public static void show(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
