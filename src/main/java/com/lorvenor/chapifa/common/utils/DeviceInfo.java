/*
 * Reads the phone's brand, model, Android release and default language straight from the system,
 * each as a plain string.
 */
package com.lorvenor.chapifa.common.utils;

import android.os.Build;

import java.util.Locale;

/**
 * Facts about the phone, for the log.
 */
public class DeviceInfo {

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemLanguage() {
        // Gives only the language code, such as "zh", without a region.
        return Locale.getDefault().getLanguage();
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
