// Small stand-in for the Banner library (com.youth.banner), written from this app's callers.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page animations a banner can take.
 */
public class Transformer {

    public static Class<? extends ViewPager.PageTransformer> ScaleInOut = ScaleInOutTransformer.class;

    /** Pages grow in and shrink out around their centre as they scroll. */
    public static class ScaleInOutTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View page, float position) {
            float scale = position < 0 ? position + 1f : Math.abs(1f - position);
            scale = Math.max(0f, Math.min(1f, scale));
            page.setPivotX(position < 0 ? 0 : page.getWidth());
            page.setPivotY(page.getHeight() / 2f);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
