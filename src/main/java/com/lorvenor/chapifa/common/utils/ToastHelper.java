package com.lorvenor.chapifa.common.utils;

import android.content.Context;

/**
 * Short toasts through the given screen; nothing when the screen is gone.
 */
public class ToastHelper {

    public static void show(Context context, String msg) {
        if (context != null) {
            ToastUtils2.show(context, msg);
        }
    }
}
