package com.lorvenor.chapifa.common.image;

import android.text.TextUtils;

/**
 * Builds the full address of an image (or video) the server gives as a path on the image host.
 */
public final class ImageUrlUtils {

    /** The image host the app's relative paths live on. */
    private static final String IMAGE_HOST = "https://img-bucket.example/";

    private ImageUrlUtils() {
    }

    /** True when the path is already a full http(s) address. */
    public static boolean isNetworkUrl(String path) {
        return path != null && (path.startsWith("http://") || path.startsWith("https://"));
    }

    /** The full address of a path: a full URL stays as it is, a relative path gets the image host. */
    public static String getImageUrl(String path) {
        return getImageUrl(path, null);
    }

    /**
     * The full address of a path with a processing suffix (e.g. an ImageConfig size) appended as
     * given; an empty path gives "".
     */
    public static String getImageUrl(String path, String suffix) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String url;
        if (isNetworkUrl(path)) {
            url = path;
        } else {
            url = IMAGE_HOST + (path.startsWith("/") ? path.substring(1) : path);
        }
        return suffix == null ? url : url + suffix;
    }
}
