/*
 * Binds each PiclistBean into a rounded card that shows either a still picture or an inline video.
 * Media type 0 loads the picture through ImageLoader, and any other type sets up the DetailVideo
 * player: a thumbnail ImageView is loaded through OssImageLoader, a GSYVideoOptionBuilder
 * configures playback, and build applies it to the player in the row. When a video is prepared, a
 * MessageEvent is posted on the default EventBus, and when it finishes, the small video is hidden
 * after a short delay. The context field is refreshed on every bind and read later by the
 * fullscreen button's click handler.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.PiclistBean;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.OssImageLoader;
import com.lorvenor.chapifa.common.view.DetailVideo;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品拼接图片
 */

public class DetailPictureAdapter extends BaseQuickAdapter<PiclistBean, BaseViewHolder> {
    /**
     * Taken from the bound item view on each bindPicture call; the fullscreen click listener reads
     * this field when tapped, not when it was created.
     */
    private Context context;

    /**
     * Protected, so only a subclass or code in this package can create the adapter.
     */
    protected DetailPictureAdapter() {
        super(0);
    }

    /**
     * Delegates to bindPicture so a subclass can reuse or override the binding.
     */
    @Override
    protected void convert(BaseViewHolder helper, PiclistBean item) {
        bindPicture(helper, item);
    }

    /**
     * 拼接图
     */
    protected void bindPicture(BaseViewHolder helper, PiclistBean item) {
        context = helper.itemView.getContext();
        QMUILinearLayout ly_parent = helper.getView(R.id.ly_parent);
        // Rounds the card corners by 5 dp converted to pixels for the current screen density.
        ly_parent.setRadius(QMUIDisplayHelper.dp2px(context, 5));
        // setGone shows the view when the flag is true and hides it otherwise, so the picture is
        // visible only for media type 0.
        helper.setGone(R.id.banner_image, item.getMediaType() == 0);
        // The player is visible only for media type 1; any other type hides both views, yet it
        // still falls into the video branch below.
        helper.setGone(R.id.video_player, item.getMediaType() == 1);
        if (item.getMediaType() == 0) {
            ImageLoader.load(context, ImageUrlUtils.getImageUrl(item.getImg_url()), (ImageView) helper.getView(R.id.banner_image));
        } else {
            // The player is final so the callbacks and click listener below can reach it.
            final DetailVideo videoPlayer = helper.getView(R.id.video_player);
            // A fresh ImageView is created on each bind and handed to the player as its cover.
            ImageView thumbImageView = new ImageView(context);
            thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            OssImageLoader.load(context, thumbImageView, "https://images.example/", item.getImg_url(), OssImageLoader.STYLE_VIDEO_THUMB);
            // The title and back button belong to fullscreen use, so they are hidden inline.
            videoPlayer.getTitleTextView().setVisibility(View.GONE);
            videoPlayer.getBackButton().setVisibility(View.GONE);
            GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
            // Touch gestures are on and tapping the thumbnail starts playback; there is no
            // automatic rotation or landscape lock, the video is cached while it plays, and
            // fullscreen hides the status and action bars.
            gsyVideoOption.setThumbImageView(thumbImageView)
                    .setIsTouchWiget(true)
                    .setRotateViewAuto(false)
                    .setLockLand(false)
                    .setThumbPlay(true)
                    .setAutoFullWithSize(false)
                    .setShowFullAnimation(true)
                    .setNeedLockFull(false)
                    .setUrl(ImageUrlUtils.getImageUrl(item.getVideoUrl()))
                    .setFullHideStatusBar(true)
                    .setFullHideActionBar(true)
                    .setCacheWithPlay(true)
                    .setVideoTitle("")
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        @Override
                        public void onPrepared(String url, Object... objects) {
                            super.onPrepared(url, objects);
                            // Tells EventBus subscribers that a video in this list has started
                            // playing.
                            EventBus.getDefault().post(new MessageEvent("even_video_playing"));
                        }

                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            super.onQuitFullscreen(url, objects);
                        }

                        @Override
                        public void onAutoComplete(String url, Object... objects) {
                            super.onAutoComplete(url, objects);
                            // Hides the small video window 50 ms after playback completes, run
                            // through the player's own message queue.
                            videoPlayer.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    videoPlayer.hideSmallVideo();
                                }
                            }, 50);
                        }
                    }).setLockClickListener(new LockClickListener() {
                @Override
                public void onClick(View view, boolean lock) {
                }
            }).build(videoPlayer);
            // Replaces the player's default fullscreen action with startWindowFullscreen, passing
            // true for both the action bar and status bar flags.
            videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    videoPlayer.startWindowFullscreen(context, true, true);
                }
            });
        }
    }
}
