/*
 * Shows review media in square cells, four per screen width. Items with mimeType 2 get a
 * GSYVideoPlayer with a cover image. All other items load their path into a plain ImageView. Each
 * player is set up on every bind with TAG as its play tag. Mute is switched through the shared
 * GSYVideoManager instance: on when a video is prepared inline or leaves fullscreen, off when it
 * enters fullscreen. Clicks on the image view are reported to the host.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

public class PjpicrecyitemAdapter extends
        BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    /** Play tag of the review videos in this list. */
    private static final String TAG = "PjpicrecyitemAdapter";

    private final int itemSize;
    private Context context;

    public PjpicrecyitemAdapter(int layoutResId, List<LocalMedia> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        // Computed once: the value left after subtracting dp2px(context, 20), split into four. The
        // image and the player below both use this square size.
        itemSize = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 20)) / 4;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {

        bindMedia(helper, item);
    }

    protected void bindMedia(final BaseViewHolder helper, LocalMedia item) {
        QMUIFrameLayout qmuiFrameLayout = helper.getView(R.id.ly_parent);
        // The 5dp corner radius is set again on every bind for the recycled parent layout.
        qmuiFrameLayout.setRadius(QMUIDisplayHelper.dp2px(context, 5));

        ImageView img =  helper.getView(R.id.img);
        FrameLayout.LayoutParams imgParams = (FrameLayout.LayoutParams) img.getLayoutParams();
        imgParams.width = itemSize;
        imgParams.height = itemSize;


        final StandardGSYVideoPlayer videoPlayer =  helper.getView(R.id.video_player);
        FrameLayout.LayoutParams videoParams = (FrameLayout.LayoutParams) videoPlayer.getLayoutParams();
        videoParams.width = itemSize;
        videoParams.height = itemSize;

        int mimeType = item.getMimeType();
        // Logs the path, mime type and cut path for every bound item.
        LogUtils.log("视频url", "url:" + item.getPath() + " =mimeType:" + mimeType + " getCutPath:" + item.getCutPath());
        // Only mimeType 2 takes the video branch. Any other value is treated as an image and
        // loaded from getPath.
        if (mimeType == 2) {
            videoPlayer.setVisibility(View.VISIBLE);
            img.setVisibility(View.GONE);
            //增加封面
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.load(context, ImageUrlUtils.getImageUrl(item.getCutPath()), imageView);

            // The option builder is rebuilt on every bind, so a recycled player gets this item's
            // URL, cover and callbacks in place of the previous ones.
            com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder gsyVideoOption = new com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder();
            gsyVideoOption
                    .setIsTouchWiget(false)
                    .setThumbImageView(imageView)
                    .setUrl(ImageUrlUtils.getImageUrl(item.getPath())).setVideoTitle("")
                    .setCacheWithPlay(false)//关闭边播边缓存
                    .setRotateViewAuto(false)
                    .setLockLand(false)
                    .setPlayTag(TAG)
                    .setShowFullAnimation(true)
                    .setNeedLockFull(false)
                    .setAutoFullWithSize(false)
                    .setVideoAllCallBack(new com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack() {
                        @Override
                        public void onPrepared(String url, Object... objects) {
                            super.onPrepared(url, objects);
                            // Mutes only if the player is not already fullscreen when it becomes
                            // prepared, so inline previews start silent.
                            if (!videoPlayer.isIfCurrentIsFullscreen()) {
                                GSYVideoManager.instance().setNeedMute(true);
                            }
                        }

                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            super.onQuitFullscreen(url, objects);
                            GSYVideoManager.instance().setNeedMute(true);
                        }

                        @Override
                        public void onEnterFullscreen(String url, Object... objects) {
                            super.onEnterFullscreen(url, objects);
                            // Sound is switched on only while fullscreen. onQuitFullscreen mutes
                            // it again on the way back.
                            GSYVideoManager.instance().setNeedMute(false);
                            // Sets the fullscreen player's title from objects[0], cast to String.
                            videoPlayer.getCurrentPlayer().getTitleTextView().setText((String)objects[0]);
                        }
                    }).build(videoPlayer);
            // The inline title and back button are hidden, so the small cell shows only the video
            // surface and its controls.
            videoPlayer.getTitleTextView().setVisibility(View.GONE);

            //返回按钮
            videoPlayer.getBackButton().setVisibility(View.GONE);

            //设置全屏按键功能
            videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    videoPlayer.startWindowFullscreen(context, true, true);
                }
            });
        } else {
            videoPlayer.setVisibility(View.GONE);
            img.setVisibility(View.VISIBLE);
            ImageLoader.load(context, ImageUrlUtils.getImageUrl(item.getPath()), img);
        }
        // In the video branch, img is GONE and gets no clicks, so this listener only reaches the
        // host for image rows.
        helper.addOnClickListener(R.id.img);


    }


}
