// Small stand-in for QMUI 1.x (com.qmuiteam.qmui), written from this app's callers.
package com.qmuiteam.qmui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose corners can be rounded (clipping its background and children).
 */
public class QMUIRelativeLayout extends RelativeLayout {

    public QMUIRelativeLayout(Context context) {
        super(context);
    }

    public QMUIRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QMUIRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Rounds all four corners with the given radius in pixels. */
    public void setRadius(int radius) {
        QMUILayoutHelper.apply(this, radius, 0, 1f);
    }
}
