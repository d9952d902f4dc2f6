/*
 * Lays out review media (pictures and videos) as square tiles, four per row. The tile size is
 * worked out once in the constructor from the screen width. bindItem then shows either a thumbnail
 * image or an embedded video player in each tile. Video tiles start muted and play sound only
 * while in fullscreen, through callbacks on the shared GSYVideoManager.
 */
package com.lorvenor.chapifa.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

/**
 * 商品评价适配器
 */

public class ProductPingJiaAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    /** Play tag of the videos in this list. */
    private static final String TAG = "ProductPingJiaAdapter";


    /**
     * Side length in pixels of every tile, shared by all rows.
     */
    private final int itemSize;
    private Context context;
    public ProductPingJiaAdapter(int layoutResId, List<LocalMedia> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        // Four columns fill the screen width minus 38dp of spacing. For example, a 1080px-wide
        // screen at density 3 loses 114px, and (1080 - 114) / 4 gives 241px per tile.
        itemSize = (com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenWidth(context) - com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context, 38)) / 4;
    }

    @SuppressLint("ResourceType")
    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        bindItem(helper, item);
    }

    @SuppressLint("ResourceType")
    protected void bindItem(BaseViewHolder holder, LocalMedia item) {
        // The parent layout clips its corners to a 5dp radius, and its existing layout params get
        // the square tile size.
        QMUILinearLayout qmuiLinearLayout = holder.getView(R.id.ly_parent);
        qmuiLinearLayout.setRadius(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context, 5));
        ViewGroup.LayoutParams lp = qmuiLinearLayout.getLayoutParams();
        lp.width = lp.height = itemSize;

        ImageView imageView = holder.getView(R.id.img);
        StandardGSYVideoPlayer player = holder.getView(R.id.video_player);

        // 2: video
        if (item.getMimeType() == 2) {
            player.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            // A fresh cover ImageView is created on each bind and filled from the cut path, then
            // handed to the player as its thumbnail.
            ImageView coverImg = new ImageView(context);
            coverImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.load(context, ImageUrlUtils.getImageUrl(item.getCutPath()), coverImg);
            // Media paths go through ImageUrlUtils before use. The shared play tag groups this
            // list's players in the video manager. Touch gestures, automatic rotation and caching
            // while playing are all turned off.
            new GSYVideoOptionBuilder()
                    .setIsTouchWiget(false)
                    .setThumbImageView(coverImg)
                    .setUrl(ImageUrlUtils.getImageUrl(item.getPath()))
                    .setVideoTitle("")
                    .setCacheWithPlay(false)
                    .setRotateViewAuto(false)
                    .setLockLand(false)
                    .setPlayTag(TAG)
                    .setShowFullAnimation(true)
                    .setNeedLockFull(false)
                    .setAutoFullWithSize(false)
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        // Sound stays muted while the video plays inline. It is muted only if the
                        // player is not already fullscreen when it becomes prepared.
                        @Override
                        public void onPrepared(String url, Object... objects) {
                            super.onPrepared(url, objects);
                            if (!player.isIfCurrentIsFullscreen()) {
                                GSYVideoManager.instance().setNeedMute(true);
                            }

                        }

                        // Leaving fullscreen returns to muted playback.
                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            super.onQuitFullscreen(url, objects);
                            GSYVideoManager.instance().setNeedMute(true);
                        }

                        // Entering fullscreen turns the sound on. It also puts the first callback
                        // argument, cast to String, into the fullscreen player's title view.
                        @Override
                        public void onEnterFullscreen(String url, Object... objects) {
                            super.onEnterFullscreen(url, objects);
                            GSYVideoManager.instance().setNeedMute(false);
                            player.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                        }
                    }).build(player);
            // The inline player hides its title and back button. Its fullscreen button is rewired
            // to open a window fullscreen from this adapter's context.
            player.getTitleTextView().setVisibility(View.GONE);
            player.getBackButton().setVisibility(View.GONE);
            player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    player.startWindowFullscreen(context, true, true);
                }
            });


        } else {
            // Non-video items hide the player and load the path with the thumbnail suffix, so the
            // tile shows a smaller picture.
            player.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.load(context, ImageUrlUtils.getImageUrl(item.getPath(), ImageConfig.THUMB_SUFFIX), imageView);
        }


    }
}
