package com.lorvenor.chapifa.common.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts through the given context.
 */
public class ToastUtils2 {
    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
