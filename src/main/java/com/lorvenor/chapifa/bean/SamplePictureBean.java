/*
 * Holds one picture link for a sample ad; picurl stays null until it is set.
 */
package com.lorvenor.chapifa.bean;

/**
 * A sample ad picture.
 */
public class SamplePictureBean {
    private String picurl;

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }
}
