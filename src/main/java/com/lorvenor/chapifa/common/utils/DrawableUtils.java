package com.lorvenor.chapifa.common.utils;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;

import com.lorvenor.chapifa.MyApplication;

/**
 * Drawable helpers.
 */
public final class DrawableUtils {

    private DrawableUtils() {
    }

    /** A mutable copy of the drawable tinted with the colour resource; null stays null. */
    public static Drawable tint(Drawable drawable, int colorRes) {
        if (drawable == null) {
            return null;
        }
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, ContextCompat.getColor(MyApplication.getInstance(), colorRes));
        return wrapped;
    }
}
