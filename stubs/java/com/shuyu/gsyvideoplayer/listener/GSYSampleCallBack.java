// Small stand-in for the GSYVideoPlayer library, written from this app's callers.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Player events with empty bodies, to override as needed. objects holds the title and the player.
 */
public class GSYSampleCallBack {

    public void onPrepared(String url, Object... objects) {
    }

    public void onAutoComplete(String url, Object... objects) {
    }

    public void onEnterFullscreen(String url, Object... objects) {
    }

    public void onQuitFullscreen(String url, Object... objects) {
    }
}
