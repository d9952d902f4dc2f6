package com.lorvenor.chapifa.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Price formatting and small app-wide helpers.
 */
public class PriceFormatter2 {

    /**
     * System information sent with every request: platform, OS version, device model and app
     * version, URL-encoded.
     */
    public static String getSysInfo(Context context) {
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return encodeUrl("android|" + Build.VERSION.RELEASE + "|" + Build.MODEL + "|" + version);
    }

    public static String encodeUrl(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
