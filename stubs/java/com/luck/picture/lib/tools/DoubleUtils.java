// Small stand-in for the PictureSelector 2.x library, written from this app's callers.
package com.luck.picture.lib.tools;

import android.os.SystemClock;

/**
 * Tells a tap that follows the previous one too quickly.
 */
public final class DoubleUtils {

    private static final long TIME = 800;
    private static long lastClickTime;

    private DoubleUtils() {
    }

    /** True when the last call was less than 800 ms ago. */
    public static boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && time >= lastClickTime && time - lastClickTime < TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
