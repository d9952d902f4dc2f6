// Small stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written from this app's callers.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The classic text header: a line telling what pulling or releasing does, and the time of the
 * last successful refresh under it.
 */
public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    private static final String PULLING = "下拉可以刷新";
    private static final String RELEASE = "释放立即刷新";
    private static final String REFRESHING = "正在刷新...";
    private static final String FINISHED = "刷新完成";
    private static final String FAILED = "刷新失败";

    private final TextView titleText;
    private final TextView lastUpdateText;
    private DateFormat timeFormat = new SimpleDateFormat("上次更新 M-d HH:mm", Locale.CHINA);
    private Date lastUpdate = new Date();

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics()));
        // Only two text lines are built here, while the library's classic header also shows an
        // arrow and a progress icon beside the texts.
        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleText.setText(PULLING);
        lastUpdateText = new TextView(context);
        lastUpdateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(lastUpdateText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setAccentColor(0xff666666);
        showLastUpdate();
    }

    /** Sets the format of the last-update line; it is given the time as a Date. */
    public ClassicsHeader setTimeFormat(DateFormat format) {
        timeFormat = format;
        showLastUpdate();
        return this;
    }

    /** Sets the colour of the texts. */
    public ClassicsHeader setAccentColor(@ColorInt int accentColor) {
        titleText.setTextColor(accentColor);
        lastUpdateText.setTextColor(accentColor);
        return this;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState,
            @NonNull RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                titleText.setText(PULLING);
                break;
            case ReleaseToRefresh:
                titleText.setText(RELEASE);
                break;
            case Refreshing:
                titleText.setText(REFRESHING);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // This stub's onFinish returns nothing, so the layout decides how long the finish text
        // stays; the library's version returns that time itself.
        if (success) {
            titleText.setText(FINISHED);
            lastUpdate = new Date();
            showLastUpdate();
        } else {
            titleText.setText(FAILED);
        }
    }

    private void showLastUpdate() {
        lastUpdateText.setText(timeFormat.format(lastUpdate));
    }
}
