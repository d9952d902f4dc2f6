package com.umeng.analytics;

import android.content.Context;

/**
 * Plain stand-in for Umeng analytics (the served SDK's old bytecode does not load under the
 * Robolectric host): page and event reports are accepted and go nowhere; they change no result.
 */
public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }
}
