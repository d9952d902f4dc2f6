package com.lorvenor.chapifa.bean;

/**
 * An advertising slot offered to the shop: its id, name and price.
 */
public class AdListBean {
    private int id;
    private String title;
    private double price;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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
