package com.lorvenor.chapifa.common.image;

/**
 * The image-processing suffixes the lists append to image paths, and the app's package names.
 */
public final class ImageConfig {

    /** The app's package name. */
    public static final String packageName = "com.lorvenor.chapifa";
    /** The package of a separate build flavor; this build has none. */
    public static final String FLAVOR_PACKAGE = "";

    /** Goods images in lists. */
    public static final String IMAGE_SUFFIX = "?x-oss-process=image/resize,w_300";
    /** Wide home banner and activity images. */
    public static final String IMAGE_STYLE = "?x-oss-process=image/resize,w_750";
    public static final String SMALL_SIZE = "?x-oss-process=image/resize,w_200";
    public static final String MEDIUM_SIZE = "?x-oss-process=image/resize,w_400";
    public static final String LARGE_SIZE = "?x-oss-process=image/resize,w_600";
    /** Images of a fixed height. */
    public static final String SIZE_H = "?x-oss-process=image/resize,h_200";
    public static final String SIZE = "?x-oss-process=image/resize,w_360";
    public static final String THUMB_SUFFIX = "?x-oss-process=image/resize,w_150";
    public static final String THUMB_LIST = "?x-oss-process=image/resize,w_240";
    public static final String THUMB_RECOMMEND = "?x-oss-process=image/resize,w_360";
    /** Goods (product) images in cards. */
    public static final String GOODS_IMAGE_SPEC = "?x-oss-process=image/resize,w_400";
    public static final String THEMATIC_GOODS_STYLE = "?x-oss-process=image/resize,w_360";
    public static final String PRODUCT_THUMB = "?x-oss-process=image/resize,w_300";
    public static final String LIST_IMAGE_PARAM = "?x-oss-process=image/resize,w_300";
    public static final String GRID_IMAGE_PARAM = "?x-oss-process=image/resize,w_360";
    public static final String CLASSIFY_IMAGE_PARAM = "?x-oss-process=image/resize,w_150";
    /** User and shop head images. */
    public static final String HEAD_SIZE = "?x-oss-process=image/resize,w_100";
    public static final String SHOP_LOGO_STYLE = "?x-oss-process=image/resize,w_100";
    public static final String HEADLINE_THUMB = "?x-oss-process=image/resize,w_240";
    public static final String COMMENT_IMAGE_SUFFIX = "?x-oss-process=image/resize,w_200";
    /** The large left image of a shop's three-image row. */
    public static final String LEFT_SUFFIX = "?x-oss-process=image/resize,w_400";

    private ImageConfig() {
    }
}
