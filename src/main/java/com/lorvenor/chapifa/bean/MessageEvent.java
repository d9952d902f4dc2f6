/*
 * Carries one event between publisher and subscribers: the constructor fixes only the type, and
 * the publisher fills just the fields that type needs through setters. Fields it leaves alone stay
 * null or 0. Every setter, including setType, can change a value after the event was built.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * EventBus message. The type string tells the subscribers what happened; the other fields
 * carry what a given type needs (a keyword, a count, a position, a picture list ...).
 */
public class MessageEvent {
    private String type;
    private String message;
    private int count;
    /**
     * Defaults to 0, which is also a valid list index, so a subscriber cannot tell an unset
     * position from the first item; only the type tells it whether to read this.
     */
    private int position;
    private String keyWord;
    private String imgUrl;
    private GoodBean goodBean;
    private List<PiclistBean> piclist;

    public MessageEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public GoodBean getGoodBean() {
        return goodBean;
    }

    public void setGoodBean(GoodBean goodBean) {
        this.goodBean = goodBean;
    }

    public List<PiclistBean> getPiclist() {
        return piclist;
    }

    public void setPiclist(List<PiclistBean> piclist) {
        this.piclist = piclist;
    }
}
