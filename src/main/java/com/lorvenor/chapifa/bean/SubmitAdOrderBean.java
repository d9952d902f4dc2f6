package com.lorvenor.chapifa.bean;

/**
 * Reply to an advert order: the order number to pay, its title and price.
 */
public class SubmitAdOrderBean {
    private String ordersn;
    private String title;
    private double price;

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

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
