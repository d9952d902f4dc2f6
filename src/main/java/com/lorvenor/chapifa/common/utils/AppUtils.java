package com.lorvenor.chapifa.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.util.Pair;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * Helpers of the home page: links, colour and number text, screen transitions and the pulsing
 * "go" buttons.
 */
public class AppUtils {

    public static String formatColor(String color) {
        return PriceFormatter2.formatColor(color);
    }

    public static String formatNumber(double number) {
        return PriceFormatter2.formatNumber(number);
    }

    /** Opens a banner, menu or module link inside the app (see PriceFormatter2.openLink). */
    public static void openLink(Activity activity, String url) {
        PriceFormatter2.openLink(activity, url);
    }

    public static void startActivityWithTransition(Activity activity, Intent intent, Pair<View, String> sharedElement) {
        PriceFormatter2.startWithSharedElement(activity, intent, sharedElement);
    }

    /** Makes a view pulse (grow and shrink again) forever, one beat per {@code duration} ms. */
    public static void startAnimation(View view, int duration) {
        if (view == null) {
            return;
        }
        ScaleAnimation animation = new ScaleAnimation(1f, 1.12f, 1f, 1.12f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(duration / 2);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        view.startAnimation(animation);
    }
}
