// Small stand-in for the GSYVideoPlayer library, written from this app's callers.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

/**
 * The video view without playback: it shows the cover, a title, a back and a fullscreen button.
 * startWindowFullscreen marks it fullscreen and calls onEnterFullscreen(url, title, player); the
 * back button then leaves fullscreen with onQuitFullscreen.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    private final FrameLayout thumbLayout;
    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private String url;
    private String title;
    /**
     * Only onEnterFullscreen and onQuitFullscreen are ever called on this callback here.
     * onPrepared and onAutoComplete, which GSYVideoPlayer fires when a video is ready and when it
     * ends, never come.
     */
    private GSYSampleCallBack callBack;
    private boolean ifCurrentIsFullscreen;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbLayout = new FrameLayout(context);
        addView(thumbLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleTextView = new TextView(context);
        addView(titleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START));
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ifCurrentIsFullscreen) {
                    ifCurrentIsFullscreen = false;
                    if (callBack != null) {
                        callBack.onQuitFullscreen(url, title, StandardGSYVideoPlayer.this);
                    }
                }
            }
        });
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
    }

    /** Takes what GSYVideoOptionBuilder.build applies. */
    public void setUp(String url, String title, View thumbImageView, GSYSampleCallBack callBack) {
        this.url = url;
        this.title = title;
        this.callBack = callBack;
        titleTextView.setText(title);
        thumbLayout.removeAllViews();
        if (thumbImageView != null) {
            if (thumbImageView.getParent() instanceof ViewGroup) {
                ((ViewGroup) thumbImageView.getParent()).removeView(thumbImageView);
            }
            thumbLayout.addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT));
        }
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public boolean isIfCurrentIsFullscreen() {
        return ifCurrentIsFullscreen;
    }

    /** The player now shown: this one, as the stand-in opens no separate fullscreen player. */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    /**
     * The context and the action bar and status bar flags are ignored in this stub: no window
     * changes and no bar is hidden. GSYVideoPlayer instead opens a separate fullscreen player in
     * the activity's window and returns that one.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        ifCurrentIsFullscreen = true;
        if (callBack != null) {
            callBack.onEnterFullscreen(url, title, this);
        }
        return this;
    }

    /** Hides the small floating player; this stand-in never shows one. */
    public void hideSmallVideo() {
    }
}
