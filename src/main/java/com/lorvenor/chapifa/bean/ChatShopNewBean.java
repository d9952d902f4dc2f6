package com.lorvenor.chapifa.bean;

/**
 * A new product of the shop shown in the chat.
 */
public class ChatShopNewBean {
    private String picurl;

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }
}
