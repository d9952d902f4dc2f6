// Small stand-in for the Banner library (com.youth.banner), written from this app's callers.
package com.youth.banner.listener;

/**
 * Told which page of a banner was clicked.
 */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
