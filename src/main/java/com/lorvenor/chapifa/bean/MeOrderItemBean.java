package com.lorvenor.chapifa.bean;

/**
 * A shortcut of the order/shop rows on the Me screen: an id, a drawable resource id, a title and a
 * badge count.
 */
public class MeOrderItemBean {
    private int id;
    private int logo;
    private String title;
    private int msgCount;

    public MeOrderItemBean(int id, int logo, String title, int msgCount) {
        this.id = id;
        this.logo = logo;
        this.title = title;
        this.msgCount = msgCount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }
}
