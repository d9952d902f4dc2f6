package com.lorvenor.chapifa.common.view.gridelayout;

import android.support.annotation.NonNull;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Makes a RecyclerView with a PagerGridLayoutManager stop on whole pages: a fling turns at most
 * one page, and a drag settles on the nearer page. With any other layout manager it snaps like a
 * PagerSnapHelper.
 */
public class PagerGridSnapHelper extends PagerSnapHelper {

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return super.findSnapView(layoutManager);
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int pageExtent = manager.pageExtent();
        if (pageExtent <= 0 || manager.getItemCount() == 0) {
            return null;
        }
        // The nearer of the two page starts around the current offset; any item of that page
        // (one is always on screen) stands for it.
        int offset = manager.scrollOffset();
        int page = clampPage(manager, offset / pageExtent);
        int next = clampPage(manager, page + 1);
        if (Math.abs(manager.pageStart(next) - offset) < Math.abs(manager.pageStart(page) - offset)) {
            page = next;
        }
        for (int i = 0; i < manager.getChildCount(); i++) {
            View child = manager.getChildAt(i);
            if (manager.pageOf(manager.getPosition(child)) == page) {
                return child;
            }
        }
        return null;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager,
                                              @NonNull View targetView) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return super.calculateDistanceToFinalSnap(layoutManager, targetView);
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int distance = manager.pageStart(manager.pageOf(manager.getPosition(targetView))) - manager.scrollOffset();
        int[] out = new int[2];
        if (manager.canScrollHorizontally()) {
            out[0] = distance;
        } else {
            out[1] = distance;
        }
        return out;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int pageExtent = manager.pageExtent();
        if (pageExtent <= 0 || manager.getItemCount() == 0) {
            return RecyclerView.NO_POSITION;
        }
        // The page whose start is at or before the view's start; a forward fling goes one further.
        int page = manager.scrollOffset() / pageExtent;
        int velocity = manager.canScrollHorizontally() ? velocityX : velocityY;
        if (velocity > 0) {
            page++;
        }
        return clampPage(manager, page) * manager.pageSize();
    }

    private static int clampPage(PagerGridLayoutManager manager, int page) {
        int lastPage = (manager.getItemCount() - 1) / manager.pageSize();
        return Math.max(0, Math.min(page, lastPage));
    }
}
