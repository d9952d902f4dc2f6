/*
 * Shows sample pictures one per row: each bind resolves the item's picurl through ImageUrlUtils
 * and loads it with ImageLoader.loadScaled, passing the screen width as the target width.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.SamplePictureBean;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class SamplePictureAdapter extends BaseQuickAdapter<SamplePictureBean, BaseViewHolder> {
    private final Context context;

    public SamplePictureAdapter(Context context) {
        // Starts with no rows; items are supplied later through the adapter's data methods.
        super(R.layout.item_sample_picture, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SamplePictureBean item) {
        ImageView mImageView = helper.getView(R.id.iv_ad_img);
        String picurl = item.getPicurl();
        ImageLoader.loadScaled(context, ImageUrlUtils.getImageUrl(picurl), mImageView, QMUIDisplayHelper.getScreenWidth(context));

    }
}
