/*
 * Wraps a PopupWindow. The Builder gathers a content view, size, animation style and outside-touch
 * setting, and build() hands them to the private constructor, which creates a focusable popup with
 * a transparent background. Callers then show it at a location and dismiss it. Because the
 * constructor first detaches the content view from any earlier parent, one content view can back
 * several built popups.
 */
package com.lorvenor.chapifa.common.utils.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow around a ready-made content view, set up through its Builder.
 */
public class CustomPopupWindow {

    private final PopupWindow popupWindow;

    private CustomPopupWindow(Builder builder) {
        View content = builder.contentView;
        // The same content view may be shown by an earlier popup; it can have only one parent.
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        // The last argument makes the popup focusable, so it takes input focus from the window
        // below while it is shown.
        popupWindow = new PopupWindow(content, builder.width, builder.height, true);
        // A non-null background lets outside touches and Back dismiss the popup on older
        // platforms; being transparent, it leaves only the content visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(builder.outsideTouchable);
        // Zero means no style was given, so the platform's default animation is kept.
        if (builder.animationStyle != 0) {
            popupWindow.setAnimationStyle(builder.animationStyle);
        }
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        // Calling dismiss on a popup that is not showing does nothing.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /** Collects the content view, size, animation and touch setting. */
    public static class Builder {
        private final Context context;
        private View contentView;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int animationStyle;
        private boolean outsideTouchable;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        /** Width and height in pixels or ViewGroup.LayoutParams constants (-1 match, -2 wrap). */
        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public CustomPopupWindow build() {
            if (contentView == null) {
                // A missing content view becomes an empty View, so the constructor never gets
                // null.
                contentView = new View(context);
            }
            return new CustomPopupWindow(this);
        }
    }
}
