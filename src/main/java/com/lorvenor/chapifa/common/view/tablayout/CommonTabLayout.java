/*
 * Lays out TextView tabs in a horizontal LinearLayout, one per entity passed to setTabData, all
 * given equal weight. currentTab is the shared state: a click or setCurrentTab changes it,
 * updateTabSelection then recolours the titles and swaps the icons, and onDraw reads it to place a
 * 20 dp underline under that child. A click on another tab reports onTabSelect. A click on the
 * current tab reports onTabReselect, and two such taps within DOUBLE_TAP_MS also report
 * onTabDouble. Until setTabData runs there are no children, so nothing is underlined.
 */
package com.lorvenor.chapifa.common.view.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvenor.chapifa.common.view.tablayout.listener.CustomTabEntity;
import com.lorvenor.chapifa.common.view.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * A row of equally wide tabs built from CustomTabEntity items (title, and an icon above it when
 * the entity has one), with an underline under the selected tab. It is not bound to a pager:
 * the listener decides what a tab shows.
 */
public class CommonTabLayout extends LinearLayout {

    /**
     * Longest gap, in uptime milliseconds, between two taps for them to count as a double tap.
     */
    private static final long DOUBLE_TAP_MS = 300;
    private static final int SELECT_COLOR = 0xFFE8322E;
    private static final int UNSELECT_COLOR = 0xFF666666;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private OnTabSelectListener listener;
    private int currentTab;
    /**
     * Time of the last tap that selected or reselected a tab. It is reset to 0 after a double, so
     * the next tap cannot pair with it.
     */
    private long lastTapTime;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // A LinearLayout without a background skips onDraw by default; this line makes the
        // underline get drawn.
        setWillNotDraw(false);
        paint.setColor(SELECT_COLOR);
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    /** Builds one tab per entity and selects the first. */
    public void setTabData(ArrayList<CustomTabEntity> entities) {
        tabEntities.clear();
        // Kept in step with the children by index: updateTabSelection reads entity i for child i.
        tabEntities.addAll(entities);
        removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabEntities.get(i).getTabTitle());
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setMinHeight(dp(44));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
            // Width 0 with weight 1 splits the row equally; for example, four tabs in a 360 dp row
            // get 90 dp each.
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        // The first tab is selected without calling the listener. With an empty list, currentTab
        // stays 0 but there is no child, so onDraw draws nothing.
        currentTab = 0;
        updateTabSelection();
    }

    private void onTabClick(int position) {
        // Trace: a tap on tab 2 at time 1000 while tab 0 is selected selects it and sets
        // lastTapTime to 1000. A tap at 1200 reselects and, since 200 < 300, fires onTabDouble and
        // sets lastTapTime to 0. A tap at 1350 is only a reselect.
        long now = SystemClock.uptimeMillis();
        if (position != currentTab) {
            currentTab = position;
            updateTabSelection();
            lastTapTime = now;
            if (listener != null) {
                listener.onTabSelect(position);
            }
        } else if (listener != null) {
            listener.onTabReselect(position);
            // The first reselect is measured from the tap that selected the tab, so selecting a
            // tab and quickly tapping it again also counts as a double. With no listener set,
            // lastTapTime is not updated on reselects.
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

    /** Selects the tab without calling the listener. */
    public void setCurrentTab(int position) {
        // Positions outside the built tabs are ignored.
        if (position >= 0 && position < getChildCount()) {
            currentTab = position;
            updateTabSelection();
        }
    }

    private void updateTabSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == currentTab;
            tab.setTextColor(selected ? SELECT_COLOR : UNSELECT_COLOR);
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            CustomTabEntity entity = tabEntities.get(i);
            // An icon of 0 sets no drawable on top, so a tab without icons shows only its title.
            int icon = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
        // Redraws this layout so onDraw moves the underline to the new currentTab.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        float width = dp(20);
        float height = dp(3);
        float center = (tab.getLeft() + tab.getRight()) / 2f;
        // For example, a tab spanning 0 to 90 px at density 1 gives centre 45, so the underline
        // runs from 35 to 55, is 3 px high and ends 2 px above the bottom edge.
        rect.set(center - width / 2f, getHeight() - height - dp(2), center + width / 2f, getHeight() - dp(2));
        canvas.drawRoundRect(rect, height / 2f, height / 2f, paint);
    }
}
