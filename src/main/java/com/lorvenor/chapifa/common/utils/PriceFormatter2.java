package com.lorvenor.chapifa.common.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lorvenor.chapifa.home.webview.AboutUsWebViewActivity;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;

/**
 * Price formatting and small app-wide helpers: number and colour text, the soft keyboard, and
 * opening links inside the app.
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

    /** A price with two decimals, rounded half up: 19.9 gives "19.90", 3 gives "3.00". */
    public static String format(double price) {
        if (Double.isNaN(price) || Double.isInfinite(price)) {
            return "0.00";
        }
        return BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * A number with at most two decimals and no trailing zeros: 19.90 gives "19.9", 20.0 gives
     * "20", 2.456 gives "2.46".
     */
    public static String formatNumber(double number) {
        if (Double.isNaN(number) || Double.isInfinite(number)) {
            return "0";
        }
        BigDecimal value = BigDecimal.valueOf(number).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        if (value.signum() == 0) {
            return "0";
        }
        return value.toPlainString();
    }

    /**
     * A sales count as shown on product cards: below 10000 as it is, from 10000 in units of
     * 万 with one decimal (12345 gives "1.2万"). With {@code plus} set, a shortened count gets a
     * trailing "+". Text that is not a number is returned unchanged ("" for null).
     */
    public static String formatCount(String count, boolean plus) {
        if (TextUtils.isEmpty(count)) {
            return "";
        }
        long value;
        try {
            value = (long) Double.parseDouble(count.trim());
        } catch (NumberFormatException e) {
            return count;
        }
        if (value < 10000) {
            return String.valueOf(value);
        }
        String text = BigDecimal.valueOf(value).divide(BigDecimal.valueOf(10000), 1, RoundingMode.DOWN)
                .stripTrailingZeros().toPlainString() + "万";
        return plus ? text + "+" : text;
    }

    /**
     * A colour code from the server made fit for Color.parseColor: a missing "#" is added
     * ("ff6600" gives "#ff6600"); null gives "".
     */
    public static String formatColor(String color) {
        if (color == null) {
            return "";
        }
        String code = color.trim();
        if (code.length() > 0 && !code.startsWith("#")) {
            code = "#" + code;
        }
        return code;
    }

    /** Whether the text is a decimal number such as "12", "-3" or "4.50". */
    public static boolean isNumber(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        return text.trim().matches("[-+]?(\\d+(\\.\\d*)?|\\.\\d+)");
    }

    /** A rounded rectangle filled with one colour, with an optional border. */
    public static Drawable createRoundDrawable(int fillColor, int strokeWidth, int strokeColor, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(fillColor);
        drawable.setCornerRadius(radius);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }

    /** Hides the soft keyboard from whatever view of the activity holds it. */
    public static void hideSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Opens a link from the server inside the app: a web address in the app's web page screen
     * (extra "url"), any other scheme (such as the app's own yg://) through openScheme. An empty
     * link opens nothing.
     */
    public static void openLink(Activity activity, String url) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        String link = url.trim();
        String lower = link.toLowerCase();
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            Intent intent = new Intent(activity, AboutUsWebViewActivity.class);
            intent.putExtra("url", link);
            activity.startActivity(intent);
        } else {
            openScheme(activity, link);
        }
    }

    /** Hands a scheme link to whatever screen declares it, through Intent.ACTION_VIEW. */
    public static void openScheme(Activity activity, String scheme) {
        if (activity == null || TextUtils.isEmpty(scheme)) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(scheme.trim())));
        } catch (ActivityNotFoundException e) {
            LogUtils.log("PriceFormatter2", "no screen for " + scheme);
        }
    }

    /** Starts a screen with a shared-element transition from the given view. */
    public static void startWithSharedElement(Activity activity, Intent intent, Pair<View, String> sharedElement) {
        if (activity == null) {
            return;
        }
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElement);
        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }
}
