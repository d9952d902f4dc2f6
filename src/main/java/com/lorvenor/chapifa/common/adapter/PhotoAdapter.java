/*
 * Draggable grid adapter for pictures and videos, sized so six square cells fit across the screen.
 * The constructor works out the cell size once. bindPhoto applies it to both the video overlay
 * frame and the image. It draws a blue border on selected items and a transparent one otherwise.
 * It then loads either the image URL or, for videos, the thumbnail URL. Drag handling comes from
 * BaseItemDraggableAdapter.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.PiclistBean;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

public class PhotoAdapter extends BaseItemDraggableAdapter<PiclistBean ,BaseViewHolder> {
    private final int itemSize;
    /**
     * Used for both image loading and colour lookup on every bind.
     */
    private final Context context;

    public PhotoAdapter(Context context, List<PiclistBean> list) {
        super(R.layout.item_pic, list);
        this.context = context;
        // Computed once from the context: the value left after subtracting dp2px(context, 36), split
        // into six equal cells. Integer division drops any remainder.
        itemSize = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 36)) / 6;
    }

    @Override
    protected void convert(BaseViewHolder helper, PiclistBean item) {
        bindPhoto(helper, item);
    }

    protected void bindPhoto(BaseViewHolder helper, PiclistBean item) {
        QMUIRadiusImageView imageView = helper.getView(R.id.iv_img);


        final FrameLayout ly_place_video = helper.getView(R.id.ly_place_video);
        // The existing layout params objects are changed in place, so the new size takes effect at
        // the view's next layout.
        FrameLayout.LayoutParams ly_place_videoParams = (FrameLayout.LayoutParams) ly_place_video.getLayoutParams();
        ly_place_videoParams.width = itemSize;
        ly_place_videoParams.height = itemSize;

        // Both branches set a border colour because rows are recycled. Setting only the selected
        // colour would leave a blue border on rows that are later bound to unselected items.
        if (item.isSelect()) {
            imageView.setBorderColor(context.getResources().getColor(R.color.blue));
        } else {
            imageView.setBorderColor(context.getResources().getColor(R.color.transparent));
        }
        FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        imageParams.width = itemSize;
        imageParams.height = itemSize;

        // A media type of 0 takes the image path with the video frame hidden. Any other value
        // shows the frame and loads getThumb_url instead. The path used must not be null, since
        // contains is called on it.
        if (item.getMediaType()==0) {//图片
            ly_place_video.setVisibility(View.GONE);
            // Paths containing "/storage/" are loaded as given; all others go through
            // ImageUrlUtils.getImageUrl first. The same rule applies to thumb_url below.
            if (item.getImg_url().contains("/storage/")) {
                ImageLoader.load(context, item.getImg_url(), imageView);
            } else {
                ImageLoader.load(context, ImageUrlUtils.getImageUrl(item.getImg_url()), imageView);
            }
        } else {
            ly_place_video.setVisibility(View.VISIBLE);
            if (item.getThumb_url().contains("/storage/")) {
                ImageLoader.load(context, item.getThumb_url(), imageView);
            } else {
                ImageLoader.load(context, ImageUrlUtils.getImageUrl(item.getThumb_url()), imageView);
            }
        }
    }


}
