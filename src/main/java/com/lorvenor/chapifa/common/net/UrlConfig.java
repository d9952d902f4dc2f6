package com.lorvenor.chapifa.common.net;

/**
 * Address constants the lists read.
 */
public final class UrlConfig {

    /** Image-processing suffix for small thumbnails on the image host. */
    public static final String THUMBNAIL = "?x-oss-process=image/resize,w_200";

    private UrlConfig() {
    }
}
