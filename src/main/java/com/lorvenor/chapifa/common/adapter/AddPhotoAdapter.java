/*
 * Keeps one extra add cell after the photos while fewer than maxCount are picked: the item count,
 * the view type and convert all treat that last position as the add cell.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.luck.picture.lib.entity.LocalMedia;

/**
 * A grid of picked photos with delete buttons (ly_del) and, while fewer than maxCount are
 * picked, a last "add" cell showing addIcon; taps on iv_img reach the child-click listener, the
 * add cell at position == data size.
 */
public class AddPhotoAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    private final Context context;
    private final int maxCount;
    private final int addIcon;
    private final int imageSize;

    public AddPhotoAdapter(Context context, int maxCount, int addIcon, int spanCount) {
        super(R.layout.item_add_photo, null);
        this.context = context;
        this.maxCount = maxCount;
        this.addIcon = addIcon;
        // Each cell's side in pixels is the screen width divided by spanCount, e.g. 1080 / 4 =
        // 270; spanCount must be above 0, or the integer division throws.
        this.imageSize = context.getResources().getDisplayMetrics().widthPixels / spanCount;
    }

    /**
     * With maxCount 9, 0 to 8 picked photos keep the add cell, and the ninth removes it.
     */
    private boolean hasAddCell() {
        return getData().size() < maxCount;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + (hasAddCell() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The add cell sits after any headers and all photos, e.g. 1 header and 3 photos put it at
        // position 4.
        if (hasAddCell() && position == getHeaderLayoutCount() + getData().size()) {
            return 0;
        }
        return super.getItemViewType(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        ImageView image = helper.getView(R.id.iv_img);
        // The add cell has no photo, so it shows addIcon and hides ly_del, since there is nothing
        // to delete.
        if (item == null) {
            image.setImageResource(addIcon);
            helper.setGone(R.id.ly_del, false);
        } else {
            String path = item.isCompressed() ? item.getCompressPath() : item.getPath();
            ImageLoader.loadScaled(context, path, image, imageSize);
            helper.setGone(R.id.ly_del, true);
        }
        helper.addOnClickListener(R.id.iv_img, R.id.ly_del);
    }
}
