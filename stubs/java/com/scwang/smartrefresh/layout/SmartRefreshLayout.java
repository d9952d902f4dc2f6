// Small stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written from this app's callers.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A pull-to-refresh layout holding one content view. Pulling the content down while it is
 * scrolled to its top shows the header above it; releasing it past the header's height starts a
 * refresh, which calls the OnRefreshListener and keeps the header shown until finishRefresh.
 * The header is the one set, or one written as a child in the layout file, or else a
 * ClassicsHeader. There is no load-more footer.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;
    private static final int ANIMATION_DURATION = 250;
    private static final int FINISH_DURATION = 500;

    private final int touchSlop;
    private final int defaultHeaderHeight;
    private RefreshHeader header;
    private View content;
    private OnRefreshListener refreshListener;
    private RefreshState state = RefreshState.None;
    private int offset;
    private ValueAnimator animator;
    private float downY;
    private float dragStartY;
    private boolean dragging;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable closeAfterFinish = new Runnable() {
        @Override
        public void run() {
            animateOffsetTo(0, RefreshState.None);
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultHeaderHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
        setRefreshHeader(new ClassicsHeader(context));
    }

    @Override
    public SmartRefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
        if (this.header != null) {
            removeView(this.header.getView());
        }
        this.header = header;
        addView(header.getView(), 0, new MarginLayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        header.getView().setTranslationY(offset);
        header.onStateChanged(this, RefreshState.None, state);
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** Loading more is not offered by this layout; the call is accepted and changes nothing. */
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        return this;
    }

    /** Loading more is not offered by this layout; the call is accepted and changes nothing. */
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        return this;
    }

    /** Shows the header and starts a refresh as if the user had pulled; false when one runs. */
    public boolean autoRefresh() {
        if (state != RefreshState.None && state != RefreshState.PullDownToRefresh
                && state != RefreshState.ReleaseToRefresh) {
            return false;
        }
        handler.removeCallbacks(closeAfterFinish);
        // The refresh listener is called at once, while the header is still sliding into view; in
        // the library, the listener is called only when that animation ends and the state becomes
        // Refreshing.
        animateOffsetTo(headerHeight(), null);
        setState(RefreshState.Refreshing);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        if (state == RefreshState.Refreshing) {
            header.onFinish(this, success);
            setState(RefreshState.RefreshFinish);
            // The header stays for a fixed 500 ms here, unlike the library, where the header's
            // onFinish returns how long the finished header stays before it closes.
            handler.postDelayed(closeAfterFinish, FINISH_DURATION);
        }
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A header written as a child in the layout file replaces the default one.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && child != header.getView()) {
                removeViewAt(i);
                setRefreshHeader((RefreshHeader) child);
                break;
            }
        }
        findContent();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        findContent();
        int width = 0;
        int height = 0;
        if (content != null && content.getVisibility() != GONE) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            width = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        width = resolveSize(Math.max(width + getPaddingLeft() + getPaddingRight(),
                getSuggestedMinimumWidth()), widthMeasureSpec);
        height = resolveSize(Math.max(height + getPaddingTop() + getPaddingBottom(),
                getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
        View headerView = header.getView();
        int headerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        headerView.measure(MeasureSpec.makeMeasureSpec(headerWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (content != null) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int contentLeft = left + lp.leftMargin;
            int contentTop = top + lp.topMargin;
            content.layout(contentLeft, contentTop, contentLeft + content.getMeasuredWidth(),
                    contentTop + content.getMeasuredHeight());
        }
        View headerView = header.getView();
        headerView.layout(left, top - headerView.getMeasuredHeight(),
                left + headerView.getMeasuredWidth(), top);
    }

    /**
     * Pulls are found only from touch events in this stub, while the library also takes them
     * through nested scrolling from a scrolling child.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            dragging = false;
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulledDown(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (!dragging && canPull()) {
                    startDragIfPulledDown(ev.getY());
                }
                if (dragging) {
                    dragTo((int) Math.max(0, (ev.getY() - dragStartY) * DRAG_RATE));
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (state == RefreshState.ReleaseToRefresh) {
                        autoRefresh();
                    } else {
                        animateOffsetTo(0, RefreshState.None);
                    }
                    return true;
                }
                return false;
            default:
                return dragging;
        }
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    private void findContent() {
        if (content != null && content.getParent() == this) {
            return;
        }
        content = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header.getView()) {
                content = child;
                content.setTranslationY(offset);
                return;
            }
        }
    }

    private boolean canPull() {
        return isEnabled() && content != null
                && (state == RefreshState.None || state == RefreshState.PullDownToRefresh
                || state == RefreshState.ReleaseToRefresh);
    }

    private void startDragIfPulledDown(float y) {
        if (y - downY > touchSlop && !content.canScrollVertically(-1)) {
            dragging = true;
            dragStartY = downY + touchSlop;
            if (animator != null) {
                animator.cancel();
            }
        }
    }

    private void dragTo(int newOffset) {
        setOffset(newOffset);
        setState(newOffset >= headerHeight() ? RefreshState.ReleaseToRefresh
                : RefreshState.PullDownToRefresh);
    }

    private int headerHeight() {
        int height = header.getView().getMeasuredHeight();
        return height > 0 ? height : defaultHeaderHeight;
    }

    private void setOffset(int newOffset) {
        offset = newOffset;
        header.getView().setTranslationY(newOffset);
        if (content != null) {
            content.setTranslationY(newOffset);
        }
    }

    private void setState(RefreshState newState) {
        if (state != newState) {
            RefreshState oldState = state;
            state = newState;
            header.onStateChanged(this, oldState, newState);
        }
    }

    /** Moves the content to the offset, then enters endState unless it is null. */
    private void animateOffsetTo(int target, final RefreshState endState) {
        if (animator != null) {
            animator.cancel();
        }
        if (offset == target) {
            if (endState != null) {
                setState(endState);
            }
            return;
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && endState != null) {
                    setState(endState);
                }
            }
        });
        animator.start();
    }
}
