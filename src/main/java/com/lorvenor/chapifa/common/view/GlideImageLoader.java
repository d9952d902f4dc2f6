package com.lorvenor.chapifa.common.view;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;

/**
 * The banners' image loader: loads each page's image with Glide, a relative path on the image
 * host.
 */
public class GlideImageLoader extends com.youth.banner.loader.ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Object model = path instanceof String ? ImageUrlUtils.getImageUrl((String) path) : path;
        Glide.with(context).load(model).into(imageView);
    }
}
