// Small stand-in for the PictureSelector 2.x library, written from this app's callers.
package com.luck.picture.lib.config;

/**
 * Keys of the picker's Intents.
 */
public final class PictureConfig {

    /** The result Intent's extra holding the picked ArrayList of LocalMedia. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    /** The request Intent's extras: the kind of media and the most to pick. */
    public static final String EXTRA_MIME_TYPE = "mimeType";
    public static final String EXTRA_MAX_SELECT_NUM = "maxSelectNum";

    private PictureConfig() {
    }
}
