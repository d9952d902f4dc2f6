package com.umeng.message;

import android.content.Context;

/**
 * Plain stand-in for Umeng push (see MobclickAgent): the app-start report goes nowhere.
 */
public class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void onAppStart() {
    }
}
