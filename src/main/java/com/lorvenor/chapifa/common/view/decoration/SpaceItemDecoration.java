package com.lorvenor.chapifa.common.view.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Even spacing between the items of a list or grid. Header rows (the first headerCount
 * positions) and full-span rows such as the load-more row get none.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    /** type: a LinearLayoutManager list. */
    private static final int TYPE_LINEAR = 0;
    /** type: a GridLayoutManager grid. */
    private static final int TYPE_GRID = 1;
    /** type: a StaggeredGridLayoutManager grid. */
    private static final int TYPE_STAGGERED = 2;

    private final int space;
    private final int headerCount;
    private final boolean includeEdge;
    private final int type;

    /**
     * @param space       the gap in px
     * @param headerCount leading positions that get no gap
     * @param includeEdge also put the gap between the items and the list's edges
     * @param type        TYPE_LINEAR, TYPE_GRID or TYPE_STAGGERED
     */
    public SpaceItemDecoration(int space, int headerCount, boolean includeEdge, int type) {
        this.space = space;
        this.headerCount = headerCount;
        this.includeEdge = includeEdge;
        this.type = type;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || position < headerCount) {
            return;
        }
        int index = position - headerCount;
        int spanCount = 1;
        int column = 0;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (type == TYPE_GRID && manager instanceof GridLayoutManager) {
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            spanCount = ((GridLayoutManager) manager).getSpanCount();
            if (spanCount > 1 && lp.getSpanSize() == spanCount) {
                return;
            }
            column = lp.getSpanIndex();
        } else if (type == TYPE_STAGGERED && manager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            if (lp.isFullSpan()) {
                return;
            }
            spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
            column = lp.getSpanIndex();
        }
        if (column < 0) {
            column = index % spanCount;
        }
        boolean firstRow = index < spanCount;
        if (includeEdge) {
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;
            outRect.top = firstRow ? space : 0;
            outRect.bottom = space;
        } else {
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            outRect.top = firstRow ? 0 : space;
        }
    }
}
