package com.lorvenor.chapifa.common.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads image URLs into ImageViews with Glide: plain, with a placeholder, size-limited, or with
 * round corners.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    /** Loads the URL into the view. */
    public static void load(Context context, String url, ImageView imageView) {
        if (canLoad(context, imageView)) {
            Glide.with(context).load(model(url)).into(imageView);
        }
    }

    /** Loads the URL, showing the drawable while it loads and when it is missing or fails. */
    public static void loadWithPlaceholder(Context context, String url, ImageView imageView, int placeholderRes) {
        if (canLoad(context, imageView)) {
            Glide.with(context).load(model(url))
                    .apply(new RequestOptions().placeholder(placeholderRes).error(placeholderRes))
                    .into(imageView);
        }
    }

    /**
     * Loads the URL decoded at about sizePx on its shorter side, keeping the image's own aspect
     * ratio (a tag of fixed height, a picture of fixed width).
     */
    public static void loadScaled(Context context, String url, ImageView imageView, int sizePx) {
        if (canLoad(context, imageView)) {
            Glide.with(context).load(model(url))
                    .apply(new RequestOptions().override(sizePx).dontTransform())
                    .into(imageView);
        }
    }

    /** Loads the URL center-cropped with corners of the given radius in px. */
    public static void loadRoundImage(Context context, String url, ImageView imageView, int radiusPx) {
        if (canLoad(context, imageView)) {
            Glide.with(context).load(model(url))
                    .apply(RequestOptions.bitmapTransform(
                            new MultiTransformation<>(new CenterCrop(), new RoundedCorners(Math.max(1, radiusPx)))))
                    .into(imageView);
        }
    }

    /** An empty URL loads nothing, so the view is cleared (and shows its placeholder). */
    private static String model(String url) {
        return url == null || url.isEmpty() ? null : url;
    }

    /** Glide refuses a load for a finished Activity; such a load is skipped. */
    private static boolean canLoad(Context context, ImageView imageView) {
        if (context == null || imageView == null) {
            return false;
        }
        return !(context instanceof Activity) || !((Activity) context).isFinishing()
                && !((Activity) context).isDestroyed();
    }
}
