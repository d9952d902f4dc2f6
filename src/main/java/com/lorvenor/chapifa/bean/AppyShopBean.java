package com.lorvenor.chapifa.bean;

/**
 * The result of a shop application.
 */
public class AppyShopBean {
    private String orderno;

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }
}
