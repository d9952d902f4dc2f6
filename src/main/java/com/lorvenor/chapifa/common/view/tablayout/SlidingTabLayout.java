/*
 * Puts a TabStrip, a horizontal LinearLayout, inside a HorizontalScrollView and fills it with one
 * FrameLayout per pager page; each holds a title TextView at child 0 and a hidden badge TextView
 * at child 1. Once setViewPager has run, the pager drives the view through pageListener. Scrolling
 * updates currentTab and pageOffset, which scrollToTab uses to centre the row and TabStrip.onDraw
 * uses to slide the underline. A selected page recolours the titles. Taps go the other way:
 * onTabClick turns the pager and reports to the listener, with the same reselect and double-tap
 * rules as CommonTabLayout. Tabs are built only in setViewPager.
 */
package com.lorvenor.chapifa.common.view.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvenor.chapifa.common.view.tablayout.listener.OnTabSelectListener;

/**
 * A scrollable row of text tabs bound to a ViewPager: one tab per page titled with the adapter's
 * getPageTitle, an underline that follows the pager's scrolling, and a small number badge per tab
 * (showMsg / hideMsg). Tapping a tab turns the pager to its page. When the tabs are narrower than
 * the view they share its width.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Longest gap, in uptime milliseconds, between two taps on the current page for them to count
     * as a double tap.
     */
    private static final long DOUBLE_TAP_MS = 300;

    private final TabStrip tabStrip;
    private ViewPager viewPager;
    private OnTabSelectListener listener;
    /**
     * The left page of the pair being scrolled. Together with pageOffset, it is written by
     * onPageScrolled and setViewPager and read by scrollToTab and TabStrip.onDraw.
     */
    private int currentTab;
    /**
     * The fraction of the way from currentTab toward the next page, from 0 up to but not including
     * 1, as ViewPager reports it.
     */
    private float pageOffset;
    private int textSelectColor = 0xFFE8322E;
    private int textUnselectColor = 0xFF666666;
    private long lastTapTime;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // ViewPager reports the left page of the visible pair, so while swiping back from page
            // 3 to page 2 this is already 2, with an offset falling from near 1.
            currentTab = position;
            pageOffset = positionOffset;
            scrollToTab();
            tabStrip.invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            // Title colours change only when a page is selected, while the underline moves with
            // every scroll step.
            updateTabSelection(position);
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill-viewport stretches the strip to the view's width when the tabs are narrower. The
        // weight of 1 on each tab then shares the extra space, and this is how the tabs end up
        // spreading across a wide view.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabStrip = new TabStrip(context);
        addView(tabStrip, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    /** Builds one tab per page of the pager's adapter and follows the pager from now on. */
    public void setViewPager(ViewPager viewPager) {
        // Detaches the old pager's listener, so rebinding does not leave two pagers moving the
        // underline.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(pageListener);
        tabStrip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager without an adapter gets no tabs.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A null page title becomes an empty tab label.
            addTab(i, title == null ? "" : title);
        }
        currentTab = viewPager.getCurrentItem();
        pageOffset = 0;
        // The title colours match the pager's current page at once, and the listener is not
        // called.
        updateTabSelection(currentTab);
    }

    private void addTab(final int position, CharSequence title) {
        FrameLayout tab = new FrameLayout(getContext());
        tab.setPadding(dp(12), 0, dp(12), 0);
        tab.setMinimumHeight(dp(44));
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleView.setSingleLine(true);
        titleView.setGravity(Gravity.CENTER);
        // Child order matters: updateTabSelection reads the title at index 0, and msgView() reads
        // the badge at index 1.
        tab.addView(titleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView msgView = new TextView(getContext());
        msgView.setTextColor(Color.WHITE);
        msgView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        msgView.setGravity(Gravity.CENTER);
        msgView.setMinWidth(dp(16));
        msgView.setPadding(dp(4), 0, dp(4), 0);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(0xFFF02B2B);
        badge.setCornerRadius(dp(8));
        msgView.setBackground(badge);
        msgView.setVisibility(View.GONE);
        FrameLayout.LayoutParams msgParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                dp(16), Gravity.TOP | Gravity.END);
        msgParams.topMargin = dp(2);
        tab.addView(msgView, msgParams);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClick(position);
            }
        });
        // Wrap-content width keeps each tab as wide as its text when the row scrolls. When
        // fill-viewport stretches the strip, weight 1 gives each tab an equal share of the
        // leftover width.
        tabStrip.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1f));
    }

    private void onTabClick(int position) {
        if (viewPager == null) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        // Compares against the pager's own current item rather than currentTab, because currentTab
        // holds the left page of a scroll in progress.
        if (viewPager.getCurrentItem() != position) {
            // Does not recolour here: the pager's onPageSelected callback does that through
            // pageListener.
            viewPager.setCurrentItem(position);
            lastTapTime = now;
            if (listener != null) {
                listener.onTabSelect(position);
            }
        } else if (listener != null) {
            listener.onTabReselect(position);
            if (now - lastTapTime < DOUBLE_TAP_MS) {
                listener.onTabDouble(position);
                // A third quick tap starts a new pair.
                now = 0;
            }
            lastTapTime = now;
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** Turns the bound pager to the page (without calling the listener). */
    public void setCurrentTab(int position) {
        // Recolours at once as well as turning the pager. The tab listener is not called, since
        // only onTabClick reports to it.
        if (viewPager != null && position >= 0 && position < tabStrip.getChildCount()) {
            viewPager.setCurrentItem(position);
            updateTabSelection(position);
        }
    }

    /** Shows num on the tab's badge. */
    public void showMsg(int position, int num) {
        TextView msgView = msgView(position);
        if (msgView != null) {
            // Counts above 99 are capped, so 120 shows "99+" and 7 shows "7"; 0 or negative
            // numbers are shown as they are.
            msgView.setText(num > 99 ? "99+" : String.valueOf(num));
            msgView.setVisibility(View.VISIBLE);
        }
    }

    public void hideMsg(int position) {
        TextView msgView = msgView(position);
        if (msgView != null) {
            msgView.setVisibility(View.GONE);
        }
    }

    public void setTextSelectColor(int color) {
        // Applied at once to the current page's title. The underline picks up the same colour on
        // its next draw.
        textSelectColor = color;
        updateTabSelection(currentTabIndex());
    }

    public void setTextUnselectColor(int color) {
        textUnselectColor = color;
        updateTabSelection(currentTabIndex());
    }

    private int currentTabIndex() {
        // Falls back to tab 0 when no pager is bound.
        return viewPager == null ? 0 : viewPager.getCurrentItem();
    }

    private TextView msgView(int position) {
        // Out-of-range positions give null, so showMsg and hideMsg ignore them.
        if (position < 0 || position >= tabStrip.getChildCount()) {
            return null;
        }
        return (TextView) ((ViewGroup) tabStrip.getChildAt(position)).getChildAt(1);
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            TextView title = (TextView) ((ViewGroup) tabStrip.getChildAt(i)).getChildAt(0);
            boolean selected = i == position;
            title.setTextColor(selected ? textSelectColor : textUnselectColor);
            title.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        tabStrip.invalidate();
    }

    /** Keeps the selected tab in the middle of the view when the row is wider than it. */
    private void scrollToTab() {
        View tab = tabStrip.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        // Example: a tab with left edge 300 and width 100, with pageOffset 0.3, gives centre 300 +
        // 80 = 380. In a 360 px view that scrolls to 200. HorizontalScrollView.scrollTo clamps to
        // the scroll range, so the first and last tabs stop at the edges.
        int center = tab.getLeft() + Math.round(tab.getWidth() * (0.5f + pageOffset));
        scrollTo(center - getWidth() / 2, 0);
    }

    /** The row of tabs; draws the underline under the current tab, sliding with the pager. */
    private class TabStrip extends LinearLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();

        TabStrip(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            // A LinearLayout without a background skips onDraw unless this is turned off.
            setWillNotDraw(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            View tab = getChildAt(currentTab);
            if (tab == null) {
                return;
            }
            float left = tab.getLeft();
            float right = tab.getRight();
            View next = getChildAt(currentTab + 1);
            // Slides both edges toward the next tab. Example: the current tab spans 0 to 100, the
            // next spans 100 to 250, and the offset is 0.5, so left is 50, right is 175, and the
            // fixed 20 dp underline is centred at 112.5.
            if (next != null && pageOffset > 0) {
                left += (next.getLeft() - left) * pageOffset;
                right += (next.getRight() - right) * pageOffset;
            }
            float width = dp(20);
            float center = (left + right) / 2f;
            float height = dp(3);
            paint.setColor(textSelectColor);
            rect.set(center - width / 2f, getHeight() - height - dp(2), center + width / 2f, getHeight() - dp(2));
            canvas.drawRoundRect(rect, height / 2f, height / 2f, paint);
        }
    }
}
