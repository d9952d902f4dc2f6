/*
 * Shows each item's picture as a rounded NiceImageView tile. Every tile is forced to the width and
 * height given to the constructor, and its URL is built from the item's picurl and the adapter's
 * imageSuffix.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.CollectShopModel;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<CollectShopModel.ListBean, BaseViewHolder> {
    private final Context context;
    private final int width;
    private final int height;
    private final String imageSuffix;

    @Override
    protected void convert(BaseViewHolder helper, CollectShopModel.ListBean item) {
        bindImage(helper, item);
    }

    /**
     * width and height are fixed per adapter and applied on every bind, so all images come out the
     * same size. imageSuffix is passed unchanged to ImageUrlUtils.getImageUrl.
     */
    public ImageAdapter(Context context, List<CollectShopModel.ListBean> images, String imageSuffix, int width, int height) {
        super(R.layout.img, images);
        this.context = context;
        this.width = width;
        this.height = height;
        this.imageSuffix = imageSuffix;
    }

    protected void bindImage(BaseViewHolder helper, CollectShopModel.ListBean data) {
        NiceImageView imageView = (NiceImageView) helper.getView(R.id.img);
        imageView.setCornerRadius(5);
        // The layout params are changed in place on every bind, so a recycled view takes this
        // adapter's size again.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        ImageLoader.load(context, ImageUrlUtils.getImageUrl(data.getPicurl(), imageSuffix), imageView);
    }
}
