/*
 * Drives an article editor list with five row types: text (1), picture (2), product (3), video (4)
 * and line (5). bindArticleItem first sets the controls every row shares, then fills in the
 * type-specific content. Text rows report edits through ContentChangeListener together with the
 * row position captured at bind time. The TextWatcher is kept in the EditText's tag, so a recycled
 * view drops its old watcher before it gets a new one. Video rows use a StandardGSYVideoPlayer
 * that is muted inline and unmuted in fullscreen, and taps on the delete, up and insert controls
 * are exposed as child clicks for the host.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ArticleBean;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 编辑文章的内容列表适配器
 */

public class EditArticleAdapter extends BaseMultiItemQuickAdapter<ArticleBean, BaseViewHolder> {
    /** Play tag of the videos in this list. */
    private static final String TAG = "EditArticleAdapter";
    private final Context context;
    /**
     * Width that pictures are scaled to: the screen width minus 24 dp. For example, a 1080 px
     * screen at 3x density gives 1080 - 72 = 1008 px.
     */
    private final int imageSize;
    /**
     * Optional listener; while it is null, text edits are not reported anywhere.
     */
    private ContentChangeListener contentChangeListener;
    /**
     * When true, every text row bound afterwards asks for focus.
     */
    private boolean focusOnBind;

    public EditArticleAdapter(Context context) {
        // Starts with no data and maps each type to its layout; type 5 has a layout but no case in
        // the binding switch.
        super(null);
        this.context = context;
        addItemType(1, R.layout.item_article_text);
        addItemType(2, R.layout.item_article_pic);
        addItemType(3, R.layout.item_article_product);
        addItemType(4, R.layout.item_article_video);
        addItemType(5, R.layout.item_article_line);
        imageSize = QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 24);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleBean item) {
        bindArticleItem(helper, item);
    }

    public void setContentChangeListener(ContentChangeListener contentChangeListener) {
        this.contentChangeListener = contentChangeListener;
    }

    public void setFocusOnBind(boolean focusOnBind) {
        this.focusOnBind = focusOnBind;
    }

    protected void bindArticleItem(BaseViewHolder holder, ArticleBean item) {
        int effType = holder.getItemViewType();
        // Uses the layout position, with no header offset, to tell whether this is the first row.
        int adapterPosition = holder.getLayoutPosition();
        // Row 0 hides tv_up and line1, and every other row shows them.
        if (adapterPosition == 0) {
            holder.setGone(R.id.tv_up, false);
            holder.setGone(R.id.line1, false);
        } else {
            holder.setGone(R.id.tv_up, true);
            holder.setGone(R.id.line1, true);
        }

        switch (effType) {
            case 1: {
                EditText editText = holder.getView(R.id.edit_content);
                // Clearing focus first keeps a recycled EditText from holding focus left over from
                // its previous row unless focusOnBind asks for it again.
                editText.clearFocus();
                if (focusOnBind) {
                    editText.requestFocus();
                }
                String content = item.getContent();
                // The old watcher is removed before setText, so loading new content does not
                // report it against the row this view used to show.
                if (editText.getTag() instanceof TextWatcher) {
                    editText.removeTextChangedListener((TextWatcher) editText.getTag());
                }
                if (TextUtils.isEmpty(content)) {
                    editText.setText("");
                } else {
                    editText.setText(content);
                    // Puts the cursor at the end of the loaded text.
                    editText.setSelection(content.length());
                }
                // The watcher keeps the position from this bind, and reported edits carry that
                // number until the row is bound again.
                TextWatcher textWatcher = createTextWatcher(adapterPosition);
                editText.addTextChangedListener(textWatcher);
                editText.setTag(textWatcher);
            }
            break;

            case 2:
                ImageView imageView = holder.getView(R.id.iv_img);
                // Clears to transparent before loading, so a recycled row does not show the
                // previous picture while the new one arrives.
                imageView.setImageResource(R.color.transparent);
                ImageLoader.loadScaled(context, ImageUrlUtils.getImageUrl(item.getContent()), imageView, imageSize);
                break;
            case 3:
                ArticleBean.ProductBean bean = item.getProduct();
                // A null product skips the product fields, and the row still gets the child click
                // listeners at the end of this method.
                if (bean == null) break;
                holder.setText(R.id.tv_title, bean.getName())
                        .setText(R.id.tv_price, context.getString(R.string.m) + PriceFormatter2.format(bean.getPrice()));
                // Here the suffix goes to getImageUrl as a second argument instead of being
                // appended to the path.
                String url = ImageUrlUtils.getImageUrl(bean.getPicurl(), ImageConfig.IMAGE_SUFFIX);
                ImageLoader.load(context, url, (ImageView) holder.getView(R.id.iv_good));
                break;
            case 4:
                ImageLoader.load(context, ImageUrlUtils.getImageUrl(item.getPicurl()), (ImageView) holder.getView(R.id.iv_thumb));
                QMUIFrameLayout ly_player = holder.getView(R.id.ly_player);
                ly_player.setRadius(QMUIDisplayHelper.dp2px(context, 5));
                // The thumbnail is loaded into iv_thumb here, and setupVideo loads its own cover
                // for the player.
                setupVideo((StandardGSYVideoPlayer) holder.getView(R.id.video_player), item);
                break;
        }

        // Registered for every row type, including lines and product rows with no product, so the
        // host gets delete, up and insert taps by view id.
        holder.addOnClickListener(R.id.tv_delete, R.id.tv_up, R.id.tv_insert);

    }

    /**
     * 显示视频
     */
    private void setupVideo(final StandardGSYVideoPlayer player, ArticleBean item) {
        // A new cover ImageView is created each time, loaded from the item's picurl.
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.load(context, ImageUrlUtils.getImageUrl(item.getPicurl()), imageView);
        GSYVideoOptionBuilder optionBuilder = new GSYVideoOptionBuilder();
        // Inline touch gestures are off and no cache is kept while playing; the play tag groups
        // these players under TAG, and the content field holds the video URL.
        optionBuilder.setIsTouchWiget(false)
                .setThumbImageView(imageView)
                .setUrl(ImageUrlUtils.getImageUrl(item.getContent()))
                .setVideoTitle("")
                .setCacheWithPlay(false)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setPlayTag(TAG)
                .setShowFullAnimation(true)
                .setNeedLockFull(false)
                .setAutoFullWithSize(false)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // GSYVideoManager.instance().setNeedMute(true) runs from callback a only outside fullscreen. Callback b
                        // calls it unconditionally, and callback c passes false.
                        if (!player.isIfCurrentIsFullscreen()) {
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
                        GSYVideoManager.instance().setNeedMute(false);
                        // The title is set on the current player, which is the fullscreen one,
                        // from objects[0] cast to String; this needs the callback to pass a String
                        // first.
                        player.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                    }
                }).build(player);

        // Inline, the title and back button are hidden.
        player.getTitleTextView().setVisibility(View.GONE);
        player.getBackButton().setVisibility(View.GONE);
        // Replaces the default fullscreen action with startWindowFullscreen, with both bar flags
        // set to true.
        player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.startWindowFullscreen(context, true, true);
            }
        });
    }

    /**
     * Only afterTextChanged acts. It reads contentChangeListener at the moment of the change, so a
     * listener set after binding still receives edits.
     */
    private TextWatcher createTextWatcher(final int position) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //内容修改了
                if (contentChangeListener != null)
                    contentChangeListener.onContentEdited(s, position);
            }
        };
    }

    /**
     * Gets the edited text and the position of the text row it came from.
     */
    public interface ContentChangeListener {
        void onContentEdited(Editable editable, int position);
    }

}
