package com.lorvenor.chapifa;

import android.app.Application;

/**
 * The app: keeps its one instance for the helpers that need a context outside a screen.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
