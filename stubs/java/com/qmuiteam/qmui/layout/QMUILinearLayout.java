// Small stand-in for QMUI 1.x (com.qmuiteam.qmui), written from this app's callers.
package com.qmuiteam.qmui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout whose corners can be rounded (clipping its background and children) and
 * which can cast a shadow.
 */
public class QMUILinearLayout extends LinearLayout {

    private int shadowElevation;
    private float shadowAlpha = 1f;

    public QMUILinearLayout(Context context) {
        super(context);
    }

    public QMUILinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QMUILinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Rounds all four corners with the given radius in pixels. */
    public void setRadius(int radius) {
        QMUILayoutHelper.apply(this, radius, shadowElevation, shadowAlpha);
    }

    /**
     * Rounds the corners and casts a shadow of the given elevation (pixels) whose darkness is
     * scaled by shadowAlpha (0 to 1).
     */
    public void setRadiusAndShadow(int radius, int shadowElevation, float shadowAlpha) {
        this.shadowElevation = shadowElevation;
        this.shadowAlpha = shadowAlpha;
        QMUILayoutHelper.apply(this, radius, shadowElevation, shadowAlpha);
    }
}
