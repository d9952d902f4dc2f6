package com.lorvenor.chapifa.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.lorvenor.chapifa.R;

/**
 * Loads an image kept on an OSS host (host + object path + processing style) into an ImageView.
 */
public final class OssImageLoader {

    /** Styles: OSS image-processing queries appended to the object path. */
    public static final String DEFAULT_STYLE = "?x-oss-process=image/resize,w_300";
    public static final String MODE_CENTER_CROP = "?x-oss-process=image/resize,m_fill,w_300,h_300";
    public static final String MODE_FIT = "?x-oss-process=image/resize,m_lfit,w_300,h_300";
    public static final String STYLE_HEAD = "?x-oss-process=image/resize,w_100";
    public static final String STYLE_FEEDBACK = "?x-oss-process=image/resize,w_200";
    /** A frame of a video object, as a jpg. */
    public static final String STYLE_VIDEO_THUMB = "?x-oss-process=video/snapshot,t_1000,f_jpg,m_fast";

    /** The picture shown while an image loads and when it is missing. */
    public static final int defaultPlaceholder = R.drawable.img_place_hpf;

    private OssImageLoader() {
    }

    /** Loads host + path + style. */
    public static void load(Context context, ImageView imageView, String host, String path, String style) {
        ImageLoader.load(context, buildUrl(host, path, style), imageView);
    }

    /** Loads host + path, with the placeholder drawable. */
    public static void load(Context context, ImageView imageView, String host, String path, int placeholderRes) {
        ImageLoader.loadWithPlaceholder(context, buildUrl(host, path, null), imageView, placeholderRes);
    }

    /** Loads host + path + style, with the placeholder drawable. */
    public static void load(Context context, ImageView imageView, String host, String path, String style,
                            int placeholderRes) {
        ImageLoader.loadWithPlaceholder(context, buildUrl(host, path, style), imageView, placeholderRes);
    }

    /** An empty path gives null (Glide then shows the placeholder); a full URL keeps its host. */
    private static String buildUrl(String host, String path, String style) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        String url;
        if (path.startsWith("http://") || path.startsWith("https://")) {
            url = path;
        } else {
            url = (host == null ? "" : host) + (path.startsWith("/") ? path.substring(1) : path);
        }
        return style == null ? url : url + style;
    }
}
