package com.lorvenor.chapifa.bean;

/**
 * What a live stream starts from: the room's cover picture and title.
 */
public class LiveStartInfoBean {
    private String cover;
    private String title;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
