/*
 * Shows a modal spinner dialog built in code, with an optional message, and keeps it in one static
 * field that show and dismiss share. Each show first dismisses the earlier dialog, so only one is
 * tracked. The field is cleared both by dismiss and by the dialog's own dismiss listener, which
 * also runs when the user backs out.
 */
package com.lorvenor.chapifa.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One loading dialog at a time: a spinner with a short message over the screen.
 */
public class LoadingUtils {
    private static Dialog dialog;

    public static void show(Activity activity, String message) {
        if (!PriceFormatter.isAlive(activity)) {
            return;
        }
        // Without this, a second show would leave the first dialog on screen with nothing pointing
        // at it.
        dismiss();
        int padding = dp(activity, 20);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        content.setMinimumWidth(dp(activity, 120));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(dp(activity, 8));
        content.setBackground(background);
        content.addView(new ProgressBar(activity));
        if (!TextUtils.isEmpty(message)) {
            TextView text = new TextView(activity);
            text.setText(message);
            text.setTextColor(Color.WHITE);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setPadding(0, dp(activity, 10), 0, 0);
            content.addView(text);
        }
        Dialog loading = new Dialog(activity);
        loading.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loading.setContentView(content);
        loading.setCancelable(true);
        loading.setCanceledOnTouchOutside(false);
        loading.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Clears the field only if it still holds this dialog, so a newer dialog from a
                // later show stays tracked.
                if (dialog == dialogInterface) {
                    dialog = null;
                }
            }
        });
        Window window = loading.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog = loading;
        loading.show();
    }

    public static void dismiss() {
        Dialog current = dialog;
        // Cleared before the checks, so a hidden dialog or one with a gone activity is still
        // forgotten.
        dialog = null;
        if (current == null || !current.isShowing()) {
            return;
        }
        Activity owner = current.getOwnerActivity();
        if (owner == null && current.getContext() instanceof Activity) {
            owner = (Activity) current.getContext();
        }
        // With no activity found the dialog is dismissed anyway; with a finishing or destroyed one
        // it is left alone.
        if (owner == null || PriceFormatter.isAlive(owner)) {
            current.dismiss();
        }
    }

    private static int dp(Activity activity, int value) {
        // Converts dp to px by screen density, rounded: 20 dp at density 2.75 gives 55 px.
        return Math.round(value * activity.getResources().getDisplayMetrics().density);
    }
}
