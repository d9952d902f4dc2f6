package com.lorvenor.chapifa.bean;

/**
 * The order made for a headline slot, to be paid next.
 */
public class HeadLinePayBean {
    private String ordersn;
    private String title;

    public String getOrdersn() {
        return ordersn;
    }

    public void setOrdersn(String ordersn) {
        this.ordersn = ordersn;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
