// Small stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written from this app's callers.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * The header shown above the content while it is pulled down and while it refreshes.
 */
public interface RefreshHeader {

    @NonNull
    View getView();

    /** Tells the header that the layout has moved from one state to another. */
    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState,
            @NonNull RefreshState newState);

    /** Tells the header that the refresh has ended, and whether it succeeded. */
    void onFinish(@NonNull RefreshLayout refreshLayout, boolean success);
}
