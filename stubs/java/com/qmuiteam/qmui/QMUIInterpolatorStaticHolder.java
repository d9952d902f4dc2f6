// Small stand-in for QMUI 1.x (com.qmuiteam.qmui), written from this app's callers.
package com.qmuiteam.qmui;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Shared interpolator instances.
 */
public class QMUIInterpolatorStaticHolder {

    public static final Interpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();
}
