/*
 * Stacks a RecyclerView above a custom ScrollBar in a vertical LinearLayout. The RecyclerView
 * pages through a PagerGridLayoutManager built from the current options, with a
 * PagerGridSnapHelper attached once. Each scroll invalidates the bar, whose onDraw reads the
 * RecyclerView's horizontal scroll range, extent and offset to size and place its thumb. apply()
 * may run before or after load(): it rebuilds the layout manager and the bar's layout params each
 * time, while load() swaps in a new ItemAdapter over the given list. Item views come from the
 * creator's layout and holder, and their taps reach every registered click listener with the
 * adapter position.
 */
package com.lorvenor.chapifa.common.view.transformerslayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorvenor.chapifa.common.view.gridelayout.PagerGridLayoutManager;
import com.lorvenor.chapifa.common.view.gridelayout.PagerGridSnapHelper;
import com.lorvenor.chapifa.common.view.transformerslayout.holder.Holder;
import com.lorvenor.chapifa.common.view.transformerslayout.holder.TransformersHolderCreator;
import com.lorvenor.chapifa.common.view.transformerslayout.listener.OnTransformersItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A sideways paged grid of menu items (options.lines rows by options.spanCount columns a page)
 * with a scroll bar under it that shows how far the grid is scrolled. The items come from load():
 * the holder creator inflates and binds each one; taps go to the item click listeners.
 */
public class TransformersLayout<T> extends LinearLayout {

    private final RecyclerView recyclerView;
    private final ScrollBar scrollBar;
    private final PagerGridSnapHelper snapHelper = new PagerGridSnapHelper();
    /**
     * Called in the order they were added; a listener added twice is called twice for each tap.
     */
    private final List<OnTransformersItemClickListener> clickListeners = new ArrayList<>();
    private TransformersOptions options = new TransformersOptions.Builder().build();

    public TransformersLayout(Context context) {
        this(context, null);
    }

    public TransformersLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        recyclerView = new RecyclerView(context);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        // With nested scrolling off, this list's scrolls are not passed on to nested-scrolling
        // parents.
        recyclerView.setNestedScrollingEnabled(false);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        scrollBar = new ScrollBar(context);
        addView(scrollBar);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Every scroll step redraws the bar, so the thumb follows the grid continuously.
                scrollBar.invalidate();
            }
        });
        // Applies the default options so a layout manager and bar size exist before any apply() or
        // load() call.
        apply(options);
    }

    /** Takes the grid and scroll bar options. */
    public TransformersLayout<T> apply(TransformersOptions options) {
        // A null argument keeps the current options but still re-applies them.
        if (options != null) {
            this.options = options;
        }
        // A new layout manager is built on every call, so a changed lines or spanCount takes
        // effect on the items already loaded.
        recyclerView.setLayoutManager(new PagerGridLayoutManager(this.options.lines, this.options.spanCount, 1));
        LayoutParams params = new LayoutParams(this.options.scrollBarWidth, this.options.scrollBarHeight);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.topMargin = this.options.scrollBarTopMargin;
        scrollBar.setLayoutParams(params);
        scrollBar.invalidate();
        return this;
    }

    /** Shows data, one item per element, made by creator. */
    public void load(List<T> data, TransformersHolderCreator<T> creator) {
        // A null list becomes an empty one. The given list is kept as it is, so later changes to
        // it reach the grid only when rows are bound again, since nothing here notifies the
        // adapter.
        recyclerView.setAdapter(new ItemAdapter(data == null ? new ArrayList<T>() : data, creator));
        // New data always starts at the first page.
        recyclerView.scrollToPosition(0);
        scrollBar.invalidate();
    }

    public void addOnTransformersItemClickListener(OnTransformersItemClickListener listener) {
        clickListeners.add(listener);
    }

    private class ItemAdapter extends RecyclerView.Adapter<Holder<T>> {
        private final List<T> data;
        private final TransformersHolderCreator<T> creator;

        ItemAdapter(List<T> data, TransformersHolderCreator<T> creator) {
            this.data = data;
            this.creator = creator;
        }

        @NonNull
        @Override
        public Holder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(creator.getLayoutId(), parent, false);
            final Holder<T> holder = creator.createHolder(view);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    // The position is NO_POSITION while the item is being removed or rebound; such
                    // taps are dropped.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    for (OnTransformersItemClickListener listener : clickListeners) {
                        listener.onItemClick(position);
                    }
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull Holder<T> holder, int position) {
            // The holder gets the whole list as well as its own element and position.
            holder.onBind(getContext(), data, data.get(position), position);
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    /** The track with a thumb as wide as the visible part of the grid, at its scroll position. */
    private class ScrollBar extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();

        ScrollBar(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int range = recyclerView.computeHorizontalScrollRange();
            int extent = recyclerView.computeHorizontalScrollExtent();
            // Nothing is drawn when all items fit (range equal to extent) or nothing is measured
            // yet; this also keeps range - extent from being zero in the division below.
            if (range <= extent || range <= 0) {
                // Everything fits on one page: nothing to show.
                return;
            }
            int offset = recyclerView.computeHorizontalScrollOffset();
            float radius = options.scrollBarRadius;
            paint.setColor(options.scrollBarTrackColor);
            rect.set(0, 0, getWidth(), getHeight());
            canvas.drawRoundRect(rect, radius, radius, paint);
            // Example: a 60 px bar with range 1000 and extent 250 gets a 15 px thumb. At offset
            // 375 its left edge is (60 - 15) * 375 / 750 = 22.5 px.
            float thumbWidth = getWidth() * (float) extent / range;
            float thumbLeft = (getWidth() - thumbWidth) * offset / (float) (range - extent);
            paint.setColor(options.scrollBarThumbColor);
            rect.set(thumbLeft, 0, thumbLeft + thumbWidth, getHeight());
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
