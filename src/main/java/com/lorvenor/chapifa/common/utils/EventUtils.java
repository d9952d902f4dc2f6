/*
 * Sends named analytics events through MobclickAgent without letting an SDK error stop the calling
 * screen.
 */
package com.lorvenor.chapifa.common.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Analytics events, counted through Umeng.
 */
public class EventUtils {

    /**
     * A null context sends nothing. A RuntimeException from the SDK is logged instead of being
     * passed to the caller.
     */
    public static void onEvent(Context context, String eventId) {
        if (context == null) {
            return;
        }
        try {
            MobclickAgent.onEvent(context, eventId);
        } catch (RuntimeException e) {
            LogUtils.log("EventUtils", "event " + eventId + " not sent: " + e);
        }
    }
}
