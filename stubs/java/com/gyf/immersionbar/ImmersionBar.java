// Small stand-in for ImmersionBar (com.gyf.immersionbar), written from this app's callers.
package com.gyf.immersionbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Sets an activity's status bar: its colour, dark or light icons, and whether the content keeps
 * clear of it. Settings are collected by the chained calls and applied to the window by init().
 * Colours need Android 5.0 and dark icons Android 6.0; on older systems those parts are skipped.
 */
public class ImmersionBar {

    private final Activity activity;
    private Integer statusBarColorRes;
    private Boolean darkFont;
    private boolean fitsSystemWindows;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** The status bar's colour, as a colour resource. */
    public ImmersionBar statusBarColor(@ColorRes int statusBarColor) {
        statusBarColorRes = statusBarColor;
        return this;
    }

    /** True for dark status bar icons and text (on a light bar), false for light ones. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        darkFont = isDarkFont;
        return this;
    }

    /** True keeps the content below the status bar instead of drawing behind it. */
    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    /** Applies the settings to the activity's window. */
    public void init() {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        apply(activity.getWindow());
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void apply(Window window) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (statusBarColorRes != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, statusBarColorRes));
        }
        if (fitsSystemWindows) {
            flags &= ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (darkFont != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (darkFont) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        decor.setSystemUiVisibility(flags);
    }
}
