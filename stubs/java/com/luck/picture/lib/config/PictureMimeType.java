// Small stand-in for the PictureSelector 2.x library, written from this app's callers.
package com.luck.picture.lib.config;

/**
 * The kinds of media a picker can pick.
 */
public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
