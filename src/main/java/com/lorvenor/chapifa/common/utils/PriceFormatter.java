package com.lorvenor.chapifa.common.utils;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.widget.PopupWindow;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Display text for prices (trailing zeros dropped), discounts and card numbers, and checks
 * around screens and popups.
 */
public class PriceFormatter {

    /** A price with at most two decimals and no trailing zeros: 4.0 gives "4", 19.90 gives "19.9". */
    public static String format(double price) {
        return PriceFormatter2.formatNumber(price);
    }

    /**
     * A price given as text, shown with at most two decimals and no trailing zeros: "19.90"
     * gives "19.9", "20.00" gives "20". Text that is not a number is returned as it is.
     */
    public static String format(String price) {
        if (TextUtils.isEmpty(price)) {
            return "";
        }
        try {
            return PriceFormatter2.formatNumber(new BigDecimal(price.trim()).doubleValue());
        } catch (NumberFormatException e) {
            return price;
        }
    }

    /** A discount in tenths with at most one decimal: 7.5 gives "7.5", 8.0 gives "8". */
    public static String formatDiscount(double discount) {
        if (Double.isNaN(discount) || Double.isInfinite(discount)) {
            return "0";
        }
        BigDecimal value = BigDecimal.valueOf(discount).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros();
        return value.signum() == 0 ? "0" : value.toPlainString();
    }

    /** A card number in groups of four: "6222020012345678" gives "6222 0200 1234 5678". */
    public static String formatCardNumber(String number) {
        if (number == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < number.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                text.append(' ');
            }
            text.append(number.charAt(i));
        }
        return text.toString();
    }

    /** Whether the activity is still there to show or dismiss dialogs. */
    public static boolean isAlive(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed();
    }

    /**
     * With {@code overStatusBar} set, lets a full-screen popup be laid out over the whole screen,
     * status bar included, instead of being clipped below it.
     */
    public static void setPopupStyle(PopupWindow popup, boolean overStatusBar) {
        if (popup == null) {
            return;
        }
        popup.setClippingEnabled(!overStatusBar);
        try {
            Field field = PopupWindow.class.getDeclaredField("mLayoutInScreen");
            field.setAccessible(true);
            field.set(popup, overStatusBar);
        } catch (Exception ignored) {
            // Without the field the popup keeps its default placement.
        }
    }
}
