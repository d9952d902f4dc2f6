package com.lorvenor.chapifa.common.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Opens the media picker; the picked media come back to the Activity's onActivityResult.
 */
public final class PictureUtils {

    private PictureUtils() {
    }

    /**
     * Opens the picker for mimeType (PictureMimeType.ofImage() or ofVideo()), picking at most
     * maxSelectNum items, with the given selection mode, crop and aspect ratio, and selected
     * preset (may be null); the result comes back under requestCode.
     */
    public static void openGallery(Activity activity, int mimeType, int maxSelectNum, int selectionMode,
                                   boolean enableCrop, int aspectRatioX, int aspectRatioY,
                                   List<LocalMedia> selected, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(mimeType)
                .maxSelectNum(maxSelectNum)
                .selectionMode(selectionMode)
                .enableCrop(enableCrop)
                .withAspectRatio(aspectRatioX, aspectRatioY)
                .selectionMedia(selected)
                .forResult(requestCode);
    }
}
