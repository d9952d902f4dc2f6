package com.lorvenor.chapifa.common.view.gridelayout;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A grid laid out in pages of rows x columns items that scroll one after another (sideways for
 * orientation 1, horizontal, downwards for 0). Each item gets a page's width divided by the
 * columns (or its height divided by the rows), so a page fills the view exactly; within a page
 * items run down the columns. Use PagerGridSnapHelper to stop on whole pages.
 */
public class PagerGridLayoutManager extends GridLayoutManager {

    /** The orientation argument's value for sideways pages; any other value pages downwards. */
    private static final int PAGE_HORIZONTAL = 1;

    private final int rows;
    private final int columns;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        // The Context argument is not used by GridLayoutManager.
        super((Context) null, orientation == PAGE_HORIZONTAL ? rows : columns,
                orientation == PAGE_HORIZONTAL ? HORIZONTAL : VERTICAL, false);
        this.rows = rows;
        this.columns = columns;
    }

    /** Items on one page. */
    int pageSize() {
        return rows * columns;
    }

    /** Width (horizontal) or height (vertical) of one item, 0 before the view has a size. */
    int itemExtent() {
        if (getOrientation() == HORIZONTAL) {
            return Math.max(0, (getWidth() - getPaddingLeft() - getPaddingRight()) / columns);
        }
        return Math.max(0, (getHeight() - getPaddingTop() - getPaddingBottom()) / rows);
    }

    /** Width or height of one page. */
    int pageExtent() {
        return itemExtent() * (getOrientation() == HORIZONTAL ? columns : rows);
    }

    /** Page of the item at position. */
    int pageOf(int position) {
        int line = position / getSpanCount();
        return line / (getOrientation() == HORIZONTAL ? columns : rows);
    }

    /**
     * Scroll offset at which the page starts; the last page, when it is not full, stops where the
     * content ends.
     */
    int pageStart(int page) {
        int lines = (getItemCount() + getSpanCount() - 1) / getSpanCount();
        int available = getOrientation() == HORIZONTAL
                ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
        int maxOffset = Math.max(0, lines * itemExtent() - available);
        return Math.min(page * pageExtent(), maxOffset);
    }

    /** How far the content is scrolled, in px, judged from the first attached item. */
    int scrollOffset() {
        View first = getChildCount() == 0 ? null : getChildAt(0);
        if (first == null) {
            return 0;
        }
        int line = getPosition(first) / getSpanCount();
        return line * itemExtent() - startOf(first);
    }

    private int startOf(View child) {
        return getOrientation() == HORIZONTAL
                ? getDecoratedLeft(child) - getPaddingLeft()
                : getDecoratedTop(child) - getPaddingTop();
    }

    private RecyclerView.LayoutParams sized(RecyclerView.LayoutParams lp) {
        int extent = itemExtent();
        if (extent > 0) {
            if (getOrientation() == HORIZONTAL) {
                lp.width = extent;
            } else {
                lp.height = extent;
            }
        }
        return lp;
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        int extent = itemExtent();
        int current = getOrientation() == HORIZONTAL ? lp.width : lp.height;
        return super.checkLayoutParams(lp) && (extent <= 0 || current == extent);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return sized(super.generateDefaultLayoutParams());
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return sized(super.generateLayoutParams(c, attrs));
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return sized(super.generateLayoutParams(lp));
    }
}
