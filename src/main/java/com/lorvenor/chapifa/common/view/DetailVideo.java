package com.lorvenor.chapifa.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The video player of the product detail pictures: the standard player as the detail list
 * places it.
 */
public class DetailVideo extends StandardGSYVideoPlayer {

    public DetailVideo(Context context) {
        super(context);
    }

    public DetailVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
