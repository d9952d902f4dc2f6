// Small stand-in for QMUI 1.x (com.qmuiteam.qmui), written from this app's callers.
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;

/**
 * A button whose background is a solid rounded shape, its corners half the button's height. The
 * fill is the colour given as android:background; without one the button is drawn as an outline
 * in its text colour. It can fade while pressed.
 */
public class QMUIRoundButton extends Button {

    private static final float PRESSED_ALPHA = 0.5f;

    private final GradientDrawable shape = new GradientDrawable();
    private boolean changeAlphaWhenPress;

    public QMUIRoundButton(Context context) {
        this(context, null);
    }

    public QMUIRoundButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QMUIRoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if ((getGravity() & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP
                && (getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == Gravity.START) {
            setGravity(Gravity.CENTER);
        }
        Drawable background = getBackground();
        if (background instanceof ColorDrawable) {
            shape.setColor(((ColorDrawable) background).getColor());
        } else {
            shape.setColor(Color.TRANSPARENT);
            shape.setStroke(Math.max(1, (int) getResources().getDisplayMetrics().density),
                    getCurrentTextColor());
        }
        setBackground(shape);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        shape.setCornerRadius(Math.min(w, h) / 2f);
    }

    /** Whether the button turns half transparent while it is pressed. */
    public void setChangeAlphaWhenPress(boolean changeAlphaWhenPress) {
        this.changeAlphaWhenPress = changeAlphaWhenPress;
        setAlpha(changeAlphaWhenPress && isPressed() ? PRESSED_ALPHA : 1f);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (changeAlphaWhenPress) {
            setAlpha(pressed ? PRESSED_ALPHA : 1f);
        }
    }
}
