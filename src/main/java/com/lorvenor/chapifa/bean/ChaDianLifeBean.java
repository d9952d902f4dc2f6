package com.lorvenor.chapifa.bean;

/**
 * One life achievement of the user with how far it is reached.
 */
public class ChaDianLifeBean {
    private double percent;
    private String title;
    private String picurl;

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }
}
