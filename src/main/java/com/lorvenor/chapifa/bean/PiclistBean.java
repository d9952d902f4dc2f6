/*
 * Describes one gallery entry that can be a picture or a video, with its image, thumbnail and
 * video addresses and a flag for the picker. It implements Serializable, and all its fields are
 * strings, ints or booleans, so a list of entries can be serialized whole without extra types.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

/**
 * A picture or video of a product gallery (mediaType 0 picture, 1 video); select marks it in the
 * picker.
 */
public class PiclistBean implements Serializable {
    private String img_url;
    private String thumb_url;
    private String videoUrl;
    /**
     * An int defaults to 0, which is the picture value, so an entry never given a type counts as a
     * picture.
     */
    private int mediaType;
    private boolean select;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
