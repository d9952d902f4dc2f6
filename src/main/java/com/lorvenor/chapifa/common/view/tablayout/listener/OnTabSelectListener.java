package com.lorvenor.chapifa.common.view.tablayout.listener;

/**
 * Taps on the tabs of SlidingTabLayout and CommonTabLayout.
 */
public interface OnTabSelectListener {

    /** Another tab was tapped and is now selected. */
    void onTabSelect(int position);

    /** The selected tab was tapped again. */
    void onTabReselect(int position);

    /** The selected tab was tapped twice in quick succession (after its onTabReselect). */
    void onTabDouble(int position);
}
