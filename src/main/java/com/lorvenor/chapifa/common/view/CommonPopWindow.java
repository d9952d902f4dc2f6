package com.lorvenor.chapifa.common.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow built from a layout resource through a Builder. The inflated layout is handed to
 * the ViewClickListener as soon as it is built, so the caller binds its views before showing; an
 * optional dark background dims the host window while the popup is open.
 */
public class CommonPopWindow {

    /** Receives the popup, its inflated layout and the layout's resource id once built. */
    public interface ViewClickListener {
        void getChildView(PopupWindow popupWindow, View view, int layoutResId);
    }

    private final PopupWindow popupWindow;
    private final Builder builder;
    private Window hostWindow;

    private CommonPopWindow(Builder builder, Context context) {
        this.builder = builder;
        View view = LayoutInflater.from(context).inflate(builder.layoutResId, null);
        popupWindow = new PopupWindow(view, builder.width, builder.height);
        if (builder.background != null) {
            popupWindow.setBackgroundDrawable(builder.background);
        }
        popupWindow.setOutsideTouchable(builder.outsideTouchable);
        popupWindow.setFocusable(builder.focusable);
        if (builder.animationStyle != 0) {
            popupWindow.setAnimationStyle(builder.animationStyle);
        }
        Activity activity = findActivity(context);
        hostWindow = activity == null ? null : activity.getWindow();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setHostAlpha(1f);
            }
        });
        if (builder.listener != null) {
            builder.listener.getChildView(popupWindow, view, builder.layoutResId);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /** Shows the popup along the bottom of the parent's window. */
    public void showAsBottom(View parent) {
        if (builder.backgroundDarkEnable) {
            setHostAlpha(builder.backgroundAlpha);
        }
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void setHostAlpha(float alpha) {
        if (hostWindow == null) {
            return;
        }
        WindowManager.LayoutParams params = hostWindow.getAttributes();
        params.alpha = alpha;
        hostWindow.setAttributes(params);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Collects the layout, size, look and behaviour of the popup; it is focusable and closes on an
     * outside touch unless told otherwise.
     */
    public static class Builder {
        private int layoutResId;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int animationStyle;
        private Drawable background;
        private boolean backgroundDarkEnable;
        private float backgroundAlpha = 1f;
        private boolean outsideTouchable = true;
        private boolean focusable = true;
        private ViewClickListener listener;

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setBackgroundDrawable(Drawable background) {
            this.background = background;
            return this;
        }

        /** Dims the host window to setBackgroundAlpha's value while the popup shows. */
        public Builder setBackgroundDarkEnable(boolean enable) {
            this.backgroundDarkEnable = enable;
            return this;
        }

        public Builder setBackgroundAlpha(float alpha) {
            this.backgroundAlpha = alpha;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public Builder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public Builder setViewOnClickListener(ViewClickListener listener) {
            this.listener = listener;
            return this;
        }

        /** Inflates the layout, hands it to the listener and returns the ready popup. */
        public CommonPopWindow build(Context context) {
            return new CommonPopWindow(this, context);
        }
    }
}
