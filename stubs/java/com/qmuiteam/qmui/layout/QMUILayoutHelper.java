// Small stand-in for QMUI 1.x (com.qmuiteam.qmui), written from this app's callers.
package com.qmuiteam.qmui.layout;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Rounds a layout's corners through its outline, which clips the background and the children
 * and shapes the elevation shadow. Before Android 5.0 the layout stays square.
 */
class QMUILayoutHelper {

    static void apply(View view, int radius, int shadowElevation, float shadowAlpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        applyOutline(view, radius, shadowElevation, shadowAlpha);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static void applyOutline(View view, final int radius, int shadowElevation, final float shadowAlpha) {
        if (radius <= 0 && shadowElevation <= 0) {
            view.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
            view.setClipToOutline(false);
        } else {
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View v, Outline outline) {
                    if (v.getWidth() == 0 || v.getHeight() == 0) {
                        return;
                    }
                    outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
                    outline.setAlpha(shadowAlpha);
                }
            });
            view.setClipToOutline(radius > 0);
        }
        view.setElevation(shadowElevation);
        view.invalidateOutline();
        view.invalidate();
    }
}
