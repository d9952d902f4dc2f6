// Small stand-in for the GSYVideoPlayer library, written from this app's callers.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

/**
 * Told when the player's lock button is tapped.
 */
public interface LockClickListener {

    void onClick(View view, boolean lock);
}
