/*
 * Measures a row from the page count and draws one dash per page across it. setIndicatorsSize
 * changes the row's width, so it requests a layout as well as a redraw; setSelectIndex only
 * redraws, since the row width does not depend on which page is selected.
 */
package com.lorvenor.chapifa.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A banner page indicator: one small rounded dash per page, centred in a row, with the selected
 * page's dash longer and in the accent colour.
 */
public class IndictorView extends View {

    private static final int SELECTED_COLOR = 0xFFE8322E;
    private static final int NORMAL_COLOR = 0x66000000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Converted from 5, 12 and 4 dp to pixels once, in the constructor.
     */
    private final float dot;
    private final float selectedWidth;
    private final float gap;
    private int count;
    private int selectIndex;

    public IndictorView(Context context) {
        this(context, null);
    }

    public IndictorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        dot = 5 * density;
        selectedWidth = 12 * density;
        gap = 4 * density;
    }

    /** Sets the number of pages and selects the first. */
    public void setIndicatorsSize(int count) {
        // A negative count is treated as zero pages.
        this.count = Math.max(0, count);
        selectIndex = 0;
        requestLayout();
        invalidate();
    }

    public void setSelectIndex(int index) {
        // An index out of range, or the one already selected, is ignored.
        if (index >= 0 && index < count && index != selectIndex) {
            selectIndex = index;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the wanted size within the parent's limits.
        int wanted = Math.round(rowWidth()) + getPaddingLeft() + getPaddingRight();
        int height = Math.round(dot) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wanted, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float rowWidth() {
        // Every dash but the selected one adds its width plus a gap: 3 pages at density 1 give 2 *
        // (5 + 4) + 12 = 30 px.
        return count == 0 ? 0 : (count - 1) * (dot + gap) + selectedWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With one page or none nothing is drawn, though one page still takes up measured width.
        if (count <= 1) {
            return;
        }
        // Centred across the view's whole width.
        float x = (getWidth() - rowWidth()) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - dot) / 2f;
        for (int i = 0; i < count; i++) {
            float w = i == selectIndex ? selectedWidth : dot;
            paint.setColor(i == selectIndex ? SELECTED_COLOR : NORMAL_COLOR);
            rect.set(x, top, x + w, top + dot);
            canvas.drawRoundRect(rect, dot / 2f, dot / 2f, paint);
            // Moves right past this dash and one gap.
            x += w + gap;
        }
    }
}
