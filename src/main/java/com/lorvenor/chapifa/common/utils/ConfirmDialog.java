/*
 * Collects the texts, the cancel setting and the listener through chained setters, and build()
 * turns them into a Dialog from R.layout.dialog_confirm. With a listener, tapping either button
 * only reports the tap; the caller closes the dialog through dismiss(). Without a listener, either
 * button simply closes it.
 */
package com.lorvenor.chapifa.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lorvenor.chapifa.R;

/**
 * A two-button confirm dialog: set the texts and the listener, then build() it and show it.
 * Unset (or empty) button texts read "取消" and "确定".
 */
public class ConfirmDialog {

    /** Reports which button was tapped; the dialog stays open until the caller dismisses it. */
    public interface ConfirmListener {
        void onCancel();

        void onConfirm();
    }

    private final Context context;
    private String title;
    private String message;
    private String cancelText;
    private String confirmText;
    private boolean cancelable;
    private ConfirmListener listener;
    /**
     * Null until build(); each build() replaces it, so dismiss() acts on the most recently built
     * dialog.
     */
    private Dialog dialog;

    public ConfirmDialog(Context context) {
        this.context = context;
    }

    public ConfirmDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ConfirmDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public ConfirmDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    /** Whether the back key and a touch outside close the dialog (reported as a cancel). */
    public ConfirmDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public ConfirmDialog setListener(ConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    /** Creates the dialog from the values set so far; call show() on the result. */
    public Dialog build() {
        // Setters called after build() do not change the dialog already built; build again to
        // apply them.
        dialog = new Dialog(context);
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm);
        Window window = dialog.getWindow();
        if (window != null) {
            // Makes the window background transparent, so the layout's own background is what
            // shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The same flag controls both the back key and a touch outside the dialog.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);

        TextView titleView = (TextView) dialog.findViewById(R.id.tv_confirm_title);
        titleView.setText(title);
        // An empty title or message is hidden rather than left as a blank line.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        TextView messageView = (TextView) dialog.findViewById(R.id.tv_confirm_message);
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);

        TextView cancelView = (TextView) dialog.findViewById(R.id.tv_confirm_cancel);
        cancelView.setText(TextUtils.isEmpty(cancelText) ? "取消" : cancelText);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener the dialog stays open, so the listener must call dismiss()
                // itself to close it.
                if (listener != null) {
                    listener.onCancel();
                } else {
                    dismiss();
                }
            }
        });
        TextView confirmView = (TextView) dialog.findViewById(R.id.tv_confirm_ok);
        confirmView.setText(TextUtils.isEmpty(confirmText) ? "确定" : confirmText);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                } else {
                    dismiss();
                }
            }
        });
        // Back or an outside touch (only when cancelable) closes the dialog first, then reports
        // onCancel. A cancel button tap does not reach here, because it never calls cancel(), so
        // onCancel is not reported twice.
        dialog.setOnCancelListener(new android.content.DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(android.content.DialogInterface d) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        return dialog;
    }

    /**
     * Does nothing before build() or when the dialog is not showing.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
