package com.lorvenor.chapifa.common.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * A Dialog whose content is a layout given to its Builder, sized by the Builder's width and
 * height. Look views up with findViewById after show().
 */
public class CustomDialog extends Dialog {

    private final Builder builder;

    public CustomDialog(Builder builder, int themeResId) {
        super(builder.context, themeResId);
        this.builder = builder;
        View view = LayoutInflater.from(builder.context).inflate(builder.layoutResId, null);
        setContentView(view);
        setCanceledOnTouchOutside(builder.cancelTouchout);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = builder.width;
            params.height = builder.height;
            window.setAttributes(params);
        }
    }

    /** The layout, size and outside-touch behaviour of a CustomDialog. */
    public static class Builder {
        private final Context context;
        private int layoutResId;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean cancelTouchout = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder view(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        /** Height in pixels, or a ViewGroup.LayoutParams constant such as WRAP_CONTENT (-2). */
        public Builder heightpx(int height) {
            this.height = height;
            return this;
        }

        /** Width in dp. */
        public Builder widthdp(int widthDp) {
            this.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp,
                    context.getResources().getDisplayMetrics());
            return this;
        }

        /** Whether a touch outside the dialog closes it. */
        public Builder cancelTouchout(boolean cancel) {
            this.cancelTouchout = cancel;
            return this;
        }
    }
}
