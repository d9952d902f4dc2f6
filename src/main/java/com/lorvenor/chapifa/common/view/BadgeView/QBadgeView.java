/*
 * Paints a count badge from an overlay view that sits over the target. bindTarget swaps the target
 * for a FrameLayout that holds the target and this view, both filling it, so onDraw paints within
 * the target's own bounds. Each setter stores its value, converting dp or sp to pixels when asked,
 * then invalidates so the next onDraw uses it. Whether anything is drawn depends on hidden and
 * badgeNumber: hide sets hidden, and setBadgeNumber clears it and cancels a running fade.
 */
package com.lorvenor.chapifa.common.view.BadgeView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The Badge as a view: bindTarget puts the target into a frame of the same place and size and lays
 * this view over it, so the badge is drawn at the target's top-right corner.
 */
public class QBadgeView extends View implements Badge {

    /**
     * backgroundPaint fills the dot or the pill; textPaint draws the number, and its CENTER
     * alignment makes the x given to drawText the middle of the text.
     */
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badgeRect = new RectF();
    private int badgeNumber;
    /**
     * Both offsets are in pixels: offsetX from the view's right edge, offsetY from its top edge.
     */
    private float offsetX;
    private float offsetY;
    /**
     * Also the radius of the plain dot drawn for a negative number.
     */
    private float padding;
    /**
     * Set by hide and cleared only by setBadgeNumber.
     */
    private boolean hidden;

    public QBadgeView(Context context) {
        super(context);
        backgroundPaint.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(convert(TypedValue.COMPLEX_UNIT_SP, 11));
        padding = convert(TypedValue.COMPLEX_UNIT_DIP, 5);
        offsetX = convert(TypedValue.COMPLEX_UNIT_DIP, 1);
        offsetY = offsetX;
        // A view that is neither clickable nor focusable does not consume touches, so a tap on the
        // badge reaches the target beneath it in the same frame.
        setClickable(false);
        setFocusable(false);
    }

    /**
     * For example, 5 dp at a density of 2 gives 10 px.
     */
    private float convert(int unit, float value) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    public int getBadgeNumber() {
        return badgeNumber;
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
        hidden = false;
        // Cancelling stops a fade started by hide(true) before its end action can set hidden
        // again, and setAlpha undoes the partial fade.
        animate().cancel();
        setAlpha(1f);
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? convert(TypedValue.COMPLEX_UNIT_DIP, offsetX) : offsetX;
        this.offsetY = isDpValue ? convert(TypedValue.COMPLEX_UNIT_DIP, offsetY) : offsetY;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        this.padding = isDpValue ? convert(TypedValue.COMPLEX_UNIT_DIP, padding) : padding;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        textPaint.setTextSize(isSpValue ? convert(TypedValue.COMPLEX_UNIT_SP, size) : size);
        invalidate();
        return this;
    }

    @Override
    public Badge bindTarget(View target) {
        // A view can have only one parent, so it leaves any earlier one before being added again.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // A target already wrapped by an earlier bind gets this badge added to its existing frame
        // instead of a second frame nested inside.
        if (target.getParent() instanceof BadgeContainer) {
            ((BadgeContainer) target.getParent()).addView(this);
        } else if (target.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) target.getParent();
            // The index and layout params are read before the target is removed, so the frame can
            // take the same slot and size in the parent.
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            BadgeContainer container = new BadgeContainer(getContext());
            // The frame takes the target's place and size; the target fills it.
            container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this);
            parent.addView(container, index, params);
        } else {
            // Reached when the target has no parent, or one that is not a ViewGroup.
            throw new IllegalStateException("the badge target must have a ViewGroup parent");
        }
        return this;
    }

    @Override
    public void hide(boolean animate) {
        // Fades only when a badge is actually showing; otherwise hides at once. After a fade alpha
        // stays at 0 until setBadgeNumber sets it back to 1.
        if (animate && !hidden && badgeNumber != 0) {
            animate().alpha(0f).setDuration(200).withEndAction(new Runnable() {
                @Override
                public void run() {
                    // hidden becomes true only when the fade ends, so until then the badge keeps
                    // drawing at falling alpha.
                    hidden = true;
                    invalidate();
                }
            });
        } else {
            hidden = true;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (hidden || badgeNumber == 0) {
            return;
        }
        // The badge's top-right corner sits at (right, top).
        float right = getWidth() - offsetX;
        float top = offsetY;
        if (badgeNumber < 0) {
            // The dot is 2 * padding across; with the default 5 dp padding it is 10 dp wide.
            float radius = padding;
            canvas.drawCircle(right - radius, top + radius, radius, backgroundPaint);
            return;
        }
        String text = badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float height = textHeight + padding;
        // The width never drops below the height, so a single digit gives a circle and wider text
        // such as "99+" gives a pill with padding on each side.
        float width = Math.max(height, textPaint.measureText(text) + padding * 2);
        badgeRect.set(right - width, top, right, top + height);
        // A corner radius of half the height makes both ends round.
        canvas.drawRoundRect(badgeRect, height / 2f, height / 2f, backgroundPaint);
        // ascent is negative, so this centres the glyph box vertically: with ascent -10 and
        // descent 3 the baseline lies 3.5 below the rect's centre.
        float baseline = badgeRect.centerY() - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, badgeRect.centerX(), baseline, textPaint);
    }

    /** The frame that takes the target's place and holds the target and its badge. */
    private static class BadgeContainer extends FrameLayout {
        BadgeContainer(Context context) {
            super(context);
        }
    }
}
