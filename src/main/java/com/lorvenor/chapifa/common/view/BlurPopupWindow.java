package com.lorvenor.chapifa.common.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Full-screen popup over a tinted background: subclasses fill the drop view in onCreatView, and
 * the views given to setClickableItems report their taps to onClick.
 */
public class BlurPopupWindow implements View.OnClickListener {
    protected Context mContext;
    private final View windowRoot;
    private final int backgroundColor;
    private final int topOffset;
    private final PopupWindow popWindow;

    /**
     * @param backgroundColor the tint behind the content (callers pass it as their "gravity")
     * @param topOffset       pixels left free at the top (the status bar)
     */
    public BlurPopupWindow(Context context, View windowRoot, int backgroundColor, int topOffset) {
        this.mContext = context;
        this.windowRoot = windowRoot;
        this.backgroundColor = backgroundColor;
        this.topOffset = topOffset;
        popWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    public PopupWindow getPopWindow() {
        return popWindow;
    }

    /** Fills the drop view; the subclass adds its content here. */
    public void onCreatView(FrameLayout mDropView) {
    }

    protected void setClickableItems(View[] views) {
        for (View v : views) {
            if (v != null) v.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
    }

    public void show() {
        FrameLayout dropView = new FrameLayout(mContext);
        dropView.setBackgroundColor(backgroundColor);
        onCreatView(dropView);
        popWindow.setContentView(dropView);
        popWindow.showAtLocation(windowRoot, Gravity.TOP | Gravity.START, 0, topOffset);
    }

    public void dismiss() {
        if (popWindow.isShowing()) popWindow.dismiss();
    }
}
