package com.lorvenor.chapifa.bean;

/**
 * A tab of the shop order screen: its title and the order status id it shows.
 */
public class OrderTabBean {
    private String title;
    private int cid;

    public OrderTabBean(String title, int cid) {
        this.title = title;
        this.cid = cid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }
}
