// Small stand-in for the GSYVideoPlayer library, written from this app's callers.
package com.shuyu.gsyvideoplayer;

/**
 * The shared player state; this stand-in plays nothing and only takes the mute flag.
 */
public class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private boolean needMute;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }
}
