package com.lorvenor.chapifa.common.utils;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;

/**
 * Video and bitmap helpers.
 */
public final class MediaUtils {

    private MediaUtils() {
    }

    /** A frame of the local video file as a thumbnail, or null when none can be read. */
    public static Bitmap getVideoThumbnail(String videoPath) {
        if (videoPath == null) {
            return null;
        }
        return ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
    }

    /** The bitmap as PNG bytes (empty for null), recycling it afterwards when asked. */
    public static byte[] toByteArray(Bitmap bitmap, boolean recycle) {
        if (bitmap == null) {
            return new byte[0];
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (recycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }
}
