package com.lorvenor.chapifa.bean;

/**
 * A grid menu entry: a drawable resource id and a title.
 */
public class MenuBean {
    private int logo;
    private String title;

    public int getLogo() {
        return logo;
    }

    public void setLogo(int logo) {
        this.logo = logo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
