/*
 * Builds its view in code rather than from a layout: a vertical, centered box with a spinner above
 * a tip line that starts empty.
 */
package com.lorvenor.chapifa.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The "loading" dialog base screens and fragments hold as loadingDialog: a spinner with an
 * optional tip line.
 */
public class LoadingDialog extends Dialog {
    private final TextView tipView;

    public LoadingDialog(Context context) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        // 24 dp converted to pixels and truncated: at density 2.0 the padding is 48 px, at 1.5 it
        // is 36.
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        box.addView(new ProgressBar(context));
        tipView = new TextView(context);
        box.addView(tipView);
        setContentView(box);
        // Touches outside do not close it, though the back key still can, since the dialog stays
        // cancelable.
        setCanceledOnTouchOutside(false);
    }

    public void setTip(String tip) {
        tipView.setText(tip);
    }
}
