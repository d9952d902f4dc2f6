package com.lorvenor.chapifa.bean;

/**
 * One tab of the home page: title, subtitle and the products page index it opens.
 */
public class HomeTabBean {
    private String title;
    private String subTitle;
    private int index;

    public HomeTabBean(String title, String subTitle, int index) {
        this.title = title;
        this.subTitle = subTitle;
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
