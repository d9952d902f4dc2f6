package com.lorvenor.chapifa.common.view.BadgeView;

import android.view.View;

/**
 * A number badge drawn at the top-right corner of a target view. The setters return the badge so
 * calls can be chained.
 */
public interface Badge {

    /**
     * Shows n on the badge: a positive number (above 99 as "99+"), a plain dot for a negative
     * number, nothing for 0.
     */
    Badge setBadgeNumber(int badgeNumber);

    /** Moves the badge in from the target's right edge by offsetX and down from its top by offsetY. */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    /** Space between the number and the badge's edge. */
    Badge setBadgePadding(float padding, boolean isDpValue);

    Badge setBadgeBackgroundColor(int color);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    /** Attaches the badge to target, which must sit in a ViewGroup. */
    Badge bindTarget(View target);

    /** Hides the badge until the next setBadgeNumber; animate fades it out. */
    void hide(boolean animate);
}
