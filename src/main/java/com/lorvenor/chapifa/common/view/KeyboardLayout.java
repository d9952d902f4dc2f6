package com.lorvenor.chapifa.common.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * A FrameLayout that tells a listener when the soft keyboard opens or closes, judged from how much
 * of the screen's height the window's visible frame loses (so it works inside a popup too).
 */
public class KeyboardLayout extends FrameLayout {

    /** Receives each change of the keyboard state and the keyboard's height (0 when hidden). */
    public interface KeyboardLayoutListener {
        void onKeyboardStateChanged(boolean isShown, int keyboardHeight);
    }

    private KeyboardLayoutListener keyboardListener;
    private boolean keyboardShown;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect visible = new Rect();
                    getWindowVisibleDisplayFrame(visible);
                    int screenHeight = getResources().getDisplayMetrics().heightPixels;
                    int keyboardHeight = screenHeight - visible.bottom;
                    // Anything above a quarter of the screen is a keyboard rather than a nav bar.
                    boolean shown = keyboardHeight > screenHeight / 4;
                    if (shown != keyboardShown) {
                        keyboardShown = shown;
                        if (keyboardListener != null) {
                            keyboardListener.onKeyboardStateChanged(shown, shown ? keyboardHeight : 0);
                        }
                    }
                }
            };

    public KeyboardLayout(Context context) {
        super(context);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeyboardListener(KeyboardLayoutListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }
}
